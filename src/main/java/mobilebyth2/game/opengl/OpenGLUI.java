/*
 * The base scene for OpenGLActivity: a 16-slot OpenGLObject with hooks for activation,
 * deactivation and touches, all empty here.
 */
package mobilebyth2.game.opengl;

import android.view.MotionEvent;

/**
 * The activity's scene: the surface view steps and draws it every frame and hands it the touches.
 */
public class OpenGLUI extends OpenGLObject {
	public OpenGLActivity mActivity;

	public OpenGLUI(OpenGLActivity activity) {
		mActivity = activity;
	}

	/** Called once the UI is set on the activity. */
	public void onActivate() {
	}

	/** Called when the activity ends. */
	public void onDeactivate() {
	}

	/**
	 * Returning false leaves the gesture unconsumed, so Android sends this view none of its later
	 * events.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
