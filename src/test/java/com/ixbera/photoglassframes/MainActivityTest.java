/*
 * Drives the editor under Robolectric the way the app reaches it: the welcome screen's start
 * button sets things up, and the intent it starts builds MainActivity. Native graphics mode lets
 * the tests render the picture area and read real pixel colours, so frame, photo and transparent
 * gaps show as colour. Helpers find views by their child index in the layout and pop the intents
 * and popups the activity started, so a layout change moves what they find.
 */
package com.ixbera.photoglassframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixbera.photoglassframes.photowonders.extend.Supporter;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/**
	 * Fill colour of every test photo; a pixel of this colour means the photo shows there.
	 */
	static final int PHOTO = Color.rgb(250, 250, 250);

	MainActivity activity = openEditor();
	ViewGroup picture = (ViewGroup) activity.findViewById(R.id.main_rlPicture);

	static MainActivity openEditor() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		welcome.findViewById(R.id.gallery).performClick();
		// Built from the intent the welcome screen started, so the image loader and directories
		// are already set up.
		return Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
	}

	@After
	public void tearDown() {
		// Each test sets the loader up again through the start button, so it is torn down after
		// every test.
		ImageLoader.getInstance().destroy();
	}

	/** The editor's buttons in their row: Gallery, Camera, Sticker, Save. */
	View button(int index) {
		// The picture area's parent holds the button row as its third child.
		return ((ViewGroup) ((ViewGroup) picture.getParent()).getChildAt(2)).getChildAt(index);
	}

	void pickFrame(int position) {
		// The strip's only child is the row with one view per frame; a click goes through
		// onItemClick.
		ViewGroup strip = (ViewGroup) activity.findViewById(R.id.main_lvFrames);
		((ViewGroup) strip.getChildAt(0)).getChildAt(position).performClick();
	}

	int pixel(int x, int y) {
		// Idling runs pending main-thread work, such as the loader's asynchronous display, before
		// drawing.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap shown = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
		picture.draw(new Canvas(shown));
		return shown.getPixel(x, y);
	}

	RelativeLayout.LayoutParams box() {
		return (RelativeLayout.LayoutParams) activity.findViewById(R.id.main_imgPhoto).getLayoutParams();
	}

	static Uri writePhoto(String path) throws Exception {
		// A 40x30 photo forces the cut to scale and crop, and PNG keeps the exact colour.
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(PHOTO);
		FileOutputStream out = new FileOutputStream(path);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return Uri.fromFile(new File(path));
	}

	void answer(int button, int resultCode, Intent data) {
		button(button).performClick();
		// Answers the request the click started with the given code and data, as the other app
		// would.
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, resultCode, data);
	}

	@Test
	public void theStripShowsEveryFrameAndATapShowsIt() {
		assertEquals(12, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_lvFrames)).getChildAt(0)).getChildCount());
		pickFrame(4);
		assertEquals(Color.parseColor("#3949AB"), pixel(0, 0));
		// frames4 (1.5f): the box at 17%, 58% of the square picture area.
		int side = picture.getWidth();
		assertEquals(side, picture.getHeight());
		assertEquals((int) Math.ceil(side * 17 / 100.0), box().leftMargin);
		assertEquals((int) Math.ceil(side * 58 / 100.0), box().topMargin);
	}

	@Test
	public void aPhotoIsCutToTheBoxShapeAndFollowsTheFrame() throws Exception {
		pickFrame(0);
		answer(0, Activity.RESULT_OK, new Intent().setData(writePhoto(Supporter.PATH_DIR_ROOT + "gallery.png")));
		RelativeLayout.LayoutParams oval = box();
		// The oval's centre shows the photo, while a point just inside the box's corner lies
		// outside the ellipse, so the frame's colour shows there.
		assertEquals(PHOTO, pixel(oval.leftMargin + oval.width / 2, oval.topMargin + oval.height / 2));
		assertEquals(Color.parseColor("#E53935"), pixel(oval.leftMargin + 1, oval.topMargin + 1));

		pickFrame(4);
		// The same photo is cut again to frame 4's rectangle, which fills the box's corner.
		assertEquals(PHOTO, pixel(box().leftMargin + 1, box().topMargin + 1));
		pickFrame(2);
		// frames2 (1.3f) is a polygon whose first point lies at 39%, 1% of its box.
		assertEquals(Color.parseColor("#8E24AA"), pixel(box().leftMargin + 1, box().topMargin + box().height / 2 - 5));
		assertEquals(PHOTO, pixel(box().leftMargin + box().width / 2, box().topMargin + box().height / 2));
	}

	@Test
	public void theCameraPhotoArrivesAndACancelledPickChangesNothing() throws Exception {
		pickFrame(4);
		// Older targets have a file: output turned into a MediaStore URI, which needs the media
		// provider that Robolectric lacks.
		activity.getApplicationInfo().targetSdkVersion = 30;
		button(1).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Writing the photo at the temporary path checks the requested output URI and also leaves
		// the picture there, as the camera would.
		assertEquals(writePhoto(Supporter.PATH_TEMPORARY_PICTURE), output);
		// The camera result carries no data; the activity reads the file instead.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		int inBox = pixel(box().leftMargin + 1, box().topMargin + 1);
		assertEquals(PHOTO, inBox);

		// Cancelled picks from both buttons must leave the box's pixel as it was.
		answer(0, Activity.RESULT_CANCELED, null);
		answer(1, Activity.RESULT_CANCELED, null);
		assertEquals(inBox, pixel(box().leftMargin + 1, box().topMargin + 1));
	}

	static Bitmap decode(String file) throws Exception {
		return BitmapFactory.decodeStream(new FileInputStream(file));
	}

	PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void aPickedStickerIsAddedAndNoneWithoutAPick() {
		int views = picture.getChildCount();
		button(2).performClick();
		// The sticker row is the popup content's first child; tapping a sticker closes the popup
		// and adds exactly one view.
		ViewGroup stickers = (ViewGroup) ((ViewGroup) latestPopup().getContentView()).getChildAt(0);
		assertEquals(3, stickers.getChildCount());
		stickers.getChildAt(1).performClick();
		assertEquals(views + 1, picture.getChildCount());

		button(2).performClick();
		// Dismissing without a pick leaves the result empty, so no view is added.
		latestPopup().dismiss();
		assertEquals(views + 1, picture.getChildCount());
	}

	/** SavePopUp's buttons: Save, Share, Wallpaper. */
	View saveButton(int index) {
		// Each call opens a new save popup, whose second child is the button row.
		button(3).performClick();
		return ((ViewGroup) ((ViewGroup) latestPopup().getContentView()).getChildAt(1)).getChildAt(index);
	}

	@Test
	public void saveWritesThePictureUnderTheTypedNameOrTheDate() throws Exception {
		pickFrame(4);
		View save = saveButton(0);
		((EditText) latestPopup().getContentView().findViewById(R.id.save_txtName)).setText("my glass frame");
		save.performClick();
		// Spaces in the typed name become underscores, and .png is added.
		Bitmap saved = decode(Supporter.PATH_DIR_SAVES + "my_glass_frame.png");
		assertEquals(picture.getWidth(), saved.getWidth());
		assertEquals(Color.parseColor("#3949AB"), saved.getPixel(0, 0));

		save = saveButton(0);
		// With no name typed, the hint becomes the name under the same underscore rule.
		String hint = ((EditText) latestPopup().getContentView().findViewById(R.id.save_txtName)).getHint().toString();
		save.performClick();
		assertTrue(new File(Supporter.PATH_DIR_SAVES + hint.replace(" ", "_") + ".png").isFile());
	}

	@Test
	public void shareSendsThePictureToAChooser() throws Exception {
		saveButton(1).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared file holds the whole picture area, not only the photo.
		assertEquals(picture.getWidth(), decode(stream.getPath()).getWidth());
	}

	@Test
	public void theThirdButtonSetsTheWallpaper() {
		saveButton(2).performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(picture.getWidth(), wallpaper.getWidth());
		// A non-zero corner pixel shows that the frame was drawn rather than left blank.
		assertNotEquals(0, wallpaper.getPixel(0, 0));
	}
}
