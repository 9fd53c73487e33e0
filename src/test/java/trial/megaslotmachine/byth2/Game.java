/*
 * Opens the real game through Robolectric. It writes or removes the score file, builds Main, taps
 * "I Agree" when present, launches the GameView that Main requested, and starts GL10StandIn on its
 * surface at the screen size. Tests then step frames, send touches, and read or write the private
 * fields and rules of the view and its scene by reflection. After every frame or touch, the work
 * the game posted to the main looper runs, so its effects can be checked at once.
 */
package trial.megaslotmachine.byth2;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.Display;
import android.view.MotionEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;

import device.GL10StandIn;

/**
 * The start run: opens the game as the program does, from Main through "I Agree", on a files
 * folder made as the device's, and plays the GL thread's part with the stand-in.
 */
class Game {
	static final File DATA = new File("/data/data/trial.megaslotmachine.byth2/files");
	/**
	 * GameViewTest reads this file back after a bet and after a payout.
	 */
	static final File SCORE = new File(DATA, "myscore.txt");

	final GameView view;
	final GL10StandIn gpu = new GL10StandIn();
	final int width;
	final int height;

	/** score: the line myscore.txt holds before the start, or null for no file. */
	Game(String score) throws Exception {
		DATA.mkdirs();
		// Deleting first makes null really mean no file, whatever an earlier test left there.
		SCORE.delete();
		if (score != null)
			Files.write(SCORE.toPath(), score.getBytes());
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// The button is tapped only when Main's layout has one; either way, the activity Main
		// started next is the one opened.
		if (main.findViewById(R.id.i_agree_button) != null)
			main.findViewById(R.id.i_agree_button).performClick();
		// GameView is built from the intent Main started rather than a fresh one.
		view = Robolectric.buildActivity(GameView.class, shadowOf(main).getNextStartedActivity()).setup().get();
		Display display = view.getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		// Tap positions in the tests are fractions of these sizes.
		height = display.getHeight();
		gpu.start(view.mGLSurfaceView, width, height);
	}

	/** The next frame, recorded alone, then what the game posted to the UI thread. */
	void frame() throws InterruptedException {
		// Clearing first means drew and the recorded calls speak for this frame alone.
		gpu.calls.clear();
		gpu.frames(view.mGLSurfaceView, 1);
		// Runs what the frame posted to the UI thread before the test looks.
		shadowOf(getMainLooper()).idle();
	}

	/** Frames until done holds; fails past seconds of play. */
	void until(BooleanSupplier done, int seconds) throws InterruptedException {
		// done is checked before each frame, so a condition that already holds costs no frame. The
		// budget is counted as frames times FRAME_MILLIS.
		for (int i = 0; !done.getAsBoolean(); i++) {
			if (i * GL10StandIn.FRAME_MILLIS > seconds * 1000L)
				throw new AssertionError("not done after " + seconds + " s");
			frame();
		}
	}

	/** Starts the game and waits until the reels have settled. */
	static Game settled(String score) throws Exception {
		Game game = new Game(score);
		// Waits up to 5 s of frames for first_time to turn false, then draws one more frame of the
		// settled state.
		game.until(() -> !game.<Boolean>get("first_time"), 5);
		game.frame();
		return game;
	}

	void touch(int action, float x, float y) {
		// Down time, event time and meta state are all 0. Sending it through dispatchTouchEvent
		// lets the view's onTouchEvent hand it to mUI.
		view.mGLSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		shadowOf(getMainLooper()).idle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	/** Taps a spin button, waits until the result is paid. */
	void spin(float x) throws InterruptedException {
		// Two pixels above the bottom edge, on the button row.
		tap(x, height - 2);
		// Allows up to 6 s; the extra frame lets the payout run.
		until(() -> get("check_winning"), 6);
		frame();
	}

	@SuppressWarnings("unchecked")
	<T> T get(String name) {
		// The cast is unchecked: the caller's type argument must match the field's type.
		return (T) field(view, name);
	}

	void set(String name, Object value) {
		try {
			// Writes the field on the view itself, finding it in the view's class or a superclass.
			field(view.getClass(), name).set(view, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The text of one of the UI's strings, null while hidden. */
	String text(String name) {
		Object string = field(view.mTheGame, name);
		// A hidden string reads as null, whatever text it still keeps.
		return (Boolean) field(string, "mHidden") ? null : (String) field(string, "mText");
	}

	/** Runs one of the game's rules: check_displayable of the game, the others of its reel-spin object. */
	void rule(String name) {
		// getDeclaredMethod looks only at the owner's own class, and setAccessible lets private
		// rules run.
		Object owner = name.equals("check_displayable") ? view : view.mTheGame.mSlotMachineMoveReelSpin;
		try {
			Method method = owner.getClass().getDeclaredMethod(name);
			method.setAccessible(true);
			method.invoke(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	ShadowSoundPool sounds() {
		return shadowOf((SoundPool) field(field(view, "mSoundManager"), "mSoundPool"));
	}

	/** The texture name of one of the UI's sprite layouts. */
	int texture(String layout) {
		return (Integer) field(field(view.mTheGame, layout), "mTexture");
	}

	/** Whether the last frame bound the texture. */
	boolean drew(int texture) {
		// Only binds in the frame last recorded count, since frame clears the calls first.
		return gpu.calls.contains("glBindTexture [3553, " + texture + "]");
	}

	String saved() throws Exception {
		return new String(Files.readAllBytes(SCORE.toPath()));
	}

	static Object field(Object owner, String name) {
		try {
			return field(owner.getClass(), name).get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		// Walks up through the superclasses, so inherited fields such as mTexture or mHidden are
		// found. The nearest class with a matching name wins.
		for (Class<?> c = type; c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f;
				}
		throw new NoSuchFieldException(name);
	}
}
