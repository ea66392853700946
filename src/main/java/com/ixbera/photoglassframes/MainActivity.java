/*
 * Runs the editor: a frame strip picks the frame, the gallery or camera supplies a photo, a popup
 * adds stickers, and a save popup calls back into onSave, onShare or onSetWallPaper. Picking a
 * frame loads its image and its box, then cuts the current photo again to fit that box, so photo
 * and frame change independently. The photo Bitmap and the current shape are the shared state:
 * showPhoto reads both and does nothing until a photo arrives. Save, share and wallpaper all
 * render the picture area view itself, so frame, cut photo and stickers come out in their drawn
 * order.
 */
package com.ixbera.photoglassframes;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixbera.photoglassframes.photowonders.extend.IF_FrameInfo;
import com.ixbera.photoglassframes.photowonders.extend.IF_ShapeLayout;
import com.ixbera.photoglassframes.photowonders.extend.ImageOnlyAdapter;
import com.ixbera.photoglassframes.photowonders.extend.OnResultProcessListener;
import com.ixbera.photoglassframes.photowonders.extend.Supporter;
import com.ixbera.photoglassframes.processing.FrameCreater;
import com.ixbera.photoglassframes.processing.FrameLayoutCreater;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Editor screen: the photo sits in the box of the chosen frame, cut to the box's shape, with the
 * stickers on top. WelcomeActivity sets up Supporter and BitmapLoader before it starts this screen.
 */
public class MainActivity extends Activity implements OnItemClickListener, OnResultProcessListener {

