package com.ixrerel.utils;

public class FCStatics {
	public static boolean isTest = false;

	public static final String[] SERVER_HOST_NAME = new String[] { "阿里云测试服(国服)", "亚马逊", "本地" };
	public static final String[] SERVER_HOST_LIST = new String[] {
			"http://203.0.113.10:8090/gate/actionServlet",
			System.getProperty("interstellar.gate", "http://game-server.example:8080/gate/actionServlet"),
			System.getProperty("interstellar.testgate", "http://192.168.1.121:8080/gate/actionServlet")};
	/**
	 * Starts on the second entry of SERVER_HOST_LIST, which the system property interstellar.gate
	 * replaces when it is set (interstellar.testgate replaces the third, a test server). SERVER_HOST_NAME holds the label for each
	 * index, so both arrays must stay in the same order.
	 */
	public static String SERVER_HOST = SERVER_HOST_LIST[1];

	public static final boolean UIAntiAlias = false;
	public static final boolean UIWeaponAntiAlias = false;
	public static final boolean SceneAntiAlias = false;
	public static final boolean BulletAntiAlias = false;
	public static final boolean ShipAntiAlias = false;
	public static final boolean NumAntiAlias = false;
	public static final boolean ZhengBaAntiAlias = false;
	
	public static boolean useObjectPool = false;

	public static boolean showFPS = false;
}
