/*
 * Checks the launcher screen under Robolectric: its full-screen window and banner, the links
 * started by its images, the start button's setup of the image loader and saves directory, and the
 * rating dialog shown on back.
 */
package com.ixbera.photoglassframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.ixbera.photoglassframes.photowonders.extend.Supporter;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	static final String MARKET = "market://details?id=com.ixbera.photoglassframes";

	WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

	@After
	public void tearDown() {
		// Only the start test sets the loader up, so it is destroyed only when it has been set up.
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
	}

	Intent tap(int id) {
		activity.findViewById(id).performClick();
		// The intent the click started, or null when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void opensFullScreenWithTheBanner() {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(((ViewGroup) activity.findViewById(R.id.adViewwc)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		Intent intent = tap(R.id.gif_imageView1);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
	}

	@Test
	public void startSetsUpAndOpensTheEditor() {
		Intent intent = tap(R.id.gallery);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(ImageLoader.getInstance().isInited());
		assertTrue(new File(Supporter.PATH_DIR_SAVES).isDirectory());
		// The welcome screen finishes once it starts the editor.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateOpensTheMarketPage() {
		assertEquals(MARKET, tap(R.id.rate).getDataString());
	}

	AlertDialog back() {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog must stay open until a button is used; a touch outside does not close it.
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		return dialog;
	}

	@Test
	public void backAsksForARatingAndOkOpensTheMarket() {
		back().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutAStoreRateDoesNothingAndOkStillCloses() {
		// Makes startActivity fail for any intent that no installed activity handles, as on a
		// device without a store app.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.rate).performClick();
		// The failed start neither crashes nor finishes the screen.
		assertFalse(activity.isFinishing());
		back().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// OK finishes the screen even though its store intent cannot start.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancleClosesTheDialogAndTheScreen() {
		AlertDialog dialog = back();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(dialog.isShowing());
		// Cancel starts nothing and still finishes the screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}
}
