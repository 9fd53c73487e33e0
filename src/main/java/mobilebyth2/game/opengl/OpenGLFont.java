/*
 * Paints one character range of a typeface into a bitmap atlas laid out as a near-square grid,
 * then draws strings glyph by glyph as textured quads cut from it. The constructor measures each
 * character's advance and sizes every cell to the widest glyph plus padding. It paints the glyphs
 * and asks OpenGLSpriteLayout for one texture-coordinate quad per cell. draw reuses the layout's
 * cell-sized vertex quad with those coordinates. The layout registers itself with the surface
 * view, so the atlas uploads with each new surface.
 */
package mobilebyth2.game.opengl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A glyph texture of the characters firstChar to lastChar in one typeface, pixel size and colour.
 * Each glyph has a cell of its own, padded by padding pixels on every side so that its neighbours
 * do not bleed into it.
 */
public class OpenGLFont {
	private final int mFirstChar;
	private final int mLastChar;
	private final int mPadding;
	private final int mCellWidth;
	private final int mCellHeight;
	private final float[] mWidths;
	private final FloatBuffer[] mGlyphs;
	private final OpenGLSpriteLayout mLayout;

	public OpenGLFont(OpenGLSurfaceView view, int size, Typeface typeface, int lastChar, int firstChar, int padding,
			int red, int green, int blue, int alpha) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(typeface);
		paint.setTextSize(size);
		paint.setARGB(alpha, red, green, blue);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		mFirstChar = firstChar;
		mLastChar = lastChar;
		mPadding = padding;
		// Both ends count: the test's font from 0 to 222 holds 223 glyphs.
		int count = lastChar - firstChar + 1;
		mWidths = new float[count];
		float widest = 0;
		for (int i = 0; i < count; i++) {
			mWidths[i] = paint.measureText(String.valueOf((char) (firstChar + i)));
			widest = Math.max(widest, mWidths[i]);
		}
		mCellWidth = (int) Math.ceil(widest) + 2 * padding;
		// The height runs from ascent, which is negative, down to descent, plus padding above and
		// below.
		mCellHeight = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * padding;
		// For 223 glyphs there are ceil(sqrt 223) = 15 columns and (223 + 14) / 15 = 15 rows. The
		// row count rounds up so a part-filled last row still fits.
		int columns = (int) Math.ceil(Math.sqrt(count));
		Bitmap atlas = Bitmap.createBitmap(columns * mCellWidth, (count + columns - 1) / columns * mCellHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(atlas);
		// Putting the baseline at padding minus ascent below the cell top places the glyph's
		// ascent line exactly padding pixels into the cell.
		for (int i = 0; i < count; i++)
			canvas.drawText(String.valueOf((char) (firstChar + i)), i % columns * mCellWidth + padding,
					i / columns * mCellHeight + padding - metrics.ascent, paint);
		// The layout's own region is just the first cell; its mVertices, a cell-sized quad centred
		// on the origin, serves every glyph.
		mLayout = new OpenGLSpriteLayout(view, mCellWidth, mCellHeight, atlas, 0, 0, mCellWidth, mCellHeight);
		mGlyphs = new FloatBuffer[count];
		for (int i = 0; i < count; i++)
			mGlyphs[i] = mLayout.texCoords(i % columns * mCellWidth, i / columns * mCellHeight, mCellWidth, mCellHeight);
	}

	/**
	 * Draws text with its top at y, each "\n" starting a line below. align 0 starts the lines at
	 * x, 1 centres them on x, 2 ends them at x. Characters outside the font are left out.
	 */
	void draw(GL10 gl, String text, float x, float y, int align) {
		for (String line : text.split("\n")) {
			float width = 0;
			for (char c : line.toCharArray())
				if (c >= mFirstChar && c <= mLastChar)
					width += mWidths[c - mFirstChar];
			// align 0 leaves left at x, 1 moves it back by half the line width and 2 by the whole
			// width. For a width of 54 at x 200 that gives 200, 173 and 146.
			float left = x - width * align / 2;
			for (char c : line.toCharArray())
				if (c >= mFirstChar && c <= mLastChar) {
					// The quad is centred, so half a cell is added. Taking off the padding puts
					// the glyph's origin at left and its top at y.
					mLayout.draw(gl, left - mPadding + mCellWidth / 2f, y - mPadding + mCellHeight / 2f, 0,
							mLayout.mVertices, mGlyphs[c - mFirstChar]);
					// The pen moves by the measured advance, not the cell width, so neighbouring
					// cells overlap in their padding.
					left += mWidths[c - mFirstChar];
				}
			// The next line starts lower by the unpadded cell height, ceil(descent - ascent).
			y += mCellHeight - 2 * mPadding;
		}
	}
}
