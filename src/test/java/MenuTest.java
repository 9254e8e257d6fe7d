/*
 * Drives the menus by tapping points on a 640x360 screen. The sound prompt's Yes at y 210 and No
 * at y 260 both lead to the main menu, state 2, and menuPage tells which page is up. Play is state
 * 3, and an unsupported width is state 6.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.After;
import org.junit.Test;

public class MenuTest {

	private Emulator game;

	@After
	public void close() {
		game.close();
	}

	/**
	 * The volume bar's frame is the level: 10 after Yes, 0 after No.
	 */
	private int volume() {
		return ((Sprite) game.get("volumeBar")).getFrame();
	}

	@Test
	public void soundPromptYesAndNoOpenTheMenu() throws Exception {
		game = Emulator.toSoundPrompt();
		game.tap(330, 210);
		assertEquals(2, game.state());
		assertEquals(0, game.intField("menuPage"));
		assertEquals(10, volume());
		// Settings asks again; No mutes and goes back to the menu
		game.tap(320, 210);
		assertEquals(2, game.intField("menuPage"));
		game.tap(330, 260);
		assertEquals(0, game.intField("menuPage"));
		assertEquals(0, volume());
	}

	@Test
	public void menuPagesAndBack() throws Exception {
		game = Emulator.toSoundPrompt();
		game.tap(330, 210);
		// Each row is x, y and the page expected. Back at 600,345 goes up one level: from
		// Objective or Controls to Help, and from the others to the main menu.
		int[][] taps = {
				{ 320, 210, 2 }, { 600, 345, 0 }, // Settings, Back
				{ 320, 250, 3 }, { 300, 170, 4 }, { 600, 345, 3 }, // Help, Objective, Back
				{ 300, 215, 5 }, { 600, 345, 3 }, { 600, 345, 0 }, // Controls, Back, Back
				{ 320, 290, 7 }, { 600, 345, 0 } }; // About, Back
		for (int[] tap : taps) {
			game.tap(tap[0], tap[1]);
			assertEquals("after " + tap[0] + "," + tap[1], tap[2], game.intField("menuPage"));
			assertEquals(2, game.state());
		}
		// New Game starts play at stage 0.
		game.tap(320, 170);
		assertEquals(3, game.state());
		assertEquals(0, game.intField("stage"));
	}

	@Test
	public void otherWidthPausesOnUnsupportedScreenUntil640() throws Exception {
		game = Emulator.toSoundPrompt();
		game.tap(330, 210);
		game.tap(320, 170);
		game.screen.sizeChanged(800, 360);
		game.screen.sizeChanged(800, 360); // MicroEmulator tells a new size twice
		assertEquals(6, game.state());
		Thread.sleep(1000); // the loop idles meanwhile
		// Returning to 640 wide brings back the menu, not play. Resume then lets frameCount rise
		// again.
		game.screen.sizeChanged(640, 360);
		assertEquals(2, game.state());
		game.tap(300, 100); // Resume
		int frames = game.intField("frameCount");
		Emulator.waitFor("play to go on", () -> game.intField("frameCount") > frames);
	}

	@Test
	public void quitEndsTheMidlet() throws Exception {
		game = Emulator.toSoundPrompt();
		game.tap(330, 210);
		Thread loop = (Thread) game.get("gameThread");
		// This taps Quit. The join waits up to ten seconds for the loop thread to end.
		game.tap(600, 340);
		loop.join(10000);
		assertFalse(loop.isAlive());
		assertTrue(game.destroyed());
	}
}
