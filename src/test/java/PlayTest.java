/*
 * Plays the game's levels frame by frame through taps and field writes on GameScreen. Stages
 * alternate: 0 is the objective, odd stages show the next mug target, even stages 2 to 10 are
 * levels, and 11 is the closing screen. State 3 is play, 4 is game over and 2 is the menu. The
 * helpers move the mug, run frames until a catch, and make a level's last catch.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Play from New Game, with the loop frozen and frames run one at a time. Scores are kept in a
 * file record store under a home folder of the test's own.
 */
public class PlayTest {

	private Emulator game;

	@BeforeClass
	public static void ownHome() throws Exception {
		// Set once for the class, before the first MIDlet starts, so the record store lives in a
		// fresh folder.
		System.setProperty("user.home", Files.createTempDirectory("sfb-home").toString());
	}

	@Before
	public void newGame() throws Exception {
		game = Emulator.toSoundPrompt("--rms", "file");
		game.tap(330, 210);
		game.set("drainCount", 0); // static: a new game on a fresh phone starts with no drain used
		game.tap(320, 170);
		assertEquals(3, game.state());
		// From here GameScreen changes only through taps, field writes and frame().
		game.freeze();
	}

	@After
	public void close() {
		game.close();
	}

	private Sprite sprite(String name) {
		return (Sprite) game.get(name);
	}

	/**
	 * Next moves stage 0 to 1 and Continue moves it to 2. The two frames after Continue start
	 * level 1.
	 */
	private void toLevel1() {
		game.tap(330, 345); // Next
		game.frame();
		game.tap(320, 225); // Continue
		game.frame();
		game.frame();
	}

	/**
	 * The arrows at x 40 and x 600 each move the mug one step. A tap past an edge leaves it in
	 * place, so the target must be an x the mug can reach.
	 */
	private void moveMugTo(int x) {
		while (sprite("mug").getX() > x) {
			game.tap(40, 180);
		}
		while (sprite("mug").getX() < x) {
			game.tap(600, 180);
		}
	}

	/** Runs frames until the drop falling into the mug is caught. */
	private void catchDrop() {
		int before = game.intField("dropsLeft");
		// At most 300 frames, so a missed drop fails the assert rather than hanging.
		for (int i = 0; i < 300 && game.intField("dropsLeft") == before; i++) {
			game.frame();
		}
		assertEquals("a catch", before - 1, game.intField("dropsLeft"));
	}

	/** Makes the next catch the level's last one, catches it and runs the frame after. */
	private void catchTheLevelsLastDrop() {
		moveMugTo(57);
		// Setting both counters to 1 makes this catch end the level.
		game.set("dropsLeft", 1);
		game.set("savedDrops", 1);
		catchDrop();
		game.frame();
	}

	@Test
	public void objectiveNextTargetContinueLevel1() {
		assertTrue(sprite("nextButton").isVisible());
		game.tap(330, 345);
		game.frame();
		assertEquals(1, game.intField("stage"));
		assertTrue(sprite("mugSize40x80").isVisible());
		game.tap(320, 225);
		game.frame();
		game.frame();
		assertEquals(2, game.intField("stage"));
		assertFalse(sprite("mugSize40x80").isVisible());
		assertEquals(10, game.intField("dropsLeft"));
		assertEquals(38, game.intField("uncollectedLimit"));
		assertTrue(sprite("mug").isVisible());
	}

	@Test
	public void arrowsMoveTheMugAndDropsAreCaughtOrMissed() {
		toLevel1();
		Sprite mug = sprite("mug");
		// A level starts with the mug at 287, and the mug moves no further than 57 and 517.
		assertEquals(287, mug.getX());
		moveMugTo(57);
		game.tap(40, 180);
		assertEquals(57, mug.getX());
		moveMugTo(517);
		game.tap(600, 180);
		assertEquals(517, mug.getX());

		moveMugTo(57);
		catchDrop();
		// A catch here scores 100 and brings the temperature to 45.0.
		assertEquals(100, game.intField("score"));
		assertEquals(9, game.intField("dropsLeft"));
		assertEquals(45.0, (Double) game.get("temperature"), 0);
		int misses = game.intField("uncollectedLimit");
		// A miss lowers uncollectedLimit by one.
		while (game.intField("uncollectedLimit") == misses) {
			game.frame();
		}
		assertEquals(misses - 1, game.intField("uncollectedLimit"));
	}

