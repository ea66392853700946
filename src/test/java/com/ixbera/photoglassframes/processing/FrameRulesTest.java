/*
 * Checks, without a screen, the rules that map a frame key to its box, shape and points, and the
 * catalogue's lookups by name and index.
 */
package com.ixbera.photoglassframes.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.ixbera.photoglassframes.photowonders.extend.IF_ShapeLayout;
import com.ixbera.photoglassframes.photowonders.extend.Supporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameRulesTest {

	static IF_ShapeLayout frameData(float key) {
		// Each call first fixes the shared statics to a 510-pixel square at scale 1, so the
		// expected pixel boxes do not depend on the device.
		Supporter.SIZE_PATTERN_WIDTH = Supporter.SIZE_PATTERN_HEIGHT = 510;
		Supporter.RATIO_SCALED_WIDTH = Supporter.RATIO_SCALED_HEIGHT = 1;
		return new FrameLayoutCreater().getFrameData(key);
	}

	static void assertBox(IF_ShapeLayout shape, int left, int top, int width, int height) {
		RelativeLayout.LayoutParams box = shape.getLayoutParams();
		assertEquals(left, box.leftMargin);
		assertEquals(top, box.topMargin);
		assertEquals(width, box.width);
		assertEquals(height, box.height);
	}

	@Test
	public void keysGiveTheirBoxesShapesAndPoints() {
		IF_ShapeLayout oval = frameData(1.1f);
		assertEquals(IF_ShapeLayout.TYPE_OVAL, oval.getShapeType());
		assertTrue(oval.getListOfPoint().isEmpty());
		// 38%, 53%, 50% and 33% of 510, each rounded up.
		assertBox(oval, 194, 271, 255, 169);

		IF_ShapeLayout polygon = frameData(1.11f);
		assertEquals(IF_ShapeLayout.TYPE_CUSTOM, polygon.getShapeType());
		assertEquals(15, polygon.getListOfPoint().size());
		// Points stay in percent of the box, which showPhoto scales, rather than in pixels.
		assertEquals(21f, polygon.getListOfPoint().get(0).x, 0f);
		assertBox(polygon, 21, 301, 286, 179);

		assertEquals(IF_ShapeLayout.TYPE_RECT, frameData(1.5f).getShapeType());
	}

	@Test
	public void anUnknownKeyGivesAnEmptyCustomBox() {
		IF_ShapeLayout unknown = frameData(2f);
		assertEquals(IF_ShapeLayout.TYPE_CUSTOM, unknown.getShapeType());
		assertTrue(unknown.getListOfPoint().isEmpty());
		// An unknown key gives a zero-sized box with no points.
		assertBox(unknown, 0, 0, 0, 0);
	}

	@Test
	public void theCatalogueMissesUnknownNamesAndEndsAtTwelve() {
		FrameCreater frames = new FrameCreater();
		assertEquals(1.13f, frames.findByName("frames12.png").getFrameID(), 0f);
		assertNull(frames.findByName("frames10.png"));
		// The AssertionError is reached only if getFrameInfo(12) returns, so an
		// IndexOutOfBoundsException is the passing path.
		try {
			frames.getFrameInfo(12);
			throw new AssertionError("no frame 12");
		} catch (IndexOutOfBoundsException expected) {
		}
	}
}
