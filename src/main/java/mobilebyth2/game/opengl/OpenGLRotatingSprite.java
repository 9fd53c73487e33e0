/*
 * Draws like OpenGLSprite but hands mRotation to the layout, which turns the quad about its
 * centre.
 */
package mobilebyth2.game.opengl;

import javax.microedition.khronos.opengles.GL10;

/**
 * A sprite drawn turned about its centre by mRotation degrees.
 */
public class OpenGLRotatingSprite extends OpenGLSprite {
	/**
	 * In degrees. Positive values turn clockwise on screen, since the projection points y
	 * downward.
	 */
	public float mRotation = 0;

	public OpenGLRotatingSprite(int x, int y, OpenGLSpriteLayout layout) {
		super(x, y, layout);
	}

	@Override
	public void draw(GL10 gl) {
		mLayout.draw(gl, mPosition.x, mPosition.y, mRotation);
	}
}
