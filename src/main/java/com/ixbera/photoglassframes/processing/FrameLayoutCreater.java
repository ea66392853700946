/*
 * Turns a frame key into the placement and shape of the photo area inside that frame. getFrameData
 * picks a hard-coded box (width, height, left, top, each a percentage) and either a shape type or
 * a list of points by key. It then scales the four numbers by Supporter's ratio and pattern size
 * and packs them into RelativeLayout.LayoutParams inside a new IF_ShapeLayout. The class holds no
 * state, so every call builds fresh objects that callers may change.
 */
package com.ixbera.photoglassframes.processing;

import android.graphics.PointF;
import android.widget.RelativeLayout;

import com.ixbera.photoglassframes.photowonders.extend.IF_ShapeLayout;
import com.ixbera.photoglassframes.photowonders.extend.Supporter;

import java.util.ArrayList;

public class FrameLayoutCreater 
{
	/**
	 * Maps a frame key to the box where the photo sits. Keys are compared with exact float ==, so
	 * only the literals used in FrameCreater match, and 1.11f is a different key from 1.1f. An
	 * unknown key gives a 0x0 box at the top-left corner, TYPE_CUSTOM, with no points.
	 */
	public IF_ShapeLayout getFrameData(float input)
	{
		IF_ShapeLayout ret = new IF_ShapeLayout();
		double x = 0;
		double y = 0;
		double w = 0; 
		double h = 0;
		// Keys that supply a point list keep TYPE_CUSTOM. TYPE_OVAL and TYPE_RECT are set only by
		// keys that add no points.
		int type = IF_ShapeLayout.TYPE_CUSTOM;
		
		// This list stays empty for oval, rectangle and unknown keys, and IF_ShapeLayout then
		// receives the empty list rather than null.
		ArrayList<PointF> lpoint = new ArrayList<PointF>();
		
		// Each branch only assigns the four percentages and the shape. All scaling happens once
		// after the chain, so a new key needs only a new branch here.
		if(input == 1.1f)
		{
			w = 50;
			h = 33;
			x = 38;
			y = 53;
			type = IF_ShapeLayout.TYPE_OVAL;
		}
		else if(input == 1.2f)
		{
			w = 45;
			h = 34;
			x = 51;
			y = 39;
			type = IF_ShapeLayout.TYPE_OVAL;
		}
		else if(input == 1.3f)
		{
			w = 57;
			h = 48;
			x = 30;
			y = 44;
			
			// Point coordinates stay within 0..100 on both axes and are passed on unscaled; only
			// the box values go through the ratio and pattern-size math below.
			lpoint.add(new PointF(39, 1));
			lpoint.add(new PointF(36, 10));
			lpoint.add(new PointF(10, 31));
			lpoint.add(new PointF(0, 52));
			lpoint.add(new PointF(0, 82));
			lpoint.add(new PointF(20, 88));
			lpoint.add(new PointF(36, 93));
			lpoint.add(new PointF(41, 92));
			lpoint.add(new PointF(41, 87));
			lpoint.add(new PointF(63, 98));
			lpoint.add(new PointF(88, 98));
			lpoint.add(new PointF(99, 84));
			lpoint.add(new PointF(83, 71));
			lpoint.add(new PointF(78, 62));
			lpoint.add(new PointF(71, 51));
			lpoint.add(new PointF(69, 4));
			lpoint.add(new PointF(55, 5));
			lpoint.add(new PointF(50, 1));
			lpoint.add(new PointF(41, 1));
		}
		else if(input == 1.4f)
		{
			w = 70;
			h = 42;
			x = 17;
			y = 47;
			lpoint.add(new PointF(25, 7));
			lpoint.add(new PointF(9, 26));
			lpoint.add(new PointF(0, 51));
			lpoint.add(new PointF(0, 74));			
			lpoint.add(new PointF(5, 93));
			lpoint.add(new PointF(96, 92));
			lpoint.add(new PointF(100, 74));
			lpoint.add(new PointF(100, 51));
			lpoint.add(new PointF(90, 26));
			lpoint.add(new PointF(78, 10));			
			lpoint.add(new PointF(67, 2));
			lpoint.add(new PointF(33, 2));
		}
		else if(input == 1.5f)
		{
			w = 62;
			h = 31;
			x = 17;
			y = 58;
			type = IF_ShapeLayout.TYPE_RECT;
		}
		else if(input == 1.6f)
		{
			w = 37;
			h = 50;
			x = 59;
			y = 50;
			
			lpoint.add(new PointF(21, 1));
			lpoint.add(new PointF(0, 16));
			lpoint.add(new PointF(0, 92));			
			lpoint.add(new PointF(20, 99));
			lpoint.add(new PointF(82,99));
			lpoint.add(new PointF(100, 93));
			lpoint.add(new PointF(100, 15));
			lpoint.add(new PointF(80, 1));
			lpoint.add(new PointF(50, 1));		
		}
		else if(input == 1.7f)
		{
			w = 45;
			h = 47;
			x = 9;
			y = 27;
			
			type = IF_ShapeLayout.TYPE_RECT;
		}
		else if(input == 1.8f)
		{
			w = 53;
			h = 48;
			x = 40;
			y = 52;
			
			lpoint.add(new PointF(11, 1));
			lpoint.add(new PointF(0, 38));
			lpoint.add(new PointF(0, 70));	
			lpoint.add(new PointF(6, 86));
			lpoint.add(new PointF(22,94));
			lpoint.add(new PointF(50, 99));
			lpoint.add(new PointF(76, 96));
			lpoint.add(new PointF(94, 86));
			lpoint.add(new PointF(100, 72));
			lpoint.add(new PointF(100, 38));
			lpoint.add(new PointF(92, 16));
			lpoint.add(new PointF(88, 2));
			lpoint.add(new PointF(16, 2));	
		}
		else if(input == 1.9f)
		{
			w = 70;
			h = 38;
			x = 14;
			y = 4;
			
			type = IF_ShapeLayout.TYPE_RECT;
		}
		else if(input == 1.11f)
		{
			w = 56;
			h = 35;
			x = 4;
			y = 59;
		
			
			lpoint.add(new PointF(21, 3));
			lpoint.add(new PointF(10, 8));
			lpoint.add(new PointF(0, 24));	
			lpoint.add(new PointF(0, 48));
			lpoint.add(new PointF(7,68));
			lpoint.add(new PointF(23, 90));
			lpoint.add(new PointF(31, 98));
			lpoint.add(new PointF(71, 98));
			lpoint.add(new PointF(89, 76));
			lpoint.add(new PointF(100, 50));
			lpoint.add(new PointF(99, 21));
			lpoint.add(new PointF(94, 11));
			lpoint.add(new PointF(85, 5));
			lpoint.add(new PointF(66, 2));
			lpoint.add(new PointF(35, 2));	
		}
		else if(input == 1.12f)
		{
			w = 62;
			h = 46;
			x = 34;
			y = 4;
			
			type = IF_ShapeLayout.TYPE_RECT;
		}
		else if(input == 1.13f)
		{
			w = 46;
			h = 34;
			x = 8;
			y = 48;
			
			type = IF_ShapeLayout.TYPE_OVAL;
		}


		// Ratio scaling comes first, then conversion from percent to pixels, so each value becomes
		// ceil(SIZE * v * RATIO / 100). For key 1.1f with a ratio of 1 and a pattern width of 480,
		// w = ceil(480 * 50 / 100) = 240 and x = ceil(480 * 38 / 100) = ceil(182.4) = 183.
		x = x * Supporter.RATIO_SCALED_WIDTH;
		y = y * Supporter.RATIO_SCALED_HEIGHT;		
		w = w * Supporter.RATIO_SCALED_WIDTH;
		h = h * Supporter.RATIO_SCALED_HEIGHT;
		
		// Values above are percentages of the pattern size
		w = Math.ceil((Supporter.SIZE_PATTERN_WIDTH * w) / 100);
		h = Math.ceil((Supporter.SIZE_PATTERN_HEIGHT * h) / 100);	
		
		// Rounding up means a fractional margin moves the box one pixel right or down rather than
		// left or up.
		x = Math.ceil((Supporter.SIZE_PATTERN_WIDTH * x) / 100);
		y = Math.ceil((Supporter.SIZE_PATTERN_HEIGHT * y) / 100);
		
		// Math.ceil has already made each value whole, so the int casts only drop a zero fraction.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((int)w, (int)h);
		param.leftMargin = (int)x;
		param.topMargin = (int)y;		
		
	
		// These values are attached after rounding, so the returned object holds pixel sizes and
		// margins, not percentages.
		ret.setShapeType(type);
		ret.setListOfPoint(lpoint);
		ret.setLayoutParams(param);
		return ret;
	}
}
