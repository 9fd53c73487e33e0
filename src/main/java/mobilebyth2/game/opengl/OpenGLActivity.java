/*
 * Owns the OpenGLSurfaceView built in onCreate and passes the activity lifecycle on to it and to
 * the current OpenGLUI. setUI writes into that view, so it can only run after onCreate.
 */
package mobilebyth2.game.opengl;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity drawn by OpenGL ES through mGLSurfaceView. It sets no content view: the subclass
 * places mGLSurfaceView in its own layout.
 */
public class OpenGLActivity extends Activity {
	public OpenGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new OpenGLSurfaceView(this);
	}

	/**
	 * The view gets ui as its scene before onActivate runs, so the hook already finds itself
	 * installed.
	 */
	public void setUI(OpenGLUI ui) {
		mGLSurfaceView.mUI = ui;
		ui.onActivate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLSurfaceView.onResume();
	}

	@Override
	protected void onPause() {
		// Rendering pauses before the activity does, and on resume it restarts only after
		// super.onResume.
		mGLSurfaceView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mGLSurfaceView.mUI.onDeactivate();
		super.onDestroy();
	}
}
