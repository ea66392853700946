/*
 * Keeps a fixed list of twelve frame entries, each pairing a float key with an image file name,
 * built once by the constructor. Entries are read by list index, at random or by name; the keys
 * are the same values FrameLayoutCreater.getFrameData branches on.
 */
package com.ixbera.photoglassframes.processing;

import com.ixbera.photoglassframes.photowonders.extend.IF_FrameInfo;

import java.util.ArrayList;
import java.util.Random;

public class FrameCreater
{
	private ArrayList<IF_FrameInfo> arr;
	public FrameCreater()
	{
		arr = new ArrayList<IF_FrameInfo>();
		this.init();
	}
	
	public IF_FrameInfo getFrameInfo(int position)
	{
		return arr.get(position);
	}
	
	public IF_FrameInfo get_random()
	{
		Random rand = new Random();
		// The bound is 0 to size-1; init always fills the list, so nextInt never receives zero.
		int index = rand.nextInt(arr.size());
		return arr.get(index);
	}
	
	/**
	 * Returns the first matching entry, or null if none matches.
	 */
	public IF_FrameInfo findByName(String title)
	{
		IF_FrameInfo ret = null;
		for(int i = 0; i < arr.size(); i++)
		{
			if(arr.get(i).getNameOfFrame().equals(title))
			{
				ret = arr.get(i);
				break;
			}
		}
		return ret;
	}
	
	private void init()
	{		
		arr.add(new IF_FrameInfo(1.1f, "frames0.png"));
		arr.add(new IF_FrameInfo(1.2f, "frames1.png"));
		arr.add(new IF_FrameInfo(1.3f, "frames2.png"));
		arr.add(new IF_FrameInfo(1.4f, "frames3.png"));
		arr.add(new IF_FrameInfo(1.5f, "frames4.png"));
		arr.add(new IF_FrameInfo(1.6f, "frames5.png"));
		arr.add(new IF_FrameInfo(1.7f, "frames6.png"));
		arr.add(new IF_FrameInfo(1.8f, "frames7.png"));
		arr.add(new IF_FrameInfo(1.9f, "frames8.png"));
		arr.add(new IF_FrameInfo(1.11f, "frames9.png"));
		arr.add(new IF_FrameInfo(1.12f, "frames11.png"));
		arr.add(new IF_FrameInfo(1.13f, "frames12.png"));
	}
}
