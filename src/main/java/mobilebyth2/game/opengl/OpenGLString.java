/*
 * A leaf scene object holding text plus a hidden flag. draw passes the text to its font at a fixed
 * position and alignment unless the string is hidden. set and setAndHide both replace the text, so
 * a value can be kept current while off screen.
 */
package mobilebyth2.game.opengl;

import javax.microedition.khronos.opengles.GL10;

/**
 * A text drawn in a font at (x, y): align 0 left of x, 1 centred on x, 2 right of x.
 */
public class OpenGLString extends OpenGLObject {
	private final OpenGLFont mFont;
	private final int mX;
	private final int mY;
	private final int mAlign;
	private String mText;
	private boolean mHidden;

	public OpenGLString(OpenGLFont font, String text, int x, int y, int align) {
		super(0);
		mFont = font;
		mX = x;
		mY = y;
		mAlign = align;
		set(text);
	}

	public void set(String text) {
		mText = text;
		mHidden = false;
	}

	/** Keeps the text but draws nothing until the next set. */
	public void setAndHide(String text) {
		mText = text;
		mHidden = true;
	}

	@Override
	public void draw(GL10 gl) {
		if (!mHidden)
			mFont.draw(gl, mText, mX, mY, mAlign);
	}
}
