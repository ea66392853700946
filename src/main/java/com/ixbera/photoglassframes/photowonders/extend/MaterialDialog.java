package com.ixbera.photoglassframes.photowonders.extend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A dialog with a title, a message and two buttons. A button runs only its listener; the dialog
 * stays open until the listener dismisses it.
 */
public class MaterialDialog {

	private AlertDialog dialog;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;

	public MaterialDialog(Context context) {
		dialog = new AlertDialog.Builder(context).create();
	}

	public MaterialDialog setTitle(CharSequence title) {
		dialog.setTitle(title);
		return this;
	}

	public MaterialDialog setMessage(CharSequence message) {
		dialog.setMessage(message);
		return this;
	}

	public MaterialDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
		positiveListener = listener;
		return this;
	}

	public MaterialDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
		negativeListener = listener;
		return this;
	}

	public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public MaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
		dialog.setOnDismissListener(listener);
		return this;
	}

	public void show() {
		dialog.show();
		// Set after show, when the buttons exist, so that a click no longer dismisses by itself.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
