/*
 * Acts as its own renderer. It owns the root OpenGLObject for scene objects, the list of layouts
 * whose textures must be uploaded, and the frame clock. GLSurfaceView calls onSurfaceCreated,
 * onSurfaceChanged and onDrawFrame on its rendering thread, while onTouchEvent runs on the UI
 * thread and goes to mUI. mUI must be set through OpenGLActivity.setUI before the first frame or
 * touch.
 */
package mobilebyth2.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL surface, its own renderer. Each frame it steps its own objects and the UI by the seconds
 * since the last frame, then draws its objects under the UI. Positions are screen pixels with y
 * growing downward, as the touch coordinates are.
 */
public class OpenGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
	OpenGLUI mUI;
	private final OpenGLObject mObjects = new OpenGLObject();
	private final ArrayList<OpenGLSpriteLayout> mLayouts = new ArrayList<OpenGLSpriteLayout>();
	private long mLastFrame;

	public OpenGLSurfaceView(Context context) {
		super(context);
		setRenderer(this);
	}

	public OpenGLObject addObject(OpenGLObject object) {
		return mObjects.addObject(object);
	}

	/** Layouts are made before any surface exists; their textures load with each new surface. */
	void addLayout(OpenGLSpriteLayout layout) {
		mLayouts.add(layout);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUI.onTouchEvent(event);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// A source factor of GL_ONE suits colours already multiplied by alpha, as the bitmaps
		// GLUtils uploads are.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Every draw supplies both a vertex array and a texture array, so both client states stay
		// on.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		for (OpenGLSpriteLayout layout : mLayouts)
			layout.loadTexture(gl);
		// Resetting the clock keeps the first frame after a new surface from stepping by the whole
		// gap, such as ten paused seconds.
		mLastFrame = System.currentTimeMillis();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Top 0 and bottom height give one unit per pixel with y pointing down; on 320 x 470 the
		// bottom-right corner is (320, 470).
		gl.glOrthof(0, width, height, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public void onDrawFrame(GL10 gl) {
		long now = System.currentTimeMillis();
		// A gap of 16 ms steps everything by 0.016 s.
		float seconds = (now - mLastFrame) / 1000f;
		mLastFrame = now;
		mObjects.step(seconds);
		mUI.step(seconds);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// With the depth test off, draw order alone decides overlap, so the UI drawn last lies on
		// top.
		mObjects.draw(gl);
		mUI.draw(gl);
	}
}
