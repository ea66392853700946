/*
 * Turns a list of image loader URIs into square image views for a list view, with each item's
 * position as its id.
 */
package com.ixbera.photoglassframes.photowonders.extend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Shows each path of the list (an image loader URI such as "assets://stickers/a.png") as an image.
 */
public class ImageOnlyAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<String> arr_paths;

	public ImageOnlyAdapter(Context context, ArrayList<String> paths) {
		mContext = context;
		arr_paths = paths;
	}

	@Override
	public int getCount() {
		return arr_paths.size();
	}

	@Override
	public Object getItem(int position) {
		return arr_paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is; only a new view gets the 100dp size and 8-pixel
		// padding.
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(mContext);
			int size = Supporter.convertDpToPixel(100);
			view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
			view.setPadding(8, 8, 8, 8);
		}
		// displayImage loads asynchronously, so the image may appear only after this method
		// returns.
		ImageLoader.getInstance().displayImage(arr_paths.get(position), view);
		return view;
	}
}