	@Test
	public void barrelDisabledAfterTwoCatchesInARowBackAt200Frames() {
		toLevel1();
		moveMugTo(57);
		catchDrop();
		assertTrue(sprite("drop1").isVisible());
		catchDrop();
		// The second catch in a row hides drop1 and shows disabled1. The drop returns exactly 200
		// frames later.
		assertFalse(sprite("drop1").isVisible());
		assertTrue(sprite("disabled1").isVisible());
		int frames = 0;
		while (!sprite("drop1").isVisible()) {
			game.frame();
			frames++;
		}
		assertEquals(200, frames);
		assertFalse(sprite("disabled1").isVisible());
	}

	@Test
	public void drainResetsTheTemperatureOnceAGame() {
		toLevel1();
		moveMugTo(57);
		catchDrop();
		// This taps the drain button at the bottom left.
		game.tap(30, 300);
		game.frame();
		assertEquals(50.0, (Double) game.get("temperature"), 0);
		assertTrue(sprite("mugSprite").isVisible());
		assertFalse(sprite("mug").isVisible());
		// Up to 40 frames for the drain animation to end, when drainCount becomes nonzero and
		// mugSprite is on frame 2.
		for (int i = 0; i < 40 && game.intField("drainCount") == 0; i++) {
			game.frame();
		}
		assertEquals(2, sprite("mugSprite").getFrame());
		game.frame();
		assertTrue(sprite("mug").isVisible());
		catchDrop();
		game.tap(30, 300);
		game.frame();
		// A second drain in the same game does nothing, so the temperature stays at 45.0.
		assertEquals(45.0, (Double) game.get("temperature"), 0);
	}

	@Test
	public void finishedLevelShowsNextTargetThenAFasterLevel2() {
		toLevel1();
		catchTheLevelsLastDrop();
		assertEquals(3, game.intField("stage"));
		assertTrue(sprite("mugSize40x70").isVisible());
		int score = game.intField("score");
		int missesLeft = game.intField("uncollectedLimit");
		game.tap(320, 225);
		game.frame();
		game.frame();
		assertEquals(4, game.intField("stage"));
		// The bonus is 50 per miss left plus 2000: with 30 misses left, 3500.
		assertEquals(score + 50 * missesLeft + 2000, game.intField("score"));
		assertEquals(52, game.intField("uncollectedLimit"));
		assertEquals(12, game.intField("dropsLeft"));
		int y = sprite("drop1").getY();
		game.frame();
		// Level 2 drops fall 5 pixels a frame.
		assertEquals(y + 5, sprite("drop1").getY());
	}

	@Test
	public void leavingTheBandEndsTheGameAndSavesTheTable() throws Exception {
		for (int i = 1; i <= 4; i++) {
			game.set("highScore" + i, 0); // other tests' games leave scores in the store
		}
		toLevel1();
		moveMugTo(425);
		catchDrop(); // a 0 degree drop: 25, below the band
		assertEquals(4, game.state());
		int[] table = table();
		// The single catch's 100 tops the zeroed table.
		assertEquals(100, table[0]);
		game.tap(600, 345);
		assertEquals(2, game.state());

		game.close();
		// A new MIDlet with the file store loads the same four scores.
		game = Emulator.toSoundPrompt("--rms", "file");
		assertArrayEquals(table, table());
	}

	private int[] table() {
		return new int[] { game.intField("highScore1"), game.intField("highScore2"), game.intField("highScore3"), game.intField("highScore4") };
	}

