/*
 * Drives a surface view's renderer callbacks in tests, logging each GL10 call to calls instead of
 * drawing.
 */
package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import mobilebyth2.game.opengl.OpenGLSurfaceView;

/**
 * STAND-IN for the device's GPU and GL thread, for runs under Robolectric: no GPU is there and
 * nothing calls the renderer. gl answers every GL10 call by recording it in calls ("name [args]"),
 * glGenTextures with fresh texture names; nothing is drawn. start and frames play the GL thread's
 * part for a surface view.
 */
public class GL10StandIn implements InvocationHandler {
	/** The real time between two frames, as on a device drawing 30 frames a second. */
	public static final long FRAME_MILLIS = 33;

	public final List<String> calls = new ArrayList<String>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	private int mNextTexture = 1;

	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures"))
			for (int i = 0; i < (Integer) args[0]; i++)
				((int[]) args[1])[(Integer) args[2] + i] = mNextTexture++;
		calls.add(method.getName() + " " + Arrays.deepToString(args));
		// Every call returns null, where a real GL10 gives values such as glGetError's code.
		return null;
	}

	/** A new surface of width x height pixels. */
	public void start(OpenGLSurfaceView view, int width, int height) {
		view.onSurfaceCreated(gl, null);
		view.onSurfaceChanged(gl, width, height);
	}

	/** Draws count frames, FRAME_MILLIS of real time apart: the game counts time by the clock. */
	public void frames(OpenGLSurfaceView view, int count) throws InterruptedException {
		for (int i = 0; i < count; i++) {
			Thread.sleep(FRAME_MILLIS);
			view.onDrawFrame(gl);
		}
	}
}
