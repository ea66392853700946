/*
 * Builds a centered, focusable popup from R.layout.popup_save with a name field and save, share
 * and wallpaper buttons, and passes the tapped choice to an OnResultProcessListener. The
 * constructor computes the default name before inflating, so the field can show it as a hint.
 * show() places the popup in the middle of the trigger view's window, and each tap fires one
 * callback and then closes the popup.
 */
package com.ixbera.photoglassframes;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixbera.photoglassframes.photowonders.extend.OnResultProcessListener;

import java.text.DateFormat;
import java.util.Date;

public class SavePopUp implements OnClickListener{
	
	PopupWindow windows;
	WindowManager manager;
	EditText txtName;
	Button btnSave;
	Button btnShare;
	String hintStr ="";
	
	View triggerView;
	
	OnResultProcessListener callback;
	
	public SavePopUp(View view, OnResultProcessListener listener){
		triggerView = view;
		callback = listener;
		doInitial();
	}
	
	private void doInitial() {
		doDataInitial();
		doViewInitial();
	}

	private void doViewInitial() {
		Context mContext = triggerView.getContext();
		
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
		View layout = inflater.inflate(R.layout.popup_save,null);
		layout.measure(0, 0);


		txtName = (EditText) layout.findViewById(R.id.save_txtName);
		txtName.setHint(hintStr);
		btnSave = (Button) layout.findViewById(R.id.save_btnSave);
		btnSave.setOnClickListener(this);
		btnShare = (Button)layout.findViewById(R.id.save_btnShare);
		btnShare.setOnClickListener(this);
		layout.findViewById(R.id.save_btnWallpaper).setOnClickListener(this);
		
		// Creating the PopupWindow
		manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		// The popup is focusable so the name field can take keyboard input, and it also accepts
		// touches outside its own area.
		windows = new PopupWindow(mContext);
		windows.setTouchable(true);
		windows.setWidth(LayoutParams.MATCH_PARENT);
		windows.setHeight(LayoutParams.WRAP_CONTENT);
		windows.setFocusable(true);
		windows.setOutsideTouchable(true);
		windows.setContentView(layout);
    	
	}
	

	private void doDataInitial() {
    	// The default name is the locale's default date format followed by
    	// SystemClock.currentThreadTimeMillis(), which is the CPU time of the calling thread in
    	// milliseconds.
    	hintStr = DateFormat.getDateInstance().format(new Date())+String.valueOf(SystemClock.currentThreadTimeMillis());
	}
	
	

	public void show() {
		windows.showAtLocation(triggerView, Gravity.CENTER, 0, 0);
	}

	
	/**
	 * Typed text wins over the hint, and ".png" is added in both cases: typing "beach trip" gives
	 * "beach trip.png", which onClick then turns into "beach_trip.png".
	 */
	private String getInputedName(){
		if(txtName.getText().length()>0)
			return txtName.getText().toString()+".png";
		else
			return hintStr+".png";
	}
	@Override
	public void onClick(View v) {
		// Save and share are matched by reference, so any other view, which here can only be the
		// wallpaper button, falls through to onSetWallPaper.
		if(v==btnSave)
			callback.onSave(getInputedName().replace(" ", "_"));
		else if(v==btnShare)
			callback.onShare();
		else
			callback.onSetWallPaper();
		// The popup closes after every choice, once its callback has returned.
		windows.dismiss();
	}
}
