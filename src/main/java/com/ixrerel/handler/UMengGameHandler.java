package com.ixrerel.handler;

/**
 * Analytics hooks for events, purchases, rewards and levels. BrivaVanHandler inherits all of
 * them, so one implementation must serve both interfaces.
 */
public interface UMengGameHandler {
	
	public static final int YI_DONG = 1;
	public static final int DIAN_XIN = 1;
	public static final int LIAN_TONG = 1;
	public static final int CAI_FU_TONG = 1;
	public static final int WANG_YIN = 1;
	public static final int ZHI_FU_BAO = 1;
	public static final int PAYPAL = 1;
	public static final int APP_STORE = 1;
	public static final int GOOGLE = 9;
	
	public abstract void countEvents(String _event);

	/**
	 * This overload attaches one key with an integer value to the event.
	 */
	public abstract void countEvents(String _event, String key, int value);

	public abstract void buy(String item, int amount, double price);

	public abstract void use(String item, int amount, double price);

	public abstract void bonus(double coinAmount, int trigger);

	public abstract void bonus(String item, int amount, double price, int trigger);

	public abstract void pay(double money, double coin, int source);

	public abstract void pay(double money, String item, int amount, double price, int source);

	public abstract void startLevel(String levelID);
	public abstract void finishLevel(String levelID);
	public abstract void failLevel(String levelID);
	public abstract void setPlayerLevel(String level);

	/**
	 * BrivaVanHandler inherits these lifecycle hooks as well.
	 */
	public abstract void onResume();
	public abstract void onPause();
}
