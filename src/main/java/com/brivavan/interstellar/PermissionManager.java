/*
 * Maps integer type codes to runtime permission checks for an Activity. checkPermission dispatches
 * on the code. The storage and necessary paths request both external-storage permissions when
 * either is missing, and pass their own type code as the request code so the Activity's result
 * callback can tell the two requests apart. isGrantedPermission and checkSDPermissionGranted only
 * query status and never prompt.
 */
package com.brivavan.interstellar;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionManager {

    /**
     * These codes double as the requestCode given to requestPermissions, so a result arriving with
     * 1001 came from the storage path and one with 1006 from the necessary path.
     */
    public static final int TYPE_SDCARD   = 1001;
    public static final int TYPE_PHONE    = 1002;
    public static final int TYPE_RECORD   = 1003;
    public static final int TYPE_LOCATION = 1004;
    public static final int TYPE_CAMERA   = 1005;
    public static final int TYPE_NECESSARY   = 1006;

    public static final int TYPE_ALL   = 1007;

    public static void checkPermission(
            Activity activity,
            int type) {
        switch (type) {
            case TYPE_SDCARD -> checkPermission_STORAGE(activity);
            case TYPE_PHONE -> checkPermission_PhoneState(activity);
            case TYPE_RECORD -> checkPermission_MicRophone(activity);

            case TYPE_LOCATION -> checkPermission_Location(activity);

            case TYPE_CAMERA -> checkPermission_Camera(activity);

            case TYPE_NECESSARY -> checkPermission_Necessary(activity);
            case TYPE_ALL ->checkPermission_AllState(activity);
            // Any code outside 1001–1007 only prints a message and requests nothing.
            default ->System.out.println("没有找到该权限的请求代码");
        }
    }
    
    

    private static void checkPermission_Necessary(Activity activity) {
        // checkSelfPermission and requestPermissions exist from API 23 on; below that, permissions
        // are granted at install time, so nothing is requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasStoragePermission = activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            int hasReadStoragePermission = activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");

            // A single missing permission is enough to request both together.
            if (hasStoragePermission != PackageManager.PERMISSION_GRANTED
                    || hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
            	System.out.println("request permission!");
                activity.requestPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE" },
                        TYPE_NECESSARY);
            }
        }
    	
    }
    
    

    private static void checkPermission_AllState(Activity activity) {
		
	}



	private static void checkPermission_Camera(Activity activity) {
    }

    private static void checkPermission_Location(Activity activity) {
    }

    private static void checkPermission_MicRophone(Activity activity) {
    }

    private static void checkPermission_PhoneState(Activity activity) {
    }

    private static void checkPermission_STORAGE(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            int hasStoragePermission = activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            int hasReadStoragePermission = activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
            if (hasStoragePermission != PackageManager.PERMISSION_GRANTED
                    || hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE" },
                        TYPE_SDCARD);
            }
        }
    }

    public static boolean isGrantedPermission( 
    		Activity activity,String permission) {
        // Below API 23 this returns true without checking, since runtime permissions don't exist
        // there; from 23 on it compares the status with PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasStoragePermission = activity.checkSelfPermission(permission);
            return hasStoragePermission == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
    
    /**
     * Both checks run before combining, and the result is true only when write and read are both
     * granted; write granted with read denied gives false.
     */
    public static boolean checkSDPermissionGranted(Activity activity){
        boolean writeGranted = isGrantedPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean readGranted = isGrantedPermission(activity,Manifest.permission.READ_EXTERNAL_STORAGE);
        return writeGranted && readGranted;
    }
    
    
}
