/*
 * A plain mutable holder of three strings, given through the constructor and then read or replaced
 * through getters and setters. No checks are made, so null or empty values are kept as given.
 */
package com.ixbera.photoglassframes.processing;

public class InfoMoreapp {
	private String nameapp;
	private String urlimage;
	private String urlapp;
	

	public String getNameapp() {
		return nameapp;
	}

	public void setNameapp(String nameapp) {
		this.nameapp = nameapp;
	}

	public String getUrlimage() {
		return urlimage;
	}

	public void setUrlimage(String urlimage) {
		this.urlimage = urlimage;
	}

	public String getUrlapp() {
		return urlapp;
	}

	public void setUrlapp(String urlapp) {
		this.urlapp = urlapp;
	}

	/**
	 * This is the only constructor, so all three values must be supplied when the object is
	 * created.
	 */
	public InfoMoreapp(String nameapp, String urlimage, String urlapp) {
		super();
		this.nameapp = nameapp;
		this.urlimage = urlimage;
		this.urlapp = urlapp;
	}

}
