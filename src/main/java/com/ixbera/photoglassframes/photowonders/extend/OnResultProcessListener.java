/*
 * Receives SavePopUp's three choices, and onSave gets a file name ending in .png.
 */
package com.ixbera.photoglassframes.photowonders.extend;

public interface OnResultProcessListener {

	public void onSave(String path);
	public void onSetWallPaper();
	public void onShare();
}