	FrameCreater frameCreater = new FrameCreater();
	/**
	 * Box and shape of the shown frame. Each showFrame replaces it, and showPhoto reads it.
	 */
	IF_ShapeLayout shape;
	RelativeLayout rlPicture;
	ImageView imgFrame;
	ImageView imgPhoto;
	/**
	 * The picked photo, kept uncut so that a newly picked frame can cut it again; null until the
	 * first pick.
	 */
	Bitmap photo;
	/**
	 * The latest sticker popup; its dismiss listener reads this field to get the pick.
	 */
	StickerSelecterPopUp stickerPopUp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_main);
		rlPicture = (RelativeLayout) findViewById(R.id.main_rlPicture);
		imgFrame = (ImageView) findViewById(R.id.main_imgFrame);
		imgPhoto = (ImageView) findViewById(R.id.main_imgPhoto);

		// The picture area is a square as wide as the screen, and the frames' percentages apply to
		// it unscaled.
		Supporter.SIZE_PATTERN_WIDTH = Supporter.SIZE_PATTERN_HEIGHT = Supporter.SIZE_SCREEN_WIDTH;
		Supporter.RATIO_SCALED_WIDTH = Supporter.RATIO_SCALED_HEIGHT = 1;
		rlPicture.getLayoutParams().height = Supporter.SIZE_PATTERN_HEIGHT;

		ArrayList<String> paths = new ArrayList<String>();
		// One strip entry for each catalogue index from 0 to 11; index 12 is past the catalogue's
		// end.
		for (int i = 0; i < 12; i++)
			paths.add("assets://" + frameCreater.getFrameInfo(i).getFrameImagePath());
		HorizontalListView lvFrames = (HorizontalListView) findViewById(R.id.main_lvFrames);
		lvFrames.setAdapter(new ImageOnlyAdapter(this, paths));
		lvFrames.setOnItemClickListener(this);

		// Opens on a random frame with an empty box, because photo is still null.
		showFrame(frameCreater.get_random());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The strip position is the catalogue index, as built in onCreate.
		showFrame(frameCreater.getFrameInfo(position));
	}

	private void showFrame(IF_FrameInfo frame) {
		imgFrame.setImageBitmap(ImageLoader.getInstance().loadImageSync("assets://" + frame.getFrameImagePath()));
		// The frame's ID selects its box, given in pixels of the square area.
		shape = new FrameLayoutCreater().getFrameData(frame.getFrameID());
		imgPhoto.setLayoutParams(shape.getLayoutParams());
		// Cuts the kept photo again so it follows the new box.
		showPhoto();
	}

	/**
	 * Fills the frame's box with the middle of the photo and cuts it to the box's shape.
	 */
	private void showPhoto() {
		if (photo == null)
			return;
		int w = shape.getLayoutParams().width;
		int h = shape.getLayoutParams().height;
		Path path = new Path();
		// The clip path uses the box's own coordinates, 0,0 to w,h, because the cut bitmap is
		// exactly box-sized and the layout params place it.
		if (shape.getShapeType() == IF_ShapeLayout.TYPE_OVAL)
			path.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
		else if (shape.getShapeType() == IF_ShapeLayout.TYPE_RECT)
			path.addRect(0, 0, w, h, Path.Direction.CW);
		else {
			// The points are percentages of the box.
			ArrayList<PointF> points = shape.getListOfPoint();
			for (int i = 0; i < points.size(); i++) {
				// For a 200x100 box, the point (39, 1) becomes (78, 1). An empty point list leaves
				// an empty path, which clips everything away.
				float x = points.get(i).x * w / 100, y = points.get(i).y * h / 100;
				if (i == 0)
					path.moveTo(x, y);
				else
					path.lineTo(x, y);
			}
		}
		// The larger ratio makes the photo cover the whole box, as a centre crop. Example: a
		// 255x169 box and a 40x30 photo give scale max(6.375, 5.63) = 6.375, so the source region
		// is 40 by (int) 26.5 = 26.
		float scale = Math.max((float) w / photo.getWidth(), (float) h / photo.getHeight());
		int cropW = (int) (w / scale), cropH = (int) (h / scale);
		// Centres the crop; in that example left = 0 and top = (30 - 26) / 2 = 2.
		int left = (photo.getWidth() - cropW) / 2, top = (photo.getHeight() - cropH) / 2;
		Bitmap cut = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(cut);
		// Clipping before drawing leaves the pixels outside the shape transparent, so the frame
		// shows through there.
		canvas.clipPath(path);
		canvas.drawBitmap(photo, new Rect(left, top, left + cropW, top + cropH), new Rect(0, 0, w, h),
				new Paint(Paint.FILTER_BITMAP_FLAG));
		imgPhoto.setImageBitmap(cut);
	}

	public void clickGallery(View v) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
				Supporter.REQUEST_GALLERY);
	}

	public void clickCamera(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the shot to this fixed file rather than returning it, so
		// onActivityResult reads the same file for REQUEST_CAMERA.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Supporter.PATH_TEMPORARY_PICTURE)));
		startActivityForResult(intent, Supporter.REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick leaves the shown photo as it is.
		if (resultCode != RESULT_OK)
			return;
		// Any request other than the camera is read as a gallery pick, whose content URI comes in
		// the result data.
		Uri uri = requestCode == Supporter.REQUEST_CAMERA ? Uri.fromFile(new File(Supporter.PATH_TEMPORARY_PICTURE))
				: data.getData();
		// ImageSize asks the loader to decode near the picture area's size rather than at full
		// resolution.
		photo = ImageLoader.getInstance().loadImageSync(uri.toString(),
				new ImageSize(Supporter.SIZE_PATTERN_WIDTH, Supporter.SIZE_PATTERN_HEIGHT));
		showPhoto();
	}

	public void clickSticker(View v) {
		stickerPopUp = new StickerSelecterPopUp(v, new OnDismissListener() {
			@Override
			public void onDismiss() {
				// The result stays "" when the popup closed without a pick.
				String path = stickerPopUp.getResult();
				if (path.length() == 0)
					return;
				ImageView sticker = new ImageView(MainActivity.this);
				sticker.setImageBitmap(ImageLoader.getInstance().loadImageSync("assets://" + path));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				// Each sticker starts centred and is added last, so it draws above the area's
				// earlier children.
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				rlPicture.addView(sticker, params);
			}
		});
		stickerPopUp.show();
	}

	public void clickSave(View v) {
		// The popup answers through OnResultProcessListener with onSave, onShare or
		// onSetWallPaper.
		new SavePopUp(v, this).show();
	}

	@Override
	public void onSave(String path) {
		String file = Supporter.PATH_DIR_SAVES + path;
		if (writePicture(file))
			Toast.makeText(this, "Saved to " + file, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onShare() {
		// Shares through the temporary file that the camera writes to; the photo is already a
		// Bitmap in memory, so the editor is unaffected.
		if (!writePicture(Supporter.PATH_TEMPORARY_PICTURE))
			return;
		Intent share = new Intent(Intent.ACTION_SEND).setType("image/png");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Supporter.PATH_TEMPORARY_PICTURE)));
		startActivity(Intent.createChooser(share, "Share picture"));
	}

	@Override
	public void onSetWallPaper() {
		try {
			WallpaperManager.getInstance(this).setBitmap(getPicture());
			Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(this, "Could not set the wallpaper", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The picture area as it is shown: frame, photo and stickers.
	 */
	private Bitmap getPicture() {
		// The bitmap takes the area's laid-out size, and draw renders its children in order,
		// stickers last.
		Bitmap picture = Bitmap.createBitmap(rlPicture.getWidth(), rlPicture.getHeight(), Bitmap.Config.ARGB_8888);
		rlPicture.draw(new Canvas(picture));
		return picture;
	}

	private boolean writePicture(String file) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect.
			getPicture().compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return true;
		} catch (IOException e) {
			Toast.makeText(this, "Could not write " + file, Toast.LENGTH_LONG).show();
			// Returning false makes the callers skip their success toast or the share.
			return false;
		}
	}
}
