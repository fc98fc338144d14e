/*
 * Base libGDX Android activity that, once created, checks installed non-system packages on the UI
 * thread against one listed package name. On a match it shows a dialog whose OK button opens that
 * package's uninstall screen and then kills the process. It also offers package queries, version
 * codes, a device ID lookup and opening of web or market pages. exit and exitGame both end the app
 * by killing its own process rather than finishing the activity.
 */
package com.brivavan.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.util.List;
import java.util.Vector;

public abstract class CatAndroidApplication extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the superclass onCreate to run before the activity does anything else.
		super.onCreate(savedInstanceState);
		
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				String[] killerPackNames = { "cc.cz.madkite.freedom"};
				// 1、获取已安装包名列表
				String[] installedPackages = getInstalledPackages();
				Vector v = new Vector();
				// 2、遍历kill App
				for (int i = 0; i < installedPackages.length; i++) {
					for (int j = 0; j < 1; j++) {
						// Matching uses contains, so an installed name that is a substring of the
						// listed name also counts, not only an exact match.
						if (killerPackNames[j].contains(installedPackages[i])) {
							v.add(killerPackNames[j]);
							for (int k = 0; k < v.size(); k++) {
							}
							String packageName = (String) v.get(0);
							final AlertDialog dialog = new AlertDialog.Builder(CatAndroidApplication.this)
									.create();
							dialog.setMessage("Please delete this 'game-killer' app!");
							dialog.setButton("OK", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
									// goUninstallPage
									startUninstall(packageName);
									exit();
								}

							});
							dialog.show();
							// Stops at the first match so that only one dialog is shown.
							return;
						}
					}
				}
			}
		});
		

	}
	/**
	 * ACTION_DELETE with a package: URI opens the system uninstall prompt, where the user still
	 * confirms.
	 */
	private void startUninstall(String packName) {
		// 启动一个卸载界面
		Uri uri = Uri.parse("package:" + packName);
		Intent intent = new Intent(Intent.ACTION_DELETE, uri);
		startActivity(intent);
	}
	@Override
	public void exit() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * This app's own versionCode, falling back to 1 if the lookup of its package fails.
	 */
	public int getVersionCode(){
		try {
			return getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 1;
	}
	/**
	 * True only when checkInstalledPackage finds the store package name installed.
	 */
	public boolean isGooglePlayUser(){
		if(checkInstalledPackage("com.android.vending")) {
			return true;
		}
		return false;
	}
	/**
	 * Scans launcher activities and returns true when either the package name or the activity
	 * class name matches, so one of the two is enough.
	 */
	public boolean checkPackage(String _packageName, String _mainActName) {
		PackageManager pm = getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER); // 类别窗口
		boolean result = false;
		List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(mainIntent, 0);
		for (ResolveInfo resolveInfo : resolveInfoList) {
			String rPackageName = resolveInfo.activityInfo.packageName;
			String rActivityName = resolveInfo.activityInfo.name;
			if (rPackageName.equals(_packageName) || rActivityName.equals(_mainActName)) {
				result = true;
				break;
			}
		}
		return result;
	}


	/**
	 * Linear scan of every installed package, using exact name equality.
	 */
	public boolean checkInstalledPackage(String packageName) {
		PackageManager pm = getPackageManager();
		boolean result = false;
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		for (PackageInfo info : packages) {
			if (info.packageName.equals(packageName)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Returns 0 when the package is not installed, unlike getVersionCode() without arguments,
	 * which falls back to 1.
	 */
	public int getVersionCode(String packageName) {
		PackageManager pm = getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		for (PackageInfo info : packages) {
			if (info.packageName.equals(packageName)) {
				return info.versionCode;
			}
		}
		return 0;
	}

	public void exitGame() {
		exit();
	}

	/**
	 * An exception from the telephony service yields the fixed fifteen-zero string, while a null
	 * device ID is passed through unchanged.
	 */
	public String getIMEI() {

		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "000000000000000";
	}

	/**
	 * Keeps only packages without FLAG_SYSTEM, so preinstalled system apps never appear; the
	 * Vector is then copied into an exactly sized array.
	 */
	public String[] getInstalledPackages() {
		Vector list = new Vector();
		PackageManager pm = this.getPackageManager();
		List<PackageInfo> pkgs = pm.getInstalledPackages(0);

		for (int i = 0; i < pkgs.size(); i++) {
			PackageInfo pkg = pkgs.get(i);

			// 过滤掉安装在系统目录中的App
			if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
				list.add(pkg.packageName);

		}

		String[] installedPackages = new String[list.size()];
		list.copyInto(installedPackages);

		return installedPackages;
	}

	/**
	 * Strings containing "http" open in the stock browser activity, or any browser if it is absent. Anything else is treated as a
	 * package name for a market details page.
	 */
	public void showDetails(String string) {
		// A plain substring test, so any text containing http anywhere takes the browser branch.
		if(string.contains("http")) {
			Intent mIntent   = new Intent(Intent.ACTION_VIEW , Uri.parse(string));
			mIntent.setClassName("com.android.browser","com.android.browser.BrowserActivity");;
			try {
				this.startActivity(mIntent);
			} catch (Exception e) {
				// Clearing the component lets the system pick any activity that handles the VIEW
				// intent.
				mIntent.setComponent(null);
				try {
					this.startActivity(mIntent);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}else {
			try {
				Intent i = new Intent();
				i.setAction(Intent.ACTION_VIEW);
				String uriStr = "market://details?id=" + string;
				i.setData(Uri.parse(uriStr));
				startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
