import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. It creates the one GameScreen, which makes itself current and runs the game loop.
 */
public class SFB extends MIDlet {

	/**
	 * Read by GameScreen's loop, which works only while it is 1 or 3. 1 once started, 2 while
	 * paused, 3 while shown. Volatile, so the idle loop sees it change.
	 */
	volatile int appState;
	/**
	 * Set by a tap on the ad screen. GameScreen opens the ad's link and fetches another ad, then
	 * clears it.
	 */
	static boolean adRequested=false;
	private GameScreen gameScreen;

	public void startApp() {
		appState=1;
		if (gameScreen == null) {
			gameScreen=new GameScreen(this);
		}
	}

	public void pauseApp() {
		appState=2;
	}

	/**
	 * The MIDlet's own pause step, called by GameScreen before notifyPaused.
	 */
	public void onGamePaused() {
		pauseApp();
	}

	public void destroyApp(boolean unconditional) {
		if (gameScreen != null) {
			gameScreen.stop();
		}
		notifyDestroyed();
	}

	/**
	 * Asks the platform to open the link of the ad shown last.
	 */
	public void communicate() throws ConnectionNotFoundException {
		System.out.println("Opening ad link " + gameScreen.adUrl);
		platformRequest(gameScreen.adUrl);
	}
}
