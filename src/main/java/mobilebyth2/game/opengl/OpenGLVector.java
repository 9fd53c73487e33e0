/*
 * A mutable screen point in pixels; set writes both coordinates together.
 */
package mobilebyth2.game.opengl;

/**
 * A point on the screen, in pixels, y growing downward.
 */
public class OpenGLVector {
	public float x;
	public float y;

	public OpenGLVector() {
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
