/*
 * Acts as the game's Android entry activity. It hosts the libGDX game view built from
 * InterstellarMain, which also serves as gameHandler, and answers the game's platform requests
 * through the BrivaVanHandler callbacks. Requests that touch views are either posted as numbered
 * Messages to handler or wrapped in runOnUiThread, so view work happens on the main thread. Text
 * entry uses one shared EditText: input() fills and shows it, and its Done action checks the text
 * and passes it back to gameHandler. Facebook login, Google billing, and the language, version and
 * signature lookups use the static activity and instance references set in onCreate.
 */
package com.brivavan.interstellar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.brivavan.bill.Google;
import com.brivavan.interstellar.userdata.FacebookUserBean;
import com.brivavan.engine.util.CatBase64;
import com.brivavan.interstellar.utils.CatMD5;
import com.brivavan.interstellar.utils.DataCallBack;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ixrerel.handler.BrivaVanHandler;
import com.ixrerel.main.InterstellarMain;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * <p>
 * 本类为系统入口!<br>
 * 
 */
public class InterstellatrActivity extends AndroidApplication implements Application, BrivaVanHandler {
	
	/**
	 * Root view inflated from R.layout.game; its global layout listener watches for the soft
	 * keyboard.
	 */
	public RelativeLayout mainLayout;
	/**
	 * Set near the end of onCreate. The UI-thread helpers, dialogs and package lookups below read
	 * this reference, so they depend on onCreate having run.
	 */
	public static Activity activity;
	public static EditText editText;
	public static ProgressBar logoImage;
	/**
	 * Created at the end of onCreate and shared by loginWithFacebook, which registers on it, and
	 * onActivityResult, which feeds it activity results.
	 */
	public static CallbackManager facebookCallbackManager;
	/**
	 * Assigned early in onCreate so that drawCat, which finds the logo through getInstance(),
	 * already sees this activity.
	 */
	private static InterstellatrActivity instance;
	private FrameLayout layoutCanvas;
	private View gameView;

	public Google googleBilling;
	public FCGameHandler gameHandler;
	private boolean resLoadFinished;
	private boolean needCopyRes;
	
	/**
	 * Language codes returned by getSystemLanguage.
	 */
	public final static int CN_ZH = 0;
	public final static int CN_TW = 1;
	public final static int EN = 2;
	public final static int JA = 3;
	public final static int KO = 4;
	public final static int DE = 5;
	public final static int RU = 6;
	public final static int FR = 7;
	public final static int ES = 8;
	public final static int IT = 9;
	
	public final static int successful = 0;
	public final static int failure = 1;
	
	/**
	 * Key/value pairs filled by initResProps and looked up by getProp.
	 */
	private HashMap<String, String> resProps = new HashMap<>();
	
    @Override  
    public void onCreate(Bundle savedInstanceState){  
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this runs ahead
        // of the layout inflation below.
        initWoidow();
        instance = this;
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();  
        config.useAccelerometer = false;  
        config.useCompass = false;    
        config.useWakelock = true;
        config.useImmersiveMode = true;
        config.useGLSurfaceView20API18 = true;
        config.hideStatusBar = true;
        
        mainLayout = (RelativeLayout) LayoutInflater.from(InterstellatrActivity.this).inflate(R.layout.game, null);
    	setContentView(mainLayout);
        
        layoutCanvas = (FrameLayout) findViewById(R.id.gameView);
        
        // One object is both the libGDX listener rendered into gameView and the gameHandler that
        // receives text input, dialog requests and signature checks.
        InterstellarMain main = new InterstellarMain(this);
        gameHandler = main;
        gameView = initializeForView(main, config);
        layoutCanvas.addView(gameView);
        
        initEditText();
        drawCat();
        activity = this;
        
        googleBilling = new Google(this);
        getSysInfo();
        
        // The SDK is initialised here, and the CallbackManager created last is the one
        // loginWithFacebook registers its login callback on.
        FacebookSdk.sdkInitialize(getApplicationContext());
		FacebookSdk.setAutoInitEnabled(true);
		FacebookSdk.fullyInitialize();
		FacebookSdk.setIsDebugEnabled(true);
		FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
		facebookCallbackManager = CallbackManager.Factory.create();
    } 
    