	@Test
	public void inGameBackPausesThenResumeOrNewGame() {
		toLevel1();
		moveMugTo(57);
		catchDrop();
		game.tap(600, 345);
		assertEquals(2, game.state());
		assertTrue((Boolean) game.get("paused"));
		game.tap(300, 100); // Resume, at the top of the paused menu
		assertEquals(3, game.state());
		assertEquals(2, game.intField("stage"));
		assertEquals(9, game.intField("dropsLeft"));
		game.tap(600, 345);
		game.tap(300, 140); // New Game
		assertEquals(3, game.state());
		assertEquals(0, game.intField("stage"));
		assertEquals(0, game.intField("score"));
	}

	@Test
	public void closingScreenContinueStartsANewGame() {
		game.tap(330, 345);
		game.frame();
		// Stage 9 is the target for the last level, 40x60.
		game.set("stage", 9);
		game.frame();
		assertTrue(sprite("mugSize40x60").isVisible());
		game.tap(320, 225);
		game.frame();
		game.frame();
		assertEquals(10, game.intField("stage"));
		catchTheLevelsLastDrop();
		assertEquals(11, game.intField("stage"));
		game.tap(320, 225);
		game.frame();
		game.frame();
		// Continue on the closing screen goes back to the objective without closing happyPlayer.
		assertEquals(0, game.intField("stage"));
		assertTrue(sprite("nextButton").isVisible());
		assertTrue(((Player) game.get("happyPlayer")).getState() != Player.CLOSED);
	}

	@Test
	public void eachLevelsBandEdges() {
		toLevel1();
		// Each row holds the stage, the low edge and the high edge. The edges count as inside: in
		// level 1, 40 and 80 keep play going, while 39.5 and 80.5 end the game.
		double[][] bands = { { 2, 40, 80 }, { 4, 40, 70 }, { 6, 30, 70 }, { 8, 30, 60 }, { 10, 40, 60 } };
		for (double[] band : bands) {
			double[][] cases = { { band[1], 3 }, { band[2], 3 }, { band[1] - 0.5, 4 }, { band[2] + 0.5, 4 } };
			for (double[] c : cases) {
				// These fields are reset before each case, so one case's game over does not carry
				// into the next.
				game.set("state", 3);
				game.set("stage", (int) band[0]);
				game.set("resetFlag", 0);
				game.set("stageInit", -1);
				game.set("temperature", c[0]);
				game.frame();
				assertEquals("level stage " + band[0] + " at " + c[0], (int) c[1], game.state());
			}
		}
	}

	@Test
	public void runningOutOfMissesEndsTheGame() {
		toLevel1();
		// With savedLimit 1, the misses run out within 200 frames, as the asserts check.
		game.set("savedLimit", 1);
		for (int i = 0; i < 200 && game.state() == 3; i++) {
			game.frame();
		}
		assertEquals(4, game.state());
		assertTrue(game.intField("uncollectedLimit") <= 0);
	}

	@Test
	public void highScoresInsertInOrder() {
		// The table starts at 900, 700, 500, 300. A score of 600 goes under 700 and pushes 300
		// out, a tie with 900 is kept beside it, and 200 changes nothing.
		int[][] cases = { // score, then the table after it
				{ 1000, 1000, 900, 700, 500 }, { 900, 900, 900, 700, 500 }, { 600, 900, 700, 600, 500 },
				{ 400, 900, 700, 500, 400 }, { 300, 900, 700, 500, 300 }, { 200, 900, 700, 500, 300 } };
		for (int[] c : cases) {
			game.set("highScore1", 900);
			game.set("highScore2", 700);
			game.set("highScore3", 500);
			game.set("highScore4", 300);
			game.set("score", c[0]);
			game.call("gameOver");
			assertArrayEquals("score " + c[0], new int[] { c[1], c[2], c[3], c[4] }, table());
		}
	}
}
