/*
 * Lists the files in the app's "stickers" asset folder and shows them in a horizontal list inside
 * a popup that opens just above the trigger view. Tapping an item stores its asset path and closes
 * the popup, and the caller's OnDismissListener can then read getResult(). If the popup is
 * dismissed without a tap, getResult() still returns "". doDataInitial has to fill arr_paths
 * before doViewInitial builds the adapter from that list.
 */
package com.ixbera.photoglassframes;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.ixbera.photoglassframes.photowonders.extend.ImageOnlyAdapter;
import com.ixbera.photoglassframes.photowonders.extend.Supporter;
import com.meetme.android.horizontallistview.HorizontalListView;

import java.io.IOException;
import java.util.ArrayList;

public class StickerSelecterPopUp implements OnItemClickListener {

PopupWindow windows;
WindowManager manager;

ImageOnlyAdapter adapter;
HorizontalListView listview;
int size_layout_height = 0;

ArrayList<String> arr_paths;

View triggerView;

String selectedValue = "";

	public StickerSelecterPopUp(View view, OnDismissListener listener){
		triggerView = view;
		doInitial();
		// The dismiss listener is attached only here, because windows stays null until
		// doViewInitial has run.
		windows.setOnDismissListener(listener);
	}
	
	private void doInitial() {
		doDataInitial();		
		doViewInitial();
	}

	private void doViewInitial() {
		Context mContext = triggerView.getContext();
		
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
		View layout = inflater.inflate(R.layout.popup_horizontal_listview,null);
		
		// show() treats 120dp as the popup's height. convertDpToPixel needs Supporter.initial to
		// have run first.
		size_layout_height = Supporter.convertDpToPixel(120);
		
		adapter = new ImageOnlyAdapter(mContext, arr_paths);
		listview = (HorizontalListView) layout.findViewById(R.id.popup_horizontal_listview_lvContent);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);

		manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		windows = new PopupWindow(mContext);
		windows.setTouchable(true);
		windows.setWidth(LayoutParams.MATCH_PARENT);
		windows.setHeight(LayoutParams.WRAP_CONTENT);
		windows.setFocusable(true);
		windows.setOutsideTouchable(true);
		windows.setContentView(layout);
		windows.setAnimationStyle(R.style.Bottom_dlg_show_animation);
    	
	}
	
	private void doDataInitial() {
		
		arr_paths = new ArrayList<String>();
		
    	// This local AssetManager hides the WindowManager field of the same name inside this
    	// method.
    	AssetManager manager = triggerView.getContext().getAssets();
		String[] arr_sources = null;
		try {
			// If listing fails with an IOException, arr_paths stays empty and the list shows no
			// stickers.
			arr_sources = manager.list("stickers");
			for(int i=0; i < arr_sources.length; i++){
        		arr_paths.add("assets://stickers/"+arr_sources[i]);
        	}
		} catch (IOException e) {
			e.printStackTrace();
		}
		

	}

	public void show() {
		int[] triggerViewLocation = new int[2];
        triggerView.getLocationInWindow(triggerViewLocation);
              
        int posX =  0;
        // The popup's top is placed 120dp plus a 10dp gap above the trigger's top edge. At density
        // 2 with the trigger's top at y=1500, posY = 1500 - 240 - 20 = 1240 px.
        int posY =  triggerViewLocation[1]-size_layout_height - Supporter.convertDpToPixel(10);
               
		windows.showAtLocation(triggerView, Gravity.TOP, posX, posY);
	}

	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		selectedValue = arr_paths.get(position).replace("assets://", "");	
		windows.dismiss();
	}

	/**
	 * This returns "" until an item has been tapped.
	 */
	public String getResult() {
		return selectedValue;
	}
	
	
}