	/**
	 * Reads the whole asset into memory in 16 KB chunks, creates any missing parent folders of
	 * destFilename, then writes all bytes at once. Any failure, such as a missing asset or a path
	 * with no parent folder, is printed and the method returns without reporting it.
	 */
	public static void copyFromAssetsToSDCard(Activity activity, String sourceFilename, String destFilename) {  
        try {  
        	DataInputStream sis = new DataInputStream(activity.getAssets().open(sourceFilename));  
        	ByteArrayOutputStream bos = new ByteArrayOutputStream();  
        	int len = 0;
        	while(len != -1) {
        		byte[] buf = new byte[16384];
            	len = sis.read(buf);
            	if(len != -1) {
            		bos.write(buf, 0, len);
            	}
        	}
            
            sis.close();
            byte[] b = bos.toByteArray();
            
            File f = new File(destFilename);
            if(!f.getParentFile().exists()) {
            	f.getParentFile().mkdirs();
            }
            
        	FileOutputStream fos= new FileOutputStream(f);
        	fos.write(b);
        	fos.close();
        } catch (Exception e) {  
            e.printStackTrace();
        }  
    }  
    
	/**
	 * Copies until read returns -1 using a bufLength-byte buffer, then closes both streams, so
	 * callers must not reuse them. Errors are printed rather than thrown.
	 */
	public static void copyStream(InputStream is, OutputStream os, int bufLength) {  
        try {  
        	int bytes = 0;
        	byte[] buffer = new byte[bufLength];
        	while ((bytes = is.read(buffer)) != -1) {
        		os.write(buffer, 0, bytes);
        	}
        	is.close();
        	os.close();
        } catch (Exception e) {  
        	e.printStackTrace();
        }  
    }  
	
	/**
	 * Each line of the asset is split on "=" into key and value. For "a=b=c" the stored value is
	 * "b". A line with no value after "=" throws, and the catch then stops reading at that line,
	 * keeping the pairs stored before it.
	 */
	private void initResProps() {
		try{
			BufferedReader br=new BufferedReader(new InputStreamReader(InterstellatrActivity.this.getAssets().open("Interstellar/add/props")));
			String str=br.readLine();
			while(str!=null){
				String[] array=str.split("=");
				resProps.put(array[0], array[1]);
				str=br.readLine();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns defV when the key was never loaded.
	 */
	public String getProp(String key, String defV) {
		try{
			String value = resProps.get(key);
			return value != null ? value : defV;
		}catch(Exception e){
			return defV;
		}
	}
	
    
    /**
     * The editor starts hidden. After that, its visibility is driven by the keyboard detection
     * below, by input() and by the Back key.
     */
    private void initEditText(){
    	editText = (EditText) findViewById(R.id.InterstellarText);
    	
    	editText.setVisibility(View.INVISIBLE);
    	mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
    		@Override
    		public void onGlobalLayout() {
    			Rect r = new Rect();
        		mainLayout.getWindowVisibleDisplayFrame(r);
        		int screenHeight = mainLayout.getRootView().getHeight(); // 应用区域屏幕高度  
        		// The keyboard counts as open when the root view is over 100 pixels taller than
        		// the visible frame. For example, a 1920-pixel root and a frame from 0 to 1000
        		// give 920, so the editor is shown. The editor is hidden only when the difference
        		// is exactly 0; differences from 1 to 100 change nothing.
        		int heightDifference = screenHeight - (r.bottom - r.top);
        		if (heightDifference > 100) {
        			// 显示软件盘  
        			if(!lastTimeTextEditVisible){
        				lastTimeTextEditVisible = true;
        				editText.setVisibility(View.VISIBLE);
        				editText.bringToFront();
        	            editText.requestFocus();
        	            System.out.println("监听：设置为可见");
        			}
        		} else if (heightDifference == 0) {  
        			// 隐藏软键盘  
        			if(lastTimeTextEditVisible){
        				lastTimeTextEditVisible = false;
	    	    		editText.setVisibility(View.INVISIBLE);
	        			System.out.println("监听：设置为不可见");
        			}
        		}
        	}
		});
    }
    
    /**
     * Last keyboard state seen by the layout listener; it starts false because the editor starts
     * hidden.
     */
    boolean lastTimeTextEditVisible = false;
    
    private void initWoidow() {
        // 取消标题栏显示
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 取消状态栏显示
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clearing FORCE_NOT_FULLSCREEN keeps it from overriding the FULLSCREEN flag set just
        // above. KEEP_SCREEN_ON then stops the display from dimming during play.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    private void drawCat() {
    	// Loads the rotate animation onto the logo spinner. hideSplash later folds this same
    	// running animation into its fade-out.
    	logoImage = (ProgressBar) getInstance().findViewById(R.id.logo);
    	//实例化动画
		Animation anim=AnimationUtils.loadAnimation(this, R.anim.rotate);
    	//启动动画
		logoImage.startAnimation(anim);
    }
    
    /**
     * Telephony service handle stored by getSysInfo during onCreate.
     */
    TelephonyManager tm;
    private void getSysInfo() {
    	tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
    }
    
    public static InterstellatrActivity getInstance() {
    	return instance;
    }
    
    @Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The whole process is killed after the activity is destroyed, so none of the static state
		// here survives into a later launch.
		Process.killProcess(Process.myPid());
	}
	
