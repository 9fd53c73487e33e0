/*
 * Robolectric tests of the framework's rules: how OpenGLObject.step removes children, how textures
 * reload per surface, and how OpenGLString aligns and hides. GL calls go to GL10StandIn, whose
 * recorded call strings the glyphs helper parses.
 */
package mobilebyth2.game.opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.GL10StandIn;
import trial.megaslotmachine.byth2.R;

/** The rules of the sprite framework that the game rests on. */
@RunWith(RobolectricTestRunner.class)
public class OpenGLTest {

	@Test
	public void childrenMarkedToDieLeaveAtTheNextStepAndTheOthersKeepTheirOrder() {
		OpenGLObject parent = new OpenGLObject(4);
		OpenGLObject[] children = new OpenGLObject[4];
		for (int i = 0; i < 4; i++)
			assertSame(children[i] = new OpenGLObject(), parent.addObject(children[i]));
		children[1].mDie = true;
		children[2].mDie = true;
		assertEquals(4, parent.count());
		// Children 1 and 2 die, so 0 and 3 remain, in slots 0 and 1.
		parent.step(0.1f);
		assertEquals(2, parent.count());
		assertSame(children[0], parent.childAt(0));
		assertSame(children[3], parent.mChilds[1]);
	}

	@Test
	public void texturesLoadAgainWithEachNewSurface() {
		OpenGLSurfaceView view = new OpenGLSurfaceView(RuntimeEnvironment.getApplication());
		OpenGLSpriteLayout layout = new OpenGLSpriteLayout(view, 51, 128, R.drawable.volume_button, 0, 0, 51, 128);
		GL10StandIn gpu = new GL10StandIn();
		gpu.start(view, 320, 470);
		int first = layout.mTexture;
		gpu.start(view, 320, 470);
		// The name after the first start must be nonzero, and a second start must replace it.
		assertTrue(first != 0 && layout.mTexture != first);
	}

	/** The x of each glyph drawn, in order. */
	private static List<Float> glyphs(OpenGLString string) {
		GL10StandIn gpu = new GL10StandIn();
		string.draw(gpu.gl);
		List<Float> xs = new ArrayList<Float>();
		for (String call : gpu.calls)
			if (call.startsWith("glTranslatef"))
				xs.add(Float.parseFloat(call.substring(call.indexOf('[') + 1).split(", ")[0]));
		return xs;
	}

	@Test
	public void stringsAlignOnTheirXLineByLineAndHide() {
		OpenGLSurfaceView view = new OpenGLSurfaceView(RuntimeEnvironment.getApplication());
		// The constructor takes lastChar before firstChar, so this is 0 to 222, with padding 2 in
		// opaque red.
		OpenGLFont font = new OpenGLFont(view, 30, Typeface.MONOSPACE, 222, 0, 2, 255, 0, 0, 255);
		Paint paint = new Paint();
		paint.setTypeface(Typeface.MONOSPACE);
		paint.setTextSize(30);
		// In monospace every digit has the same advance, so this equals the line width that
		// OpenGLFont.draw sums.
		float width = paint.measureText("100");
		assertTrue(width > 0);

		float left = glyphs(new OpenGLString(font, "100", 200, 50, 0)).get(0);
		// Centring shifts the first glyph back by half the line width, and right alignment by the
		// whole width.
		assertEquals(left - width / 2, glyphs(new OpenGLString(font, "100", 200, 50, 1)).get(0), 0.01);
		assertEquals(left - width, glyphs(new OpenGLString(font, "100", 200, 50, 2)).get(0), 0.01);

		// right-aligned lines all end at x
		List<Float> lines = glyphs(new OpenGLString(font, "1\n100", 200, 50, 2));
		// One glyph on the first line plus three on the second.
		assertEquals(4, lines.size());
		// The lone "1" and the last "0" of "100" share an x because both lines end at 200 and
		// monospace digits are equally wide.
		assertEquals(lines.get(0), lines.get(3), 0.01);

		OpenGLString hidden = new OpenGLString(font, "", 200, 50, 0);
		hidden.setAndHide("100");
		// A hidden string issues no translate at all.
		assertEquals(0, glyphs(hidden).size());
		hidden.set("100");
		assertEquals(3, glyphs(hidden).size());
	}
}
