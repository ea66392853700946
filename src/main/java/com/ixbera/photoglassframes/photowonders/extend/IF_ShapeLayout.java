/*
 * Plain holder for one shape region: the RelativeLayout parameters that place it, a list of
 * points, and a type taken from the TYPE_ constants. The setters keep the objects they are given,
 * so later changes to a passed list show up through the getter.
 */
package com.ixbera.photoglassframes.photowonders.extend;

import android.graphics.PointF;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class IF_ShapeLayout {
	
	public static final int TYPE_OVAL = 1;
	public static final int TYPE_RECT = 2;
	public static final int TYPE_CUSTOM = 3;
	
	private RelativeLayout.LayoutParams layoutParams;
	private ArrayList<PointF> arr_point;

	public void setLayoutParams(RelativeLayout.LayoutParams layoutParams){
		this.layoutParams = layoutParams;
	}// end setLayoutParams()
	
	public RelativeLayout.LayoutParams getLayoutParams(){
		return this.layoutParams;
	}// end getLayoutParams()
	
	public void setListOfPoint(ArrayList<PointF> arr_point){
		this.arr_point = arr_point;
	}// end setListOfPoint()
	
	public ArrayList<PointF> getListOfPoint(){
		return this.arr_point;
	}// end getListOfPoint()
	
	/**
	 * The type defaults to 0, which matches none of the TYPE_ constants until setShapeType is
	 * called.
	 */
	private int typeOfShape;
	
	
	public void setShapeType(int type){
		typeOfShape = type;
	}// end setShapeType()
	
	public int getShapeType(){
		return typeOfShape;
	}// end getShapeType()

}
