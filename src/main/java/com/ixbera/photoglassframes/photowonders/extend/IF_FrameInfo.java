/*
 * Holds a frame's numeric id and asset file name, and getFrameImagePath adds "frames/" in front:
 * "a.png" becomes "frames/a.png".
 */
package com.ixbera.photoglassframes.photowonders.extend;

public class IF_FrameInfo {
	
	private float _id;
	private String _assetPath;
	
	
	public IF_FrameInfo(float ID, String path){
		_id = ID;
		_assetPath = path;
	}
	
	public float getFrameID(){
		return _id;
	}
	
	public String getNameOfFrame(){
		return _assetPath;
	}
	
	public String getFrameImagePath(){
		return "frames/"+_assetPath;
	}

}
