/*
 * Tests the ad stage of start-up against the local ad server. Each test writes the two network
 * URLs into the JAD, waits until GameScreen reaches state 401 (ad shown) or 405 (no network
 * answered), then reads its fields by reflection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class AdTest {

	private static final String ads = Emulator.ADS;
	private Emulator game;

	@After
	public void close() {
		game.close();
	}

	@Test
	public void adShownThenSkippedToSoundPrompt() throws Exception {
		game = Emulator.start(ads, ads);
		game.waitState(401);
		assertNotNull(game.get("adImage"));
		assertEquals(ads + "/vserv_ads/click", game.get("adUrl"));
		// A tap at y 220 skips the ad to the sound prompt, state 1. A tap at y 100, as in the
		// third test, opens the ad instead.
		game.tap(320, 220);
		assertEquals(1, game.state());
	}

	@Test
	public void introEndsWhenTheVideoPlayerCannotBeCreated() throws Exception {
		game = Emulator.start(ads, ads);
		game.waitState(401);
		game.freeze();
		// the intro again, as on a device where creating the player threw and left it null
		game.set("videoPlayer", null);
		game.set("videoControl", null);
		// With state 0 and stopped false, the new thread runs the intro again. Reaching 401 shows
		// it gets past the null player.
		game.set("state", 0);
		game.set("stopped", false);
		new Thread(game.screen).start();
		game.waitState(401);
	}

	@Test
	public void adTapOpensTheLinkAndFetchesAnotherAd() throws Exception {
		List<String> shown = new CopyOnWriteArrayList<>();
		Message.addListener((level, title, text, thrown) -> shown.add(title + " " + text));
		game = Emulator.start(ads, ads);
		game.waitState(401);
		Object firstAd = game.get("adImage");
		game.tap(320, 100);
		assertEquals(1, game.state());
		// Compared by identity, so any other image object counts as a new ad.
		Emulator.waitFor("another ad", () -> game.get("adImage") != firstAd);
		Emulator.waitFor("the link", () -> shown.toString().contains(ads + "/vserv_ads/click"));
		assertFalse(SFB.adRequested);
	}

	@Test
	public void secondNetworkServesWhenTheFirstIsDown() throws Exception {
		// Nothing listens on port 1, so the first fetch fails and the ad comes from the second
		// network's tns: answer.
		game = Emulator.start(Emulator.NOWHERE, ads);
		game.waitState(401);
		assertEquals(ads + "/simpleM2M/click", game.get("adUrl"));
	}

	@Test
	public void warningThenExitWhenNoNetworkAnswers() throws Exception {
		game = Emulator.start(Emulator.NOWHERE, Emulator.NOWHERE);
		game.waitState(405);
		long shownAt = System.currentTimeMillis();
		// The warning stays up for more than five seconds before the MIDlet ends itself.
		Emulator.waitFor("exit", game::destroyed);
		assertTrue(System.currentTimeMillis() - shownAt > 5000);
	}
}
