/*
 * A leaf scene object that draws its layout's quad centred on mPosition without rotation. Its
 * capacity of 0 lets it hold no children.
 */
package mobilebyth2.game.opengl;

import javax.microedition.khronos.opengles.GL10;

/**
 * A layout's picture drawn centred on mPosition.
 */
public class OpenGLSprite extends OpenGLObject {
	public OpenGLVector mPosition = new OpenGLVector();
	protected OpenGLSpriteLayout mLayout;

	public OpenGLSprite(int x, int y, OpenGLSpriteLayout layout) {
		super(0);
		mLayout = layout;
		mPosition.set(x, y);
	}

	@Override
	public void draw(GL10 gl) {
		mLayout.draw(gl, mPosition.x, mPosition.y, 0);
	}
}
