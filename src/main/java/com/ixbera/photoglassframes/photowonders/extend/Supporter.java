/*
 * Shared static state read by the other classes: package name, display metrics, screen sizes,
 * storage paths and request codes. initial() fills the package name, metrics, screen and maximum
 * sizes, and paths. Until it runs, these hold "", 0 or null, so convertDpToPixel would throw a
 * NullPointerException. The pattern and frame sizes and the scale ratios are not set here.
 */
package com.ixbera.photoglassframes.photowonders.extend;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.ixbera.photoglassframes.processing.InfoMoreapp;

import java.util.ArrayList;

public class Supporter {
	
	public static final String VALUE_APPLICATION_NAME = "BlurPhoto";
	
	public static String VALUE_PACKAGE_NAME = "";
	
	public static DisplayMetrics VALUE_DISPLAY_METRIC = null;
	
	public static int SIZE_SCREEN_WIDTH	 			= 0;
	public static int SIZE_MAXIMUM_WIDTH	 		= 0;
	public static int SIZE_PATTERN_WIDTH 			= 0;
	public static int SIZE_FRAME_WIDTH				= 0;
	
	public static int SIZE_SCREEN_HEIGHT 			= 0;
	public static int SIZE_MAXIMUM_HEIGHT 			= 0;
	public static int SIZE_PATTERN_HEIGHT			= 0;
	public static int SIZE_FRAME_HEIGHT				= 0;
	
	public static float RATIO_SCALED_WIDTH 			= 0;
	public static float RATIO_SCALED_HEIGHT 		= 0;
	/**
	 * Request codes used to tell activity results apart. Each one has a different value.
	 */
	public static final int REQUEST_GALLERY = 0;
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_STICKER = 5;
	public static final int REQUEST_FRAME = 6;
	public static final int REQUEST_WELCOME = 7;
	
	
	public static ArrayList<InfoMoreapp> arrayListmoreapp=new ArrayList<InfoMoreapp>();

	
	public static String PATH_DIR_ROOT				= "";
	public static String PATH_DIR_SAVES 			= "";
	public static String PATH_TEMPORARY_PICTURE 	= "";

	/**
	 * Must run before convertDpToPixel, because VALUE_DISPLAY_METRIC stays null until then.
	 */
	public static void initial(Context mContext){
		VALUE_PACKAGE_NAME = mContext.getPackageName();
		VALUE_DISPLAY_METRIC = mContext.getResources().getDisplayMetrics();
		// The maximum width and height start out equal to the screen's pixel size.
		SIZE_SCREEN_WIDTH = SIZE_MAXIMUM_WIDTH	= VALUE_DISPLAY_METRIC.widthPixels;
		SIZE_SCREEN_HEIGHT = SIZE_MAXIMUM_HEIGHT = VALUE_DISPLAY_METRIC.heightPixels;
		
		// The app's folder is named after the package and sits under the external storage root,
		// for example "/storage/emulated/0/com.ixbera.photoglassframes/".
		PATH_DIR_ROOT = Environment.getExternalStorageDirectory()+"/"+VALUE_PACKAGE_NAME+"/";
		PATH_DIR_SAVES = PATH_DIR_ROOT+"saves/";
		PATH_TEMPORARY_PICTURE = PATH_DIR_ROOT+"ap_temp.png";
		
		
	}
	
	// Scales a density-independent value to pixels, rounded to the nearest pixel
	public static int convertDpToPixel(float dp){
			 float fpixels = VALUE_DISPLAY_METRIC.density * dp;
			 // Adding 0.5 before truncating rounds halves up for non-negative input: at density
			 // 2.625, 10dp gives 26.25, which becomes 26.75 and truncates to 26.
			 int pixels = (int) (fpixels + 0.5f);
			return pixels;
	}
}