	/**
	 * Back is always consumed: it hides the text editor and never reaches super, so Back does not
	 * close the activity. Other keys get the default handling.
	 */
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			editText.setVisibility(View.GONE);
		    return true;
		    }
		return super.onKeyDown(keyCode, event);  
	}
	 
	@Override
	public void exit() {
		Process.killProcess(Process.myPid());
	}

	/**
	 * Location on external storage of the dex archive that getView copies and loads.
	 */
	private static String filePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.brivavan.interstellar/Interstellar/test_dex.apk";
	public static boolean useDynamicLoad = false;
	// builds the game view from a game class loaded out of an external dex file
	private View getView(AndroidApplicationConfiguration config) {
		// The archive is first copied into the app's private "dex" directory, and only that copy
		// is signature-checked and loaded. The first public constructor of the loaded class that
		// takes one argument this activity can fill is used. If the file is missing, the signature
		// differs or no constructor fits, contributors stays null and is still passed to
		// initializeForView.
		File apk = new File(filePath);
		File opt = getContext().getDir("dex", Context.MODE_PRIVATE);
		ApplicationListener contributors = null;
		try {
			File local = new File(opt, apk.getName());
			copyStream(new FileInputStream(apk), new FileOutputStream(local), 16384);
			if (hasAppSignature(local)) {
				DexClassLoader loader = new DexClassLoader(local.getAbsolutePath(), opt.getAbsolutePath(), null, getClassLoader());
				Class<?> clazz = loader.loadClass("com.ixrerel.main.InterstellarMain");
				for (Constructor<?> c : clazz.getConstructors()) {
					Class<?>[] types = c.getParameterTypes();
					if (types.length == 1 && types[0].isInstance(this)) {
						contributors = (ApplicationListener) c.newInstance(this);
						break;
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return initializeForView(contributors, config);
	}

	/**
	 * True only when the archive carries at least one signature and its signature array equals
	 * this package's array element by element, in the same order. Any lookup error yields false.
	 */
	private boolean hasAppSignature(File apk) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return archive != null && archive.signatures != null && archive.signatures.length > 0
					&& Arrays.equals(archive.signatures, own.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// copies libs.apk out of the assets and puts a loader for it in front of the app class loader
	private void dexTool(){
		// libs.apk is written into filesDir/dlibs, and the optimised output goes to the cache
		// directory.
		final File opt = new File(getFilesDir(), "dlibs");
		opt.mkdir();  
		final File dex = new File(opt, "libs.apk");  
		final File path = getCacheDir();

		try {  
			InputStream in = getAssets().open("libs.apk");  
			// The file is rewritten only when its stored length differs from what available()
			// reports for the asset stream, so an unchanged archive is not copied again. A missing
			// file has length 0, so the first call copies unless the asset is empty.
			if(dex.length() != in.available()) {  
				FileOutputStream out = new FileOutputStream(dex);  
				byte[] buf = new byte[4096];  
				int len;  
				while((len = in.read(buf)) != -1) {  
					out.write(buf, 0, len);  
				}
				out.close();  
			}  

			in.close();  
		} catch (Exception e) {  
			throw new RuntimeException(e);  
		}  

		// The new loader takes the app loader's old parent as its own parent, and reflection then
		// makes it the app loader's parent. Because a class loader asks its parent first, classes
		// in libs.apk are found before the app's own classes of the same name. Native libraries
		// are searched in the app's library directory. Any failure here or in the copy is rethrown
		// as RuntimeException.
		ClassLoader cl = getClassLoader();
		String libs = getApplicationInfo().nativeLibraryDir;  
		DexClassLoader dcl = new DexClassLoader(dex.getAbsolutePath(), path.getAbsolutePath(), libs, cl.getParent());  
		try {  
			Field parent = ClassLoader.class.getDeclaredField("parent");  
			parent.setAccessible(true);  
			parent.set(cl, dcl);  
		} catch (Exception e) {  
			throw new RuntimeException(e);  
		}  
	}
	
	@Override
	public String getAppPackage() {
		return getPackagename();
	}
	
	/**
	 * Passes the purchase signature check to gameHandler unchanged.
	 */
	public boolean checkGooglePlaySignAsync(String signedData, String signature, String url) {
		return gameHandler.checkGooglePlaySignAsync(signedData, signature, url);
	}
	
	@Override
	public void countEvents(String event,String name,int val){
		HashMap<String,String>newmap=new HashMap<>();
		newmap.put(name, val+"");
	}
	
	/**
	 * setHandler and setBillHandler both post to the same handler, so either can trigger any of
	 * its codes. The message is handled later on the main thread, not inside this call.
	 */
	@Override
	public void setHandler(int handlerNum) {
		Message m=new Message();
		m.what=handlerNum;
		handler.sendMessage(m);
		
	}
	
	@Override
	public void setBillHandler(int handlerNum) {
		Message m=new Message();
		m.what=handlerNum;
		handler.sendMessage(m);
		
	}
	
	@Override
	public void hideSplash() {
		// Runs on the UI thread. The logo's running rotation and a one-second fade from full to
		// zero opacity are combined, so the spinner keeps turning while it fades. When the fade
		// ends, the logo, the background and the loading text are all removed from layout.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final ProgressBar logoImage = (ProgressBar) activity.findViewById(R.id.logo);
				final ImageView bgImage = (ImageView) activity.findViewById(R.id.bg);
				final TextView loadingImage = (TextView) activity.findViewById(R.id.loading);
				AlphaAnimation anim = new AlphaAnimation(1, 0);
		        anim.setDuration(1000);
		        Animation anim2 = logoImage.getAnimation();
		        AnimationSet as = new AnimationSet(true);
		        as.addAnimation(anim2);
		        as.addAnimation(anim);
		        logoImage.startAnimation(as);
		        anim.setAnimationListener(new Animation.AnimationListener(){
					@Override
					public void onAnimationEnd(Animation arg0){
						logoImage.setVisibility(View.GONE);
						bgImage.setVisibility(View.GONE);
						loadingImage.setVisibility(View.GONE);
					}
					@Override
					public void onAnimationRepeat(Animation arg0){
						
					}
					@Override
					public void onAnimationStart(Animation arg0){
					}
		        });
			}
		});
	}
	
	@Override
	public void showToast(int handlerNum) {
		
	}
	
	@Override
	public void showConfirmDialog(int handlerNum) {
		
	}
	@Override
	public void showDetails(String ServerCode) {
		
	}
	/**
	 * Created as a field on the main thread, so handleMessage runs there and may touch views. Code
	 * 1000 asks to confirm exit, and 1010 reports the Google Play failure. Codes 1020 to 1150, in
	 * steps of 10, open the text editor for that field. Codes 0 to 4 start a purchase through
	 * googleBilling, passing the code as its first argument. Any other code is ignored.
	 */
	protected Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			int num=msg.what;
			switch(num){
			case 1000:
				everExit();
				break;
			case 1010:
				everGooglePlay初始化失败();
				break;
			case 1020:
			case 1030:
			case 1040:
			case 1050:
			case 1060:
			case 1070:
			case 1080:
			case 1090:
			case 1100:
			case 1110:
			case 1120:
			case 1130:
			case 1140:
			case 1150:
				input(msg.what);
				break;
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				googleBilling.sendSMS(msg.what, true);
				countEvents("purchase_press");
				break;
			}
		}
		
	};
	
	/**
	 * The dialog cannot be cancelled. YES ends the process with System.exit(0); NO just closes the
	 * dialog.
	 */
	public void everExit() {
        new AlertDialog.Builder(activity).setMessage("你确定要退出游戏吗？").setPositiveButton("YES", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		System.exit(0);
        	}
		}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
			}
		}).setCancelable(false).create().show();
	}
	
	/**
	 * The notice cannot be cancelled and its only button dismisses it; nothing is retried.
	 */
	public void everGooglePlay初始化失败() {
        new AlertDialog.Builder(activity).setMessage("Google Play初始化失败,当前无法进行支付，请确定您所在地区支持Google Play支付或重启游戏再试！").setPositiveButton("OK", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        	}
        }).setCancelable(false).create().show();
	}
	
	/**
	 * Shows the number itself as the toast text, not as a string resource.
	 */
	public void showMessage(int msg) {
		Toast.makeText(activity, msg + "", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Facebook's login screen returns through here. Forwarding to facebookCallbackManager is what
	 * delivers its result to the callback registered in loginWithFacebook.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
		Log.d("onActivityResult", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		System.out.println("superonActivityResult");
	}
	@Override
	public void input(final int handlerNum) {
		
        // Runs on the UI thread because it changes views. The editor is cleared first, then
        // prefilled with the game's current text for codes 1140, 1150 and 1110, so those fields
        // are edited rather than retyped.
        activity.runOnUiThread(new Runnable() {
        	public void run() {
                System.out.println("---------------弹出软键盘------------------");
				editText.setText("");
				switch(handlerNum){
				case 1140:
					editText.setText(gameHandler.getText_军团公告());
					break;
				case 1150:
					editText.setText(gameHandler.getText_招募公告());
					break;
				case 1110:
					editText.setText(gameHandler.getText_聊天内容());
					break;
				default:
					break;
				}
				editText.setVisibility(View.VISIBLE);
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// The flag value 2 is InputMethodManager.SHOW_FORCED.
				inputManager.showSoftInput(editText, 2);

				// Each call replaces the previous listener, so Done always applies to the field
				// from the latest input() call.
				editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						// Only the Done action is handled here. Other actions return false and get
						// the default behaviour.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
							String text = editText.getText().toString();
							// Empty text sends nothing to the game, but the editor is still
							// hidden. For account and password codes 1020 to 1050, 1090 and 1100,
							// any character outside A–Z, a–z and 0–9 gives dialog 89. For name
							// codes 1060, 1070 and 1130, a space gives dialog 90. A weighted
							// length over the limit gives dialog 92, and the value is then not
							// stored. Codes 1080 and 1110 have no checks.
							if (text != null && !text.equals("")) {
								switch(handlerNum){
								case 1020:
									if(!isFixInputAccountAndPasswordCondition(text)){
										gameHandler.setDialog((byte)89);
										break;
									}
									if(isOutLength(text, 16)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.setText_登陆账号(text);				
									break;
								case 1030:
									if(!isFixInputAccountAndPasswordCondition(text)){
										gameHandler.setDialog((byte)89);
										break;
									}
									if(isOutLength(text, 16)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.setText_登陆密码(text);
									break;
								case 1040:
									if(!isFixInputAccountAndPasswordCondition(text)){
										gameHandler.setDialog((byte)89);
										break;
									}
									if(isOutLength(text, 16)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.setText_注册账号(text);
									break;
								case 1050:
									if(!isFixInputAccountAndPasswordCondition(text)){
										gameHandler.setDialog((byte)89);
										break;
									}
									if(isOutLength(text, 16)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.setText_注册密码(text);
									break;
								case 1090:
									if(!isFixInputAccountAndPasswordCondition(text)){
										gameHandler.setDialog((byte)89);
										break;
									}
									if(isOutLength(text, 16)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.setText_更改账号(text);
									break;
								case 1100:
									if(!isFixInputAccountAndPasswordCondition(text)){
										gameHandler.setDialog((byte)89);
										break;
									}
									if(isOutLength(text, 16)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.setText_更改密码(text);
									break;
								case 1080:
									gameHandler.setText_兑换码(text);
									break;
								case 1060:
									if(isInputNameHaveSpace(text)){
										gameHandler.setDialog((byte)90);
										break;
									}
									if(isOutLength(text, 16)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.setText_角色名称(text);
									break;
								case 1070:
									if(isInputNameHaveSpace(text)){
										gameHandler.setDialog((byte)90);
										break;
									}
									if(isOutLength(text, 16)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.change战舰名称(text);
									break;
								case 1130:
									if(isInputNameHaveSpace(text)){
										gameHandler.setDialog((byte)90);
										break;
									}
									if(isOutLength(text, 16)){
										gameHandler.setDialog((byte)92);
										break;
									}
									if(text!=null && !text.equals("")){
										gameHandler.change军团名称(text);
									}
									break;
								case 1110:
									gameHandler.setText_聊天内容(text);
									break;
								case 1140:
									// The limit is 224 weighted units for 1140 and 32 for 1150,
									// against 16 for the other checked fields.
									if(isOutLength(text, 16*14)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.change军团公告(text);
									break;
								case 1150:
									if(isOutLength(text, 16*2)){
										gameHandler.setDialog((byte)92);
										break;
									}
									gameHandler.change招募公告(text);
									break;
								}
							}
							System.out.println("监听完成按钮");
							editText.setVisibility(View.GONE);
							return true;
						}
						return false;
					}
				});
            }
        });
    }
	
	/**
	 * The whole string must be ASCII letters and digits; an empty string also matches.
	 */
	public static boolean isFixInputAccountAndPasswordCondition(String str){
    	return str.matches("[A-Za-z0-9]*");
    }
	public static boolean isInputNameHaveSpace(String str){
    	return str.contains(" ");
    }
	
	/**
	 * Characters for which isChinese is true count 1.5 and all others count 1. With a limit of 16,
	 * "ab" plus four such characters gives 2 + 6 = 8 and passes. Eleven of them give 16.5 and
	 * fail, while exactly 16 is still within the limit.
	 */
	public static boolean isOutLength(String str, int maxLength){
		boolean flag = false;
		float length = 0;
		for (int i = 0; i < str.length(); i++) {
			length +=isChinese(str.charAt(i))?1.5f:1;
		}
		if(length>maxLength){
			flag = true;
		}
    	return flag;
    }

	/**
	 * Shows dialog 49 when an app accepted the join link and dialog 50 when none could start it.
	 */
	@Override
	public void joinQQGroup() {
		if(joinQQGroup(gameHandler.getQQTeamCode())){
			gameHandler.setDialog((byte)49);
		}else{
			gameHandler.setDialog((byte)50);
		}
	}
	
	/**
	 * Appends the group key to a fixed deep-link URI. startActivity throws when no installed app
	 * handles that URI, and this is reported as false.
	 */
	public boolean joinQQGroup(String code_form_app) {
	    Intent intent = new Intent();
	    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + code_form_app));
	    try {
	        activity.startActivity(intent);
	        return true;
	    } catch (Exception e) {
	        return false;
	    }
	}
	@Override
	public void pay(double timesMoney, double timesDiamond, int times) {
		
	}
	@Override
	public void setPlayerLevel(String level) {
		
	}
	@Override
	public void pay(double amount, String payType, int i_flag, double price, int Picon_coin) {
		
	}
	@Override
	public void buy(String item, int amount, double price) {
		
	}
	@Override
	public void use(String item, int amount, double price) {
		
	}
	public String getIMEI() {
		return "000000000000000";
	}
	@Override
	public int getSystemLanguage() {
		Locale local_es = new Locale("es");
		Locale local_it = new Locale("it"); //意大利
		Locale local_ru = new Locale("ru"); //俄罗斯
		Locale local_zh = new Locale("zh"); //Locale.PRC;   //中国     zh
		Locale local_zh_1 = new Locale("zh","Hans");
		Locale local_zh_2 = new Locale("zh","HK");
		Locale local_zh_3 = new Locale("zh","SG");

		Locale locale = getResources().getConfiguration().locale;
		// Rebuilding the locale from language and country alone drops any variant or script, so
		// equals compares only those two parts. The checks run in order and the first match wins.
		// For example, zh_CN gives CN_ZH, zh_HK gives CN_TW, and es_MX matches ES by language
		// alone. A pair such as fr_CA matches neither FRANCE nor FRENCH and ends at the EN
		// default.
		locale=new Locale(locale.getLanguage(),locale.getCountry());
		System.out.println("system language ="+getResources().getConfiguration().locale.getLanguage()+" , country="+getResources().getConfiguration().locale.getCountry());
		if(locale.equals(Locale.ENGLISH) || locale.equals(Locale.US) || locale.equals(Locale.UK) || locale.equals(Locale.CANADA)){
			return EN;
		}else if(locale.equals(Locale.CHINA )
				|| locale.equals(local_zh_1 )
				|| locale.equals(local_zh_3 )
				|| locale.equals(local_zh)
				|| locale.equals(Locale.CHINESE)
				|| locale.equals(Locale.PRC)
				|| locale.equals(Locale.SIMPLIFIED_CHINESE)){
			return CN_ZH;
		}else if(locale.equals(Locale.TAIWAN)
				|| locale.equals(local_zh_2)
				|| locale.equals(Locale.TRADITIONAL_CHINESE)){
			return CN_TW;
		}else if(locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE)){
			return JA;
		}else if(locale.equals(Locale.KOREA) || locale.equals(Locale.KOREAN)){
			return KO;
		}else if(locale.equals(Locale.GERMAN) || locale.equals(Locale.GERMANY)){
			return DE;
		}else if(locale.equals(Locale.FRANCE) || locale.equals(Locale.FRENCH)){
			return FR;
		}else if(locale.getLanguage().equals(local_es.getLanguage())){
			return ES;
		}else if(locale.getLanguage().equals(local_ru.getLanguage())){
			return RU;
		}else if(locale.getLanguage().equals(local_it.getLanguage()) || locale.equals(Locale.ITALIAN)){
			return IT;
		}
	
		
		return EN;
	}
	public String getPackagename() {
		return activity.getPackageName();
	}
	
	@Override
	public String getVersionName() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	@Override
	public int getVersionCode() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Version code 1, like version name "" above, is the fallback when the package cannot be
		// found.
		return 1;
	}
	@Override
	public String getApkSign(){
		String sign = "";
		try {
			// Uses only the first signing certificate: its hex character form goes through
			// CatMD5.getMD5 and then CatBase64.encode. If the package lookup fails, the result
			// stays "".
			sign = CatBase64.encode(CatMD5.getMD5(getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString()));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sign;
	}
	
	@Override
	public void update(String packageName) {
		openUrl(activity, packageName);
	}
	
	/**
	 * A null context does nothing. A URL that no app can open is caught and printed instead of
	 * thrown.
	 */
	public static void openUrl(Context context, String url) {
		if (context == null) {
			return;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void feedBack(String url) {
		openUrl(activity, url);
	}
	public static boolean isChinese(char c) {
		// A char never exceeds 0xFFFF, so in practice this is true for every char from 0x4E00
		// upward.
		return c >= 0x4E00 &&  c <= 0x29FA5;
	}
	
	@Override
	public boolean isCanLinkToServer(){
		return false;
	}

	@Override
	public void loginWithFacebook(final DataCallBack callback) {
		try{
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			if(accessToken!=null){
				_loginWithFacebook(accessToken, callback);
				System.out.println("使用缓存记录登录");
			}else{
				System.out.println("弹窗登录");
				//注册登录回调  
				LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {  
				    @Override 
				    public void onCancel() {  
				    	callback.callback(null);
				    }  
	  
				    @Override  
				    public void onError(FacebookException error) {  
				    	callback.callback(null);
				    }  
	  
				    @Override  
				    public void onSuccess(LoginResult loginResult) {  
				    	System.out.println("登录成功！");
				    	AccessToken accessToken = loginResult.getAccessToken();
				    	_loginWithFacebook(accessToken, callback);
				    }  
				});  
				LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the "me" profile request asynchronously and fills a FacebookUserBean in its callback.
	 * Each optional field is read in its own try, so a missing one leaves only that field at its
	 * default and the bean is still delivered.
	 */
	public void _loginWithFacebook(AccessToken accessToken, final DataCallBack callback) {
		System.out.println(accessToken);
    	GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                //登录成功的回调
            	System.out.println("facebook user object=" + object);
            	try{
            		FacebookUserBean facebookuser = new FacebookUserBean();
            		// id is required: if it is missing, the outer catch reports a null user to
            		// callback. This also happens when object is null.
            		facebookuser.id =  object.getString("id") + "";
            		try{
            		// The birthday must split on "/" into exactly three parts, read in order as
            		// day, month and year; "03/07/1990" gives day 3, month 7, year 1990. A
            		// non-numeric part stops parsing there, keeping the parts read before it.
            		String[] birthdayarr=object.getString("birthday").split("/");
            		if(birthdayarr.length==3){
	            		facebookuser.birthdayDay = Integer.parseInt(birthdayarr[0]);
	            		facebookuser.birthdayMonth = Integer.parseInt(birthdayarr[1]);
	            		facebookuser.birthdayYear = Integer.parseInt(birthdayarr[2]);
            		}
            	}catch(Exception e){
            	}
            	try{
            		facebookuser.first_name = object.getString("first_name");
            	}catch(Exception e){}
            	try{
            		facebookuser.last_name = object.getString("last_name");
            	}catch(Exception e){}
            	try{
            		facebookuser.link = object.getString("link");
            	}catch(Exception e){}
            	try{
            		JSONObject JSONObject_location = object.getJSONObject("location");
            		facebookuser.location_id = JSONObject_location.getLong("id");
            		facebookuser.location_name = JSONObject_location.getString("name");
            	}catch(Exception e){}
            	try{
            		facebookuser.locale = object.getString("locale");
            	}catch(Exception e){}
            	try{
            		facebookuser.name = object.getString("name");
            	}catch(Exception e){}
            	try{
            		facebookuser.timezone = object.getInt("timezone");
            	}catch(Exception e){}
            	try{
            		facebookuser.updated_time = object.getString("updated_time");
            	}catch(Exception e){}
            	try{
            		facebookuser.verified = object.getString("verified");
            	}catch(Exception e){}
            	
            	callback.callback(facebookuser);
            	}catch(Exception e){
            		e.printStackTrace();
            		callback.callback(null);
            	}
            }
     });

        // Only these three fields are requested. The request runs asynchronously, so onCompleted
        // is called after this method has returned.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link");
        request.setParameters(parameters);
        request.executeAsync();
	}

	@Override
	public void bonus(double currencyCount, int bonusStyle) {
		
	}
	@Override
	public void bonus(String item, int amount, double price, int bonusStyle) {
		
	}
	@Override
	public void startLevel(String levelId) {
		
	}
	@Override
	public void finishLevel(String levelId) {
		
	}
	@Override
	public void failLevel(String levelId) {
		
	}
	@Override
	public void init() {
		
	}
	@Override
	public void countEvents(String event) {
		
	}
	@Override
	public void submitScore(int socre, int rank) {
		
	}
}
