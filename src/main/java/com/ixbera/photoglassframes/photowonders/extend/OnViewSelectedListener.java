/*
 * Callback that reports a selection as an int position.
 */
package com.ixbera.photoglassframes.photowonders.extend;

public interface OnViewSelectedListener {

	public void onSelected(int position);
}
