/*
 * Robolectric tests of Main's first-run agreement: each test builds the activity with launch, then
 * checks the agreement views, the i_agree.txt file that agreed reads back from app-private
 * storage, and whether GameView was started while Main finishes. The saved file carries the answer
 * between launches in one test, so a second launch sees the first click's result. The exit test
 * swaps in a SecurityManager that turns System.exit into an exception and restores the previous
 * one afterwards.
 */
package trial.megaslotmachine.byth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreement that Main shows before the game. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private static Main launch() {
		// setup runs create, start and resume, so Main has already chosen between showing the
		// agreement and opening the game.
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	private static String agreed() throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().openFileInput("i_agree.txt")) {
			return new String(in.readAllBytes());
		}
	}

	private static void assertGameOpened(Main main) {
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(GameView.class.getName(), started.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void firstLaunchShowsTheAgreement() {
		Main main = launch();
		String text = ((TextView) main.findViewById(R.id.AgreeText)).getText().toString();
		assertTrue(text.startsWith("END USER LICENSE AGREEMENT"));
		assertTrue(text.endsWith("AcmeApps"));
		assertEquals("I Agree", ((Button) main.findViewById(R.id.i_agree_button)).getText());
		assertEquals("I Don't Agree", ((Button) main.findViewById(R.id.I_Dont_Agree)).getText());
		// No activity was started, so the game stays closed until the user answers.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void iAgreeOpensTheGameNowAndAtTheNextLaunch() throws Exception {
		Main main = launch();
		main.findViewById(R.id.i_agree_button).performClick();
		assertEquals("true", agreed());
		assertGameOpened(main);

		Main again = launch();
		assertNull(again.findViewById(R.id.AgreeText));
		assertGameOpened(again);
	}

	private static class Exit extends SecurityException {
		final int status;

		Exit(int status) {
			this.status = status;
		}
	}

	@Test
	public void iDontAgreeSavesFalseAndEndsTheApp() throws Exception {
		Main main = launch();
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission keeps the test and Robolectric running while this
			// manager is installed.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			main.findViewById(R.id.I_Dont_Agree).performClick();
			fail("the app did not end");
		} catch (Exit exit) {
			assertEquals(0, exit.status);
		} finally {
			System.setSecurityManager(before);
		}
		// The file is read after the exit was caught, so Main must write "false" before it calls
		// exit.
		assertEquals("false", agreed());
	}

	@Test
	public void onlyTrueInTheFileSkipsTheAgreement() throws Exception {
		// The expected outcome is content.contains("TRUE"), so a padded, upper-case " TRUE \n"
		// opens the game, while "yes", "false" and an empty file show the agreement.
		for (String content : new String[] { " TRUE \n", "yes", "false", "" }) {
			try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("i_agree.txt", Context.MODE_PRIVATE)) {
				out.write(content.getBytes());
			}
			Main main = launch();
			boolean opened = shadowOf(main).getNextStartedActivity() != null;
			assertEquals(content, content.contains("TRUE"), opened);
			assertEquals(content, !opened, main.findViewById(R.id.AgreeText) != null);
		}
	}
}
