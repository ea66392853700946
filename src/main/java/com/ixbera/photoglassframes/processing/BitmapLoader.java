package com.ixbera.photoglassframes.processing;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the image loader that loads the frames, stickers and photos.
 */
public class BitmapLoader {

	public static void initial(Context mContext) {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
	}
}
