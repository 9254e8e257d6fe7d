import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts SFB in headless MicroEmulator as its launcher would, with a JAD of the
 * test's own, and reads and drives the GameScreen it shows.
 */
final class Emulator {

	final SFB midlet;
	final GameScreen screen;

	private Emulator(SFB midlet) {
		this.midlet = midlet;
		this.screen = (GameScreen) Display.getDisplay(midlet).getCurrent();
	}

	/** The stand-in ad networks, started once for the test class's JVM on a free port. */
	static final String ADS = startAds();

	private static String startAds() {
		try {
			return "http://127.0.0.1:" + adnet.AdServer.start(0).getAddress().getPort();
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** A URL on which nothing answers. */
	static final String NOWHERE = "http://127.0.0.1:1";

	static Emulator start(String network1, String network2, String... more) throws Exception {
		File jad = File.createTempFile("sfb", ".jad");
		jad.deleteOnExit();
		try (FileWriter out = new FileWriter(jad)) {
			out.write("MIDlet-Name: SFB\nMIDlet-Vendor: SFB\nMIDlet-Version: 1.0\nMIDlet-1: SFB, , SFB\n"
					+ "Ad-Network-1: " + network1 + "\nAd-Network-2: " + network2 + "\n");
		}
		List<String> args = new ArrayList<>(Arrays.asList(more));
		args.addAll(Arrays.asList("--appclassloader", "system", "--resizableDevice", "640", "360", "--propertiesjad", jad.getPath(), "SFB"));
		Headless.main(args.toArray(new String[0]));
		waitFor("SFB to start", () -> MIDletBridge.getCurrentMIDlet() instanceof SFB
				&& Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() != null);
		return new Emulator((SFB) MIDletBridge.getCurrentMIDlet());
	}

	/** Started with the stand-in ad networks: waits for the ad, then skips it to the sound prompt. */
	static Emulator toSoundPrompt(String... more) throws Exception {
		Emulator game = start(ADS, ADS, more);
		game.waitState(401);
		game.tap(320, 220);
		game.waitState(1);
		return game;
	}

	/** Destroys the MIDlet, unless it has ended itself. */
	void close() {
		if (MIDletBridge.getMIDletContext(midlet) != null) {
			midlet.destroyApp(true);
		}
	}

	boolean destroyed() {
		return MIDletBridge.getMIDletContext(midlet) == null;
	}

	int state() {
		return intField("state");
	}

	int intField(String name) {
		return ((Number) get(name)).intValue();
	}

	Object get(String name) {
		try {
			return field(name).get(screen);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	void set(String name, Object value) {
		try {
			field(name).set(screen, value);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(String name) throws Exception {
		Field f = GameScreen.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	void tap(int x, int y) {
		screen.pointerPressed(x, y);
	}

	void waitState(int wanted) throws InterruptedException {
		waitFor("state " + wanted, () -> state() == wanted);
	}

	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	/** Ends the loop thread, so that frames run only through frame(). */
	void freeze() throws InterruptedException {
		Thread loop = (Thread) get("gameThread");
		screen.stop();
		if (loop != null) {
			loop.join(10000);
		}
	}

	/** Runs one of GameScreen's own steps that take no arguments. */
	void call(String name) {
		try {
			Method step = GameScreen.class.getDeclaredMethod(name);
			step.setAccessible(true);
			step.invoke(screen);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** One play frame, as the loop runs it in state 3. */
	void frame() {
		call("updateGame");
		set("frameTick", intField("frameTick") + 1);
	}
}
