/*
 * End-to-end tests of the slot game. Each builds a Game from a chosen score file, then steps
 * frames and taps at fractions of the screen. It checks private fields, the saved score text,
 * sounds played, the toast and which textures a frame bound. Reel results and the wheel's stop are
 * forced by writing random1 to random3 and wheelRandom. Single rules such as check_won run by
 * reflection to tabulate pays and wheel segments.
 */
package trial.megaslotmachine.byth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** The game as Main opens it, its frames played by the GL10 stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

	private static int font(Game game, String string) {
		// Follows the string to its font's atlas layout and texture name, so drew can tell whether
		// that text was drawn.
		return (Integer) Game.field(Game.field(Game.field(Game.field(game.view.mTheGame, string), "mFont"), "mLayout"), "mTexture");
	}

	@Test
	public void gameStart() throws Exception {
		// With no file the game starts with credit 1000, win 0 and bet 100.
		Game game = Game.settled(null);
		assertEquals("Loading.. Please wait !", ShadowToast.getTextOfLatestToast());
		assertEquals("1000", game.text("strTotalCredit"));
		assertEquals("0", game.text("strWinnerPay"));
		assertEquals("100", game.text("strBet"));
		for (String layout : new String[] { "slotskin_Layout", "slot_reelLayout", "paylineLayout" })
			assertTrue(layout, game.drew(game.texture(layout)));
		assertTrue(game.drew(font(game, "strTotalCredit")));
		// The evaluation screen stays undrawn while the trial has not expired.
		assertFalse(game.drew(game.texture("evaluation_Layout")));
	}

	@Test
	public void spinTakesTheBetStopsTheReelsInTurnAndPays() throws Exception {
		Game game = Game.settled(null);
		int credit = 1000;
		// left spin button, then right; the reels are set while turning to BAR1 BAR1 BAR1, then to one CHERRY
		for (int[] spin : new int[][] { { 1, 4, 4, 4, 1000 }, { game.width - 1, 6, 1, 3, 100 } }) {
			// Read before the tap, since every spin adds the bet of 100 to total_bet.
			int totalBet = game.<Integer>get("total_bet") + 100, totalWin = game.get("total_win");
			game.sounds().clearPlayed();
			game.tap(spin[0], game.height - 1);
			credit -= 100;
			assertEquals(credit, (int) game.get("total_credit"));
			// The saved format is "bet ; win ; credit " with a trailing space, so the first spin
			// saves "100 ; 0 ; 900 ".
			assertEquals(totalBet + " ; " + totalWin + " ; " + credit + " ", game.saved());
			assertTrue(game.sounds().wasResourcePlayed(R.raw.spin));
			// Written after the tap, while the reels turn, so the stops land on these values.
			game.set("random1", spin[1]);
			game.set("random2", spin[2]);
			game.set("random3", spin[3]);
			// The first reel stops while the other two still turn; then the second stops while the
			// third turns.
			game.until(() -> !game.<Boolean>get("spin1"), 4);
			assertTrue(game.<Boolean>get("spin2") && game.<Boolean>get("spin3"));
			game.until(() -> !game.<Boolean>get("spin2"), 4);
			assertTrue(game.get("spin3"));
			game.until(() -> game.get("check_winning"), 4);
			game.frame();
			assertTrue(game.sounds().wasResourcePlayed(R.raw.hit1));
			credit += spin[4];
			assertEquals(credit, (int) game.get("total_credit"));
			// After the first pay the file reads "100 ; 1000 ; 1900 ", after the second "200 ;
			// 1100 ; 1900 ".
			assertEquals(totalBet + " ; " + (totalWin + spin[4]) + " ; " + credit + " ", game.saved());
			assertEquals("" + spin[4], game.text("strWinnerPay"));
			assertEquals("" + credit, game.text("strTotalCredit"));
		}
	}

	@Test
	public void betButtonCyclesTheBet() throws Exception {
		Game game = Game.settled(null);
		for (String bet : new String[] { "200", "300", "100" }) {
			// 0.6 of the width on the bottom row cycles the bet from 100 to 200, 300 and back to
			// 100.
			game.tap(game.width * 0.6f, game.height - 1);
			assertEquals(bet, game.text("strBet"));
		}
		assertTrue(game.sounds().wasResourcePlayed(R.raw.bet));
	}

	@Test
	public void bonusWheelTurnsStopsAndPaysSegmentTimesBet() throws Exception {
		// Bet 1000, win 0 and credit 1000 saved. From here a left spin lands on WHEELX WHEEL
		// WHEELX, which wins the wheel.
		Game game = Game.settled("1000 ; 0 ; 1000 ");
		game.spin(1);
		assertEquals(Arrays.asList(13, 14, 13), Arrays.asList(game.get("random1"), game.get("random2"), game.get("random3")));
		assertTrue(game.get("got_wheel"));
		assertTrue(game.drew(game.texture("wheelbutton_Layout")));
		assertTrue(game.drew(game.texture("wheelholderLayout")));

		// A tap at the lower left starts the wheel turning.
		game.tap(game.width / 10, game.height * 0.78f);
		assertTrue(game.get("spin_wheel"));
		// wheelRandom 5 ends free turning at 13, an odd angle: the wheel creeps on to the 1000 segment's middle
		game.set("wheelRandom", 5);
		// Allows up to 40 s of frames for the wheel to stop and pay.
		game.until(() -> !game.<Boolean>get("got_wheel"), 40);
		assertEquals(0f, game.<Float>get("degree"), 0);
		int pay = game.get("winner");
		// Segment 1000 times the bet of 100.
		assertEquals(100000, pay);
		// total_bet becomes 1000 + 100 = 1100, and credit 1000 - 100 + 100000 = 100900.
		assertEquals("1100 ; " + pay + " ; " + (900 + pay) + " ", game.saved());
		assertEquals("bet 100 x = " + pay, game.text("strInfoText"));
	}

	@Test
	public void volumePanelRaisesLowersAndCloses() throws Exception {
		Game game = Game.settled(null);
		AudioManager audio = game.view.getSystemService(AudioManager.class);
		// Starting at volume 5 makes each step countable.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		float x = game.width / 10;
		// The left edge at mid-height opens the panel; at a tenth of the width, 0.57 of the height
		// raises, 0.72 lowers and 0.63 closes.
		game.tap(1, game.height / 2);
		assertTrue(game.get("volumebutton"));
		game.tap(x, game.height * 0.57f);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		game.tap(x, game.height * 0.72f);
		game.tap(x, game.height * 0.72f);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		game.tap(x, game.height * 0.63f);
		assertFalse(game.get("volumebutton"));
	}

	@Test
	public void nextSongCyclesTheTracksAndASpinPlaysTheSelectedOne() throws Exception {
		Game game = Game.settled(null);
		ShadowSoundPool sounds = game.sounds();
		// Each tap on the right edge at mid-height plays the next track; the fourth tap wraps back
		// to music1.
		for (int track : new int[] { R.raw.music1, R.raw.song1, R.raw.spin, R.raw.music1 }) {
			sounds.clearPlayed();
			game.tap(game.width - 1, game.height / 2);
			assertTrue(sounds.wasResourcePlayed(track));
		}
		sounds.clearPlayed();
		// A spin then plays the selected track, music1, instead of the spin sound.
		game.tap(1, game.height - 1);
		assertTrue(sounds.wasResourcePlayed(R.raw.music1));
		assertFalse(sounds.wasResourcePlayed(R.raw.spin));
	}

	@Test
	public void bankPanelSlidesAndShowsTheStatistics() throws Exception {
		// total_bet 300, total_win 200 and credit 1900; the statistics text starts hidden.
		Game game = Game.settled("300 ; 200 ; 1900 ");
		assertNull(game.text("strStatistic"));
		// 0.3 of the width on the bottom row slides the bank panel in, and the text must appear
		// within 3 s.
		game.tap(game.width * 0.3f, game.height - 1);
		game.until(() -> game.text("strStatistic") != null, 3);
		assertEquals("Total credit = 1900\nDisplayable = 1900\nTotal bet = 300\nTotal won = 200\n", game.text("strStatistic"));
		game.frame();
		assertTrue(game.drew(font(game, "strStatistic")));

		// a drag to the left in the upper part slides the panel back
		game.touch(MotionEvent.ACTION_DOWN, game.width / 2, game.height * 0.35f);
		// A drag from half the width to a quarter at 35% height sets move_right, and the next
		// frame hides the text again.
		game.touch(MotionEvent.ACTION_MOVE, game.width / 4, game.height * 0.35f);
		assertTrue(game.get("move_right"));
		game.frame();
		assertNull(game.text("strStatistic"));
	}

	@Test
	public void trialExpiredShowsOnlyTheEvaluationScreen() throws Exception {
		// total_bet 5100 with credit 500; two frames are enough for expired to be set.
		Game game = new Game("5100 ; 0 ; 500 ");
		game.frame();
		game.frame();
		assertTrue(game.get("expired"));
		// In OpenGLSpriteLayout.draw the pop comes seven calls after the bind, so the evaluation
		// picture went through one complete sprite draw in the last frame.
		assertTrue(game.gpu.calls.get(game.gpu.calls.lastIndexOf("glBindTexture [3553, " + game.texture("evaluation_Layout") + "]") + 7).startsWith("glPopMatrix"));
		for (String layout : new String[] { "slotskin_Layout", "slot_reelLayout", "paylineLayout" })
			assertFalse(layout, game.drew(game.texture(layout)));
		assertFalse(game.drew(font(game, "strTotalCredit")));
		// The credit and bet strings are hidden as well.
		assertNull(game.text("strTotalCredit"));
		assertNull(game.text("strBet"));

		// The left spin button takes no bet now: total_bet stays 5100.
		game.tap(1, game.height - 1);
		assertEquals(5100, (int) game.get("total_bet"));
		// The bottom middle opens a VIEW intent with the market search address checked below.
		game.tap(game.width / 2, game.height - 1);
		Intent market = shadowOf(game.view).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=example_publisher", market.getDataString());
	}

	@Test
	public void scoreIsReadAtTheNextStartInEitherFormat() throws Exception {
		// Three fields in order: bet, win, credit.
		Game game = Game.settled("1200 ; 800 ; 600 ");
		assertEquals(Arrays.asList(1200, 800, 600), Arrays.asList(game.get("total_bet"), game.get("total_win"), game.get("total_credit")));
		assertEquals("600", game.text("strTotalCredit"));

		// A single number is the older format, read as credit with bet and win at zero.
		Game older = new Game("1500\n");
		assertEquals(Arrays.asList(0, 0, 1500), Arrays.asList(older.get("total_bet"), older.get("total_win"), older.get("total_credit")));

		// an empty file, as a save cut short leaves it, keeps the starting credit
		Game empty = new Game("");
		assertEquals(1000, (int) empty.get("total_credit"));
	}

	@Test
	public void paytable() throws Exception {
		// Rules run directly on the fields here, so no frames or settling are needed.
		Game game = new Game(null);
		// reel values 1 to 15, bet, pay, 1 where the wheel is won
		int[][] cases = {
				{ 1, 3, 5, 100, 0, 0 }, // blanks
				{ 4, 4, 4, 100, 1000, 0 }, // BAR1 x3
				{ 8, 4, 4, 100, 300, 0 }, // mixed bars
				{ 10, 10, 10, 300, 12000, 0 }, // BAR3 x3, times 3
				{ 2, 4, 4, 200, 4000, 0 }, // 2X with BAR1 BAR1, times 2
				{ 12, 8, 10, 100, 900, 0 }, // 3X with two different bars
				{ 10, 2, 12, 100, 24000, 0 }, // BAR3 2X 3X
				{ 6, 1, 1, 100, 100, 0 }, // one CHERRY
				{ 1, 6, 6, 100, 200, 0 }, // two
				{ 6, 6, 6, 100, 300, 0 }, // three
				{ 6, 12, 1, 100, 600, 0 }, // CHERRY with 3X
				{ 6, 6, 2, 100, 600, 0 }, // two CHERRY with 2X
				{ 12, 12, 12, 100, 1000000, 0 }, // 3X x3
				{ 2, 2, 2, 100, 100000, 0 }, // 2X x3
				{ 12, 2, 2, 100, 50000, 0 }, // 3X 2X 2X
				{ 14, 14, 14, 100, 10000, 0 }, // WHEEL x3 pays, no wheel
				{ 14, 2, 12, 100, 60000, 0 }, // WHEEL 2X 3X
				{ 13, 14, 13, 100, 0, 1 }, // WHEELX WHEEL WHEELX
				{ 15, 15, 14, 100, 0, 1 }, // 15 reads as WHEELX
				{ 14, 14, 12, 100, 30000, 0 }, // WHEEL WHEEL 3X
		};
		// Each case clears winner, checkwondone and got_wheel so the previous case leaves nothing
		// behind. It then runs image_translate before check_won.
		for (int[] c : cases) {
			game.set("random1", c[0]);
			game.set("random2", c[1]);
			game.set("random3", c[2]);
			game.set("bet", c[3]);
			game.set("winner", 0);
			game.set("checkwondone", false);
			game.set("got_wheel", false);
			game.rule("image_translate");
			game.rule("check_won");
			String which = Arrays.toString(c);
			// The failure message names the whole case row.
			assertEquals(which, c[4], (int) game.get("winner"));
			assertEquals(which, c[5] == 1, game.get("got_wheel"));
		}
	}

	@Test
	public void wheelSegments() throws Exception {
		Game game = new Game(null);
		// degree, segment
		int[][] cases = { { 0, 1000 }, { 8, 1000 }, { 360, 1000 }, { -9, 1000 }, { 9, 500 }, { 26, 500 }, { 27, 20 },
				{ 350, 500 }, { 332, 200 }, { 300, 20 }, { 280, 100 }, { 270, 50 }, { 190, 50 }, { 100, 100 } };
		for (int[] c : cases) {
			// degree is written as a float; Check_winning on the reel-spin object turns it into
			// wheelpay.
			game.set("degree", (float) c[0]);
			game.rule("Check_winning");
			// The cases pin the boundaries: 8 is still 1000 and 9 already 500, -9 and 360 also
			// give 1000, 26 gives 500 and 27 gives 20.
			assertEquals("degree " + c[0], c[1], (int) Game.field(game.view.mTheGame.mSlotMachineMoveReelSpin, "wheelpay"));
		}
	}

	@Test
	public void displayableCredit() throws Exception {
		Game game = new Game(null);
		// Credit up to 100000000 shows unchanged. Above that the cases match the remainder after
		// 100000000: 100000001 shows 1 and 250000000 shows 50000000. A negative credit shows
		// unchanged.
		int[][] cases = { { 1000, 1000 }, { 100000000, 100000000 }, { 100000001, 1 }, { 250000000, 50000000 }, { -5, -5 } };
		for (int[] c : cases) {
			game.set("total_credit", c[0]);
			// check_displayable belongs to the view, and rule picks that owner by name.
			game.rule("check_displayable");
			assertEquals(c[1], (int) game.get("displayable"));
		}
	}
}
