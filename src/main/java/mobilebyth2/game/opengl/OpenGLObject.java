/*
 * A scene-tree node holding its children in a fixed array sized at construction, 16 by default.
 * step drops the children whose mDie is set and steps the rest recursively; draw draws them in
 * order. Leaves override draw to render.
 */
package mobilebyth2.game.opengl;

import javax.microedition.khronos.opengles.GL10;

/**
 * A node of the scene. Its children are kept in mChilds in the order they were added, stepped and
 * drawn in that order.
 */
public class OpenGLObject {
	public OpenGLObject[] mChilds;
	public boolean mDie = false;
	private int mCount = 0;

	public OpenGLObject() {
		this(16);
	}

	public OpenGLObject(int maxChilds) {
		mChilds = new OpenGLObject[maxChilds];
	}

	/**
	 * The array never grows: adding more than maxChilds children throws
	 * ArrayIndexOutOfBoundsException. Sprites and strings pass 0, so they take no children at all.
	 */
	public OpenGLObject addObject(OpenGLObject child) {
		mChilds[mCount++] = child;
		return child;
	}

	public int count() {
		return mCount;
	}

	public OpenGLObject childAt(int index) {
		return mChilds[index];
	}

	/**
	 * Children marked to die leave here; the others are stepped and keep their order.
	 */
	public void step(float secondsElapsed) {
		// Take four children where 1 and 2 die: 0 and 3 move to slots 0 and 1, slots 2 and 3 end
		// null, and the count becomes 2.
		int kept = 0;
		for (int i = 0; i < mCount; i++) {
			OpenGLObject child = mChilds[i];
			// Each slot is cleared before it is refilled, so no reference is left behind past the
			// new count.
			mChilds[i] = null;
			if (!child.mDie) {
				child.step(secondsElapsed);
				mChilds[kept++] = child;
			}
		}
		mCount = kept;
	}

	public void draw(GL10 gl) {
		for (int i = 0; i < mCount; i++)
			mChilds[i].draw(gl);
	}
}
