import com.nokia.mid.ui.DeviceControl;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;

/**
 * Implements Runnable so the constructor can hand this canvas to its own thread. run is the game
 * loop, while paint, pointerPressed, hideNotify, showNotify and sizeChanged are called by the
 * system on its event thread and work on the same fields as the loop.
 */
public final class GameScreen extends GameCanvas implements Runnable {

	//Video Playback
	private VideoControl videoControl;
	/**
	 * Set after the first attempt to start the intro video, even when creating the player failed,
	 * so the attempt is made only once. After that, state 0 only waits for the player to leave
	 * STARTED and for loading to finish.
	 */
	private boolean videoStarted;

	/**
	 * Owning MIDlet. Its appState gates the loop in run, and its application properties supply the
	 * ad network base addresses. It also receives the pause notifications, the platform requests
	 * for the social pages and the exit call.
	 */
	private SFB midlet;
	private Thread gameThread;
	/**
	 * Loop flag for run. It is set by stop and checked once at the top of each pass, so the pass
	 * in progress still completes.
	 */
	private boolean stopped;
	/**
	 * True while a game interrupted by hideNotify can be resumed. While set, the main menu draws
	 * and accepts Resume, and a tap on the ad screen goes to the menu instead of the sound prompt.
	 * Resume clears it, and so does leaving the game over or score screen.
	 */
	private boolean paused;

	/////////////////////////////BACKDROPS AND LOADING--------------------------------------------------
	private Sprite skipButton;
	/**
	 * Background for the ad states 401 to 403, created by loadBackdrop when the main load ends.
	 * The ad screens draw the scrolling background and this sprite only when it is set.
	 */
	private Sprite backdrop;
	private Sprite loadingSprite;
	//adfetcher
	String adUrl="";
	/**
	 * Image address taken from the ad response. fetchAd downloads it only when both this and adUrl
	 * hold a usable value.
	 */
	private String adImageUrl="";
	/**
	 * Decoded ad picture. It stays null when no ad could be downloaded or decoded, and paint in
	 * state 401 then switches to the warning state 405.
	 */
	private Image adImage;
	/**
	 * Static, so it is shared by every instance. It counts finished drain animations, and
	 * pointerPressed allows a drain only while it is 0. resetGame sets it back to 0.
	 */
	private static int drainCount=0;

	/////////////////////////////////SPRITES FOR GAME PLAY-------------------------------------------
	private int frameCount=0;
	/**
	 * The six falling drops, each cut into 18 by 31 frames. A drop moves down only while it shows
	 * frame 2; frames 0 and 1 are its appearing animation.
	 */
	private Sprite drop1;
	private Sprite drop2;
	private Sprite drop3;
	private Sprite drop4;
	private Sprite drop5;
	private Sprite drop6;
	/**
	 * Progress through one game. 0 is the objective page, odd values 1 to 9 show the next level's
	 * target and wait for Continue, even values 2 to 10 are the five playable levels, and 11 is
	 * the closing screen. updateGame moves it forward and resetGame sets it back to 0.
	 */
	private int stage=0;
	/**
	 * Copy of dropsLeft taken after every catch. While it is above 0, a play stage writes it back
	 * into dropsLeft on each tick; -1 after resetGame means there is nothing to restore.
	 */
	private int savedDrops=-1;//to save wiped out levels dropstocollect
	/**
	 * A value of -1 tells the next play stage to set its drop quota, add its flat bonus and show
	 * its sprites. The stage sets it to 0 so this happens only once, and the stage-end block sets
	 * it back to -1 while dropsLeft is 0.
	 */
	private int stageInit=-1;
	/**
	 * Copy of uncollectedLimit taken after each miss. A play stage writes it back on every tick
	 * unless it equals 50, which the code treats as nothing saved. It is put back to 50 at each
	 * stage end and by resetGame.
	 */
	private int savedLimit=50;
	/**
	 * A value of -1 tells the next play stage to add the carry-over bonus, load its miss
	 * allowance, and reset temperature, streaks, covers and mug position. It is set to 0 once that
	 * is done.
	 */
	private int resetFlag=-1;
	/**
	 * Consecutive catches from each drop. A catch of one drop zeroes the other counters, and a
	 * count that reaches 2 disables that drop for 200 ticks.
	 */
	private int hitStreak1=0;
	private int hitStreak2=0;
	private int hitStreak3=0;
	private int hitStreak4=0;
	private int hitStreak5=0;
	private int hitStreak6=0;
	/**
	 * Misses still allowed in the level being played, drawn at the top left. Each drop that falls
	 * off the bottom takes one, and at 0 the game ends. Whatever is left is worth 50 points each
	 * when the next level starts.
	 */
	private int uncollectedLimit=50;
	/**
	 * Catches still needed to finish the level, drawn at the top right. It starts at 1 because the
	 * stage-end block in updateGame runs whenever this is 0; with 0 that block would fire on stage
	 * 0 and move past the objective page.
	 */
	private int dropsLeft=1;
	/**
	 * Drop quotas for levels 1 to 5. The play stages 2, 4, 6, 8 and 10 read them while stageInit
	 * is -1.
	 */
	private int dropsNeeded1=10;
	private int dropsNeeded2=12;
	private int dropsNeeded3=14;
	private int dropsNeeded4=15;
	private int dropsNeeded5=15;
	/**
	 * Miss allowances for levels 1 to 5, loaded into uncollectedLimit when each play stage resets.
	 */
	private int uncollectedLimit1=38;
	private int uncollectedLimit2=52;
	private int uncollectedLimit3=66;
	private int uncollectedLimit4=80;
	private int uncollectedLimit5=96;

	/**
	 * The player's mug. Only a strip at its top is set as the collision area, so a drop counts as
	 * caught when it reaches the rim, not when it overlaps the body.
	 */
	private Sprite mug;
	private Sprite baseLayer;
	/**
	 * Three copies of the same background placed side by side. updateGame scrolls them left and
	 * moves any copy that leaves the screen behind the copy ahead of it.
	 */
	private Sprite scrollBg1;
	private Sprite scrollBg2;
	private Sprite scrollBg3;
	private Sprite meter;
	/**
	 * Marker on the thermometer meter; its y position shows the temperature band. The positions
	 * are 239 for 40 to 50, 230 at exactly 50, 221 for 50 to 60, 212 at 60, 203 for 60 to 70, 194
	 * at 70 and 185 for 70 to 80.
	 */
	private Sprite tempBar;
	/**
	 * Drain button, cut into 65 by 67 frames: frame 0 until the drain is pressed, frame 1
	 * afterwards.
	 */
	private Sprite mugButton;
	/**
	 * Set by the first press of the drain button and left true until resetGame, so updateGame
	 * keeps the button on its pressed frame for the rest of the game.
	 */
	private boolean drainPressed=false;
	/**
	 * Drain animation in 88 by 103 frames, shown in place of the mug while a drain plays.
	 */
	private Sprite mugSprite;
	/**
	 * Set once the drain animation reaches frame 2, so the animation and the count in drainCount
	 * advance only once per drain.
	 */
	private boolean mugAnimDone=false;
	/**
	 * One-shot request from pointerPressed. The next updateGame performs the drain and clears it,
	 * so the temperature reset and the sound happen once per press.
	 */
	private boolean drainRequested=false;
	//disabled drops
	private Sprite disabled1;
	private Sprite disabled2;
	private Sprite disabled3;
	private Sprite disabled4;
	private Sprite disabled5;
	private Sprite disabled6;
	//level target images
	private Sprite mugSize40x80;
	/**
	 * Target images for the odd stages, in the order 40x80, 40x70, 30x70, 30x60 and 40x60 for
	 * stages 1, 3, 5, 7 and 9. Each pair of numbers matches the lowest and highest temperature
	 * that the following level's game over check accepts.
	 */
	private Sprite mugSize40x70;
	private Sprite mugSize30x70;
	private Sprite mugSize30x60;
	private Sprite mugSize40x60;
	private Sprite continueButton;
	/**
	 * Temperature as drawn: Double.toString of the value cut to 5 characters in levels 1 to 4 and
	 * to 4 in level 5. So 40.625 shows as 40.62, and in level 5 43.75 shows as 43.7.
	 */
	private String tempText="50.00";
	/**
	 * Base fall speeds in pixels per tick for drop1 to drop6. Level n adds n - 1, so drop5 falls 6
	 * pixels per tick in level 1 and 10 in level 5.
	 */
	private int speed1=4;
	private int speed2=5;
	private int speed3=3;
	private int speed4=5;
	private int speed5=6;
	private int speed6=4;

	////////////////ARROWS AND BUTTONS OF GAME AND LEVEL VARIABLES---------------------------------------------
	private Sprite leftArrow;
	/**
	 * Both steering arrows have their positions set by loading, by each play stage, by the
	 * controls help page, and by paint in state 3, which sets them again on every game frame.
	 */
	private Sprite rightArrow;

	/**
	 * Set when Continue is tapped on a target screen. updateGame uses it to leave the odd stage
	 * and then clears it.
	 */
	private boolean continueClicked=false;
	/**
	 * Set when Continue is tapped on the closing stage 11. updateGame then resets the game and
	 * restarts the sounds.
	 */
	private boolean continueRequested=false;
	/**
	 * Objective page flags. One tap in the Next area sets both, because pointerPressed tests the
	 * second right after setting the first. updateGame then moves from stage 0 to stage 1 and
	 * clears them.
	 */
	private boolean objectiveShown=false;
	private boolean objectiveConfirmed=false;
	/**
	 * Current drink temperature. It starts at 50 and is set back to 50 at each level start and by
	 * a drain; each catch replaces it with the mean of itself and the caught drop's value.
	 */
	private double temperature=50.0;
	/**
	 * Values averaged in by catches: drop1 40, drop2 20, drop3 80, drop4 100, drop6 60. drop5
	 * halves the temperature, which is the same as averaging with 0.
	 */
	private double coolTarget=40.0;
	private double coldTarget=20.0;
	private double hotTarget=80.0;
	private double hottestTarget=100.0;
	private double zeroTemp=0.0;
	private double warmTarget=60.0;
	/**
	 * Per-drop counters advanced on every play tick. Disabling a drop sets its counter to 0, and
	 * the drop comes back on the tick its counter equals 200, at least eight seconds at the loop's
	 * 40 ms pause.
	 */
	private int ticks1=0;
	private int ticks2=0;
	private int ticks3=0;
	private int ticks4=0;
	private int ticks5=0;
	private int ticks6=0;
	private Sprite quitButton;
	private Sprite backButton;
	/**
	 * Sound setting; only its frame number is used. The sound prompt sets frame 10 for Yes and 0
	 * for No, and startSounds multiplies the frame into the player volumes.
	 */
	private Sprite volumeBar;
	/**
	 * Splash drawn while state 10 loads. clearSplash drops it once the menu state is reached.
	 */
	private Sprite splashImage;

	//MenuBackground
	private Sprite menuBackground;

	/**
	 * Step of the main load in state 10. One case runs per loop pass, and the value goes 0, 20,
	 * 40, 60, 70, 80, 90, 95, 99, 100; any value past 99 reaches the default case that ends
	 * loading.
	 */
	private int loadStep;
	/**
	 * Step of the first load in state 0, going 0, 10, 20, 30, 40, 50, 60, 70, 99 and then 100. At
	 * 100 no case matches, and the video exit check waits for that value.
	 */
	private int loadIndex;
	/**
	 * Page of the menu in state 2: 0 main menu, 1 loading, 2 sound settings, 3 help, 4 objective
	 * text, 5 controls, 7 about.
	 */
	private int menuPage=0;
	/**
	 * Fixed to 640 by 360 instead of read from the canvas. Ad requests, some full-screen fills and
	 * the video size use these values, while most layout code calls getWidth and getHeight.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * Screen state stepped by run and drawn by paint. The values are 0 first load and video, 10
	 * main load, 402 and 403 loading before the ad fetch, 401 ad, 1 sound prompt, 2 menu, 3 play,
	 * 4 game over, 5 score, 6 unsupported screen size, 405 warning and 406 exit.
	 */
	private int state;
	private boolean loadedFlag = false;
	/**
	 * Set when the game over or score screen is left. After that, a tap on the ad screen goes
	 * straight to the menu, and New Game resets the fields before playing.
	 */
	private boolean introSeen=false;
	private Sprite newGameButton;
	private Sprite aboutButton;
	private Sprite aboutText;
	private Sprite soundButton;
	private Sprite helpButton;
	private Sprite loadingImage;
	/**
	 * Social icon placed at mid height, 100 pixels in from the right edge (the other icon is 50
	 * pixels in); a tap on either opens its page through platformRequest.
	 */
	private Sprite facebookIcon;
	private Sprite twitterIcon;
	/**
	 * Warning drawn centred in state 405 before the application exits.
	 */
	private Sprite warningIcon;
	private Sprite moreGamesButton;
	private Sprite objectiveButton;
	private Sprite controlsButton;
	private Sprite noButton;
	private Sprite resumeButton;
	private Sprite settingsButton;
	private Sprite yesButton;
	private Sprite nextButton;
	/**
	 * Background of the objective and controls help pages.
	 */
	private Sprite helpBackground;
	/**
	 * Loop pass counter in states 0 and 3. In state 0 it times the video start; in play it paces
	 * the drop and drain animations, which step only on multiples of 8.
	 */
	private int frameTick=0;
	private int level;
	/**
	 * In-game back button near the bottom right. Its tap zone in pointerPressed is any x above 550
	 * in the lowest 50 pixels.
	 */
	private Sprite back2Button;

	/**
	 * Points of the current game: 100 per catch, a flat 2000, 3000, 4000 or 5000 when levels 2 to
	 * 5 begin, and 50 for each miss left over from the previous level at those same moments.
	 */
	private int score=0;
	//high score
	private int highScore1;
	/**
	 * The four high scores, highScore1 the highest. They are read from scoreStore during the first
	 * load and saved back to slots 1 to 4 by gameOver.
	 */
	private int highScore2;
	private int highScore3;
	private int highScore4;
	//Sound files
	private Player cautionPlayer=null;
	/**
	 * Players created by startSounds and closed on pause, game over and reset. Every use sits
	 * behind a null check of one of the VolumeControl fields.
	 */
	private Player happyPlayer=null;
	private Player videoPlayer=null;
	private Player drainPlayer=null;
	/**
	 * Set by startSounds. A null value tells the rest of the code that the players were not
	 * created with volume control.
	 */
	private VolumeControl cautionVolume;
	private VolumeControl drainVolume;
	private VolumeControl happyVolume;

	/**
	 * Bold large monospace font set at the start of each paint; later paint branches switch fonts
	 * for their own text.
	 */
	private Font font;
	/**
	 * Persistent store for the four high scores. It is created and loaded in the constructor, and
	 * failures are only printed.
	 */
	private ScoreStore scoreStore;
	/**
	 * State to return to when the screen width goes back to 640; see sizeChanged.
	 */
	private int prevState;

	/**
	 * Builds the canvas, loads the saved scores and the splash, makes itself the current display
	 * and starts the game thread. All other resources are loaded by that thread in states 0 and
	 * 10.
	 */
	public GameScreen(SFB midlet) {
		// false keeps key events delivered to the canvas instead of suppressing them.
		super(false);
		// If the store cannot be created, scoreStore stays null. The load below then fails too and
		// is caught, and the high score read in the first load falls into its own catch, leaving
		// the table at 0.
		try {
			scoreStore=new ScoreStore();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			scoreStore.load();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.midlet = midlet;
		setFullScreenMode(true);
		// The layout below is built for this size; sizeChanged shows an error screen for any width
		// other than 640.
		screenWidth = 640;
		screenHeight = 360;
		System.out.println("WIDTH X HEIGHT"+screenWidth+"X"+screenHeight);

		state=0;

		try {
			// Loaded here so it can be drawn in state 10. On failure it stays null and paint skips
			// it.
			splashImage=new Sprite(Image.createImage("/res/Splash.jpg"));
		} catch (Exception e) {
			System.out.println(e);
		}
		// The canvas becomes current before the thread starts, so the first repaint in run has a
		// visible target.
		Display.getDisplay(midlet).setCurrent(this);
		loadStep = 0;
		loadIndex=0;
		// Font used by the game over numbers and as the default at the start of each paint.
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
		// In a new instance the field is still null here, so the constructor creates and starts
		// one game thread as its last step, after the fields the thread reads are set.
		if (gameThread == null) {
			gameThread = new Thread(this);
		}
		gameThread.start();
	}

	/**
	 * Pauses only during play. It swaps the menu into a layout with Resume at the top, each entry
	 * 40 px lower than the one above, and closes the players; Resume creates them again.
	 */
	public final void hideNotify() {
		if (state == 3) {
			// appState 2 makes run skip its work until showNotify sets 3 again.
			midlet.appState = 2;
			try {
				// Starting play sets the background to null, so it is loaded again for the pause
				// menu.
				menuBackground = new Sprite( Image.createImage("/res/menubackground.jpg"));
			} catch (IOException e) {
				System.out.println("Problem with load menu");
				e.printStackTrace();
			}
			System.out.println("<<<<<<<<<STATE CHANGED TO STATE PAUSED>>>>>>>>>>");
			resumeButton.setPosition(260, 85);
			newGameButton.setPosition(260, 85 + 40);
			settingsButton.setPosition(260, 85 + 40 + 40);
			helpButton.setPosition(260, 85 + 40 + 40 + 40);
			aboutButton.setPosition(260, 85 + 40 + 40 + 40 + 40);
			midlet.onGamePaused();
			midlet.notifyPaused();
			state = 2;
			paused = true;
			// The players exist only if startSounds got their volume controls. Resume calls
			// startSounds to build new ones.
			if (happyVolume != null) {
				happyPlayer.close();
				cautionPlayer.close();
				drainPlayer.close();
			}
			System.gc();
		}
	}

	/**
	 * Lets the game loop run again. It is called by the system, and also right after hideNotify by
	 * the in-game back button, so the pause menu keeps being repainted.
	 */
	public final void showNotify() {
		midlet.appState = 3;
	}

	/**
	 * Clears the thread reference and raises the flag; the loop exits after finishing its current
	 * pass.
	 */
	final synchronized void stop() {
		stopped = true;
		gameThread = null;
	}

	//Thread - runs always
	public final void run() {
		System.out.println(" . . . . . run . . .. ");
		try {
			repaint();
			// Sets light 0 to full brightness. A failure here is printed, and the loop still
			// starts.
			DeviceControl.setLights(0, 100);
			System.out.println("LIGHT CHANGED...");
		} catch (Exception e) {
			e.printStackTrace();
		}

		while (stopped == false) {

			if (midlet.appState == 1 || midlet.appState == 3) {
				try {
					switch (state) {
						//Initial loading while the intro video plays
						case 0:
							// Loads the menu images one group per pass, so the intro video keeps
							// playing between the short loads; loadIndex names the next group.
							try {
								switch (loadIndex) {
									case 0:
										menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
										backButton = new Sprite(Image.createImage("/res/back.png"));
										quitButton = new Sprite(Image.createImage("/res/quit.png"));
										aboutButton=new Sprite(Image.createImage("/res/menu/about.png"));
										aboutText=new Sprite(Image.createImage("/res/menu/about_text.png"));
										soundButton=new Sprite(Image.createImage("/res/menu/enable-sound.png"));
										helpButton=new Sprite(Image.createImage("/res/menu/help.png"));
										moreGamesButton = new Sprite(Image.createImage("/res/moregames.png"));
										System.gc();
										// The index advances only after every image of the group
										// has loaded. A failure jumps to the catch below with
										// loadIndex unchanged, so the same group is tried again on
										// the next pass.
										loadIndex += 10;
										break;
										//LoadMenu
									case 10:
										loadingImage=new Sprite(Image.createImage("/res/menu/loading.png"));
										newGameButton=new Sprite(Image.createImage("/res/menu/newgame.png"));

										noButton=new Sprite(Image.createImage("/res/menu/no.png"));
										resumeButton=new Sprite(Image.createImage("/res/menu/resume.png"));
										settingsButton=new Sprite(Image.createImage("/res/menu/settings.png"));
										yesButton=new Sprite(Image.createImage("/res/menu/yes.png"));
										nextButton=new Sprite(Image.createImage("/res/menu/next.png"));
										leftArrow=new Sprite(Image.createImage("/res/menu/left.png"));
										leftArrow.setPosition(25,100);
										rightArrow=new Sprite(Image.createImage("/res/menu/right.png"));
										rightArrow.setPosition(25,200);
										loadIndex += 10;
										break;
									case 20:
										objectiveButton= new Sprite(Image.createImage("/res/menu/obj.png"));
										controlsButton= new Sprite(Image.createImage("/res/menu/control.png"));
										objectiveButton.setPosition(253,155);
										controlsButton.setPosition(253,200);
										// Placed here for the objective page; the main load
										// creates nextButton again, and updateGame moves it.
										nextButton.setPosition(333, 333);
										helpBackground = new Sprite(Image.createImage("/res/bg.jpg"));
										loadIndex += 10;
										break;
									case 30:
										soundButton.setPosition(220, 115);
										yesButton.setPosition(300, 195);
										noButton.setPosition(305, 235);
										resumeButton.setPosition(270,115);
										newGameButton.setPosition(270,155);
										settingsButton.setPosition(270, 195);
										helpButton.setPosition(270,235);
										aboutButton.setPosition(270, 275);

										// Bottom-right corner: the button's width and height are
										// subtracted from the canvas size.
										quitButton.setPosition(getWidth()-quitButton.getWidth() ,getHeight()-quitButton.getHeight());

										loadingImage.setPosition(187,153);
										loadingImage.setVisible(false);
										aboutText.setPosition(255,120);
										moreGamesButton.setPosition(0, getHeight()-moreGamesButton.getHeight());

										loadIndex +=10;
										break;
									case 40:
										volumeBar = new Sprite(Image.createImage("/res/volumebar.png"),120,30);

										// Centred using the frame width: with a 640-pixel canvas
										// and 120-pixel frames that is x 260.
										volumeBar.setPosition((getWidth()-volumeBar.getWidth())/2, 130);

										try {
											//HIGH SCORE READ.................
											highScore1=Integer.parseInt(scoreStore.score1);
											highScore2=Integer.parseInt(scoreStore.score2);
											highScore3=Integer.parseInt(scoreStore.score3);
											highScore4=Integer.parseInt(scoreStore.score4);
										} catch (Exception e) {
											System.out.println("Hi i am error");
											e.printStackTrace();
										}
										loadIndex += 10;
										break;
									case 50:
										back2Button=new Sprite(Image.createImage("/res/back2.png"));
										back2Button.setPosition(570,getHeight()-22);
										loadIndex += 10;
										break;
									case 60:
										facebookIcon = new Sprite(Image.createImage("/res/icon_1.png"));
										facebookIcon.setPosition((getWidth() - facebookIcon.getWidth()) - 100, getHeight()/2);
										twitterIcon = new Sprite(Image.createImage("/res/icon_2.png"));
										twitterIcon.setPosition((getWidth() - twitterIcon.getWidth()) - 50, getHeight()/2);
										warningIcon = new Sprite(Image.createImage("/res/warning.png"));
										warningIcon.setPosition((getWidth() - warningIcon.getWidth()) / 2, (getHeight() - warningIcon.getHeight()) / 2);
										loadIndex += 10;
										break;
									case 70:
										// Jumps from 70 straight to 99, the final step.
										loadIndex +=29;
										break;
									case 99: // loading done
										backButton.setPosition(getWidth() - backButton.getWidth(), getHeight() - backButton.getHeight());

										// 100 matches no case, so loading is finished and the
										// video exit check below can pass.
										loadIndex++;
										break;
									default:
										break;
								}
							} catch (Exception e) {
								// loadIndex is unchanged after a failure, so the same step is
								// retried on the next pass.
								System.out.println("Exception in Loading Data1111...: " + loadIndex);
							}
							// Counted before the check below, so the video starts on the second
							// pass, after two load steps have run.
							frameTick++;

							Thread.sleep(40L);
							if ((!videoStarted) && frameTick == 2) {
								try {
									// The video is drawn straight onto this canvas at full size. A
									// failure anywhere here is printed, and loading continues
									// without the video.
									videoPlayer = Manager.createPlayer(getClass().getResourceAsStream("/res/video/640x360.mp4"), "video/mp4");
									videoPlayer.realize();
									videoPlayer.prefetch();
									videoControl = (VideoControl) videoPlayer.getControl("VideoControl");
									videoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, this);
									videoControl.setDisplayLocation(0, 0);
									videoControl.setDisplaySize(screenWidth, screenHeight);
									videoPlayer.start();
									videoControl.setVisible(true);
									System.out.println("MEDIA PLAYBACK STARTED");
								} catch (Exception e) {
									System.out.println("MEDIA EXCEPTION HAI BHAI... :)" + e.getMessage());
									e.printStackTrace();
								}
								// Set even on failure, so the start is not attempted again.
								videoStarted = true;
							} else if (videoStarted && (videoPlayer == null || videoPlayer.getState() != Player.STARTED) && loadIndex == 100) {
								// video finished, or could not be created, and everything loaded
								if (videoControl != null) videoControl.setVisible(false);
								// A player that reaches the end of its media leaves STARTED, so
								// this branch runs once the video is over and loadIndex is 100.
								// The references are dropped so the player can be collected.
								videoControl = null;
								videoPlayer = null;
								// The main load follows, with frameTick starting again at 0 for
								// play.
								state = 10;
								frameTick = 0;
								System.out.println("VIDEO STOPPED..");
							}
							break;
							//Sound prompt
						case 1:
							// A tap on the upper part of the ad screen sets SFB.adRequested. This
							// step then calls the MIDlet's communicate, clears the flag and
							// fetches a new ad; any other exception is ignored.
							try {
								if (SFB.adRequested) {
									try {
										midlet.communicate();
									} catch (ConnectionNotFoundException e) {
										e.printStackTrace();
									}
									SFB.adRequested = false;
									System.out.println("Calling Geturl....");
									// When neither network returns a usable ad, fetchAd switches
									// to the warning state, which then exits.
									fetchAd();
								}
							} catch (Exception e) {
							}
							// clearSplash frees the splash only in state 2, so here it matters
							// only if a tap has just moved to the menu.
							clearSplash();

							try {
								Thread.sleep(40L);
							} catch (Exception e) {
								System.out.println("Problem in State 1   " + e.getMessage());
							}
							break;

							//Go to menu
						case 2:
							// Same ad request handling as in the sound prompt, so a request made
							// from the ad screen is served whichever screen follows it.
							try {
								if (SFB.adRequested) {
									try {
										midlet.communicate();
									} catch (ConnectionNotFoundException e) {
										e.printStackTrace();
									}
									SFB.adRequested = false;
									System.out.println("Calling Geturl....");
									fetchAd();
								}
							} catch (Exception e) {
							}
							try {
								Thread.sleep(40L);
							} catch (Exception e) {
								System.out.println("SLEEPING THREAD INTERRUPTED  " + e);
							}
							break;
							//Game play
						case 3:
							try {
								if (SFB.adRequested) {
									try {
										midlet.communicate();
									} catch (ConnectionNotFoundException e) {
										e.printStackTrace();
									}
									SFB.adRequested = false;
									System.out.println("Calling Geturl....");
									fetchAd();
								}
							} catch (Exception e) {
							}
							// Runs on every thousandth pass; clearSplash acts only in state 2.
							if (frameTick % 1000 == 0) {
								clearSplash();
							}
							try {
								// One game step per pass. frameTick advances only after updateGame
								// returns, so when updateGame throws, the exception is printed and
								// frameTick keeps its value.
								updateGame();
								frameCount++;
								System.out.println("Here i =" + frameCount);
								Thread.sleep(40L);
								frameTick++;
							} catch (Exception e) {
								System.out.println("problem in game update   " + e);
								e.printStackTrace();
							}
							break;
							//Mainload
						case 10:
							// Has no effect here, because clearSplash acts only in state 2.
							clearSplash();
							try {
								// Creates the play sprites one group per pass, with a 70 ms pause,
								// while the splash stays on screen. loadStep moves only after a
								// group completes, so a failed group is retried.
								try {
									switch (loadStep) {
										case 0:
											// Drops start on a row at y 60, about 92 pixels apart.
											// The 18 by 31 frame size splits each strip into
											// animation frames.
											drop1 = new Sprite(Image.createImage("/res/1.png"), 18, 31);
											drop1.setPosition(82, 60);
											drop2 = new Sprite(Image.createImage("/res/2.png"), 18, 31);
											drop2.setPosition(82 + 92, 60);
											// Created again here, replacing the button from the
											// first load.
											nextButton=new Sprite(Image.createImage("/res/menu/next.png"));
											nextButton.setPosition(333,333);
											loadStep += 20;
											break;
										case 20:
											mug = new Sprite(Image.createImage("/res/mug2.png"));
											// The collision area starts 2 pixels down and covers a
											// ninth of the mug's height; for a 90-pixel-tall image
											// that is a 10-pixel band across the rim.
											mug.defineCollisionRectangle(0, 2, mug.getWidth(), mug.getHeight() / 9);
											mug.setPosition(287, 275);
											meter = new Sprite(Image.createImage("/res/meter4.png"));
											meter.setPosition(596, 125);
											mugSize40x80 = new Sprite(Image.createImage("/res/40x80.png"));
											mugSize40x80.setPosition(235,150);
											mugSize40x80.setVisible(true);
											mugSize40x70 = new Sprite(Image.createImage("/res/40x70.png"));
											mugSize40x70.setPosition(235,150);
											mugSize40x70.setVisible(false);
											mugSize30x70 = new Sprite(Image.createImage("/res/30x70.png"));
											mugSize30x70.setPosition(235,150);
											mugSize30x70.setVisible(false);
											mugSize30x60 = new Sprite(Image.createImage("/res/30x60.png"));
											mugSize30x60.setPosition(235,150);
											mugSize30x60.setVisible(false);
											mugSize40x60 = new Sprite(Image.createImage("/res/40x60.png"));
											mugSize40x60.setPosition(235,150);
											mugSize40x60.setVisible(false);
											continueButton = new Sprite(Image.createImage("/res/continue.png"));
											continueButton.setPosition(264,215);
											continueButton.setVisible(false);
											loadStep += 20;
											break;
										case 40:
											drop3 = new Sprite(Image.createImage("/res/3.png"), 18, 31);
											drop3.setPosition(82 + 92 + 92, 60);
											drop4 = new Sprite(Image.createImage("/res/4.png"), 18, 31);
											drop4.setPosition(82 + 92 + 92 + 94, 60);
											loadStep += 20;
											break;
										case 60:
											drop5 = new Sprite(Image.createImage("/res/5.png"), 18, 31);
											drop5.setPosition(450, 60);
											drop6 = new Sprite(Image.createImage("/res/6.png"), 18, 31);
											drop6.setPosition(542, 60);
											loadStep += 10;
											break;
										case 70:
											baseLayer = new Sprite(Image.createImage("/res/base03.png"));
											baseLayer.setPosition(0, 0);
											scrollBg1 = new Sprite(Image.createImage("/res/bg.jpg"));
											scrollBg1.setPosition(0, 0);
											loadStep += 10;
											break;
										case 80:
											scrollBg2 = new Sprite(Image.createImage("/res/bg.jpg"));
											scrollBg2.setPosition(getWidth(), 0);
											scrollBg3 = new Sprite(Image.createImage("/res/bg.jpg"));
											scrollBg3.setPosition(2 * getWidth(), 0);
											loadStep += 10;
											break;
										case 90:
											tempBar = new Sprite(Image.createImage("/res/temp_bar3.png"));
											tempBar.setPosition(603, 230);
											// The button sits 90 pixels above the bottom, at y 270
											// on a 360-pixel screen. The tap zone in
											// pointerPressed (x 8 to 60, y 278 to 330) falls
											// inside it.
											mugButton = new Sprite(Image.createImage("/res/mug_button_2.png"), 65, 67);
											mugButton.setFrame(0);
											mugButton.setPosition(0, getHeight() - 90);
											loadStep += 5;
											break;
										case 95:
											mugSprite = new Sprite(Image.createImage("/res/mug_sprite2.png"), 88, 103);
											mugSprite.setPosition(295, 175);
											mugSprite.setVisible(false);
											loadStep += 4;
											break;
										case 99: // loading done
											disabled1 = new Sprite(Image.createImage("/res/disable.png"));
											disabled1.setPosition(53, 0);
											disabled1.setVisible(false);
											disabled2 = new Sprite(Image.createImage("/res/disable.png"));
											disabled2.setPosition(53 + 90, 0);
											disabled2.setVisible(false);
											disabled3 = new Sprite(Image.createImage("/res/disable.png"));
											disabled3.setPosition(53 + 90 + 91, 0);
											disabled3.setVisible(false);
											disabled4 = new Sprite(Image.createImage("/res/disable.png"));
											disabled4.setPosition(53 + 90 + 91 + 91, 0);
											disabled4.setVisible(false);
											disabled5 = new Sprite(Image.createImage("/res/disable.png"));
											disabled5.setPosition(53 + 90 + 91 + 91 + 91, 0);
											disabled5.setVisible(false);
											disabled6 = new Sprite(Image.createImage("/res/disable.png"));
											disabled6.setPosition(53 + 90 + 91 + 91 + 91 + 90, 0);
											disabled6.setVisible(false);

											// 99 becomes 100, which the default case below handles
											// on the next pass.
											loadStep++;
											break;
										// Reached once loadStep passes 99. It moves on to the
										// ad screens with the ad backdrop and skip button ready.
										default:
											System.gc();
											// The state is set before the backdrop and skip button
											// load, so if either fails the catch below prints it
											// and the loop still moves on to the ad screens.
											state = 402;
											loadBackdrop();
											loadSkipButton();
											repaint();
											break;
									}
								} catch (Exception e) {
									System.out.println("loadData()...........Exception @ " + loadStep);
									e.printStackTrace();
								}
							} catch (Exception e) {
								System.out.println("Exception in Loading Data...: " + loadStep);
							}
							try {
								Thread.sleep(70L);
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
							//Ad fetch
						case 402:
							// States 402 and 403 each take one pass with a repaint, so the loading
							// screen is on display before fetchAd blocks this thread on the
							// network.
							state = 403;
							break;
							//Ad fetch
						case 403:
							// fetchAd sets 405 when no ad was found, but the next line replaces it
							// with 401. paint in 401 then sends the game to 405 when adImage is
							// null.
							fetchAd();
							state = 401;
							break;
							//Warning screen, then exit
						case 405:
							// Draws the warning, holds it for six seconds, then exits through
							// state 406.
							repaint();
							try {
								Thread.sleep(6000L);
							} catch (Exception e) {
							}
							state = 406;
							break;
						case 406:
							midlet.destroyApp(true);
							break;
						default:
							break;

					}

					// Every handled pass ends with a repaint, so paint shows the state this pass
					// left behind.
					repaint();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	//ADs FETCHER
	private void fetchAd() {
		// Fetches one ad. The first network is asked with the screen size; if its reply lacks a
		// usable URL or image tag, the second network is asked. With both tags present, the image
		// is downloaded and decoded into adImage; otherwise the state becomes 405. It runs on the
		// calling thread and blocks it for the network round trips.
		AdFetcher fetcher = new AdFetcher();
		// Kept as the response when a fetch throws, so the tag search below then runs on this
		// text.
		String response="Display................";
		// Base address from the application property, followed by the zone, the 640 by 360 size
		// and the image flag.
		String url=midlet.getAppProperty("Ad-Network-1")+"/vserv_ads/HitAd?zone_id=YOUR_APP_ID&w="+screenWidth+"&h="+ screenHeight +"&img=new";
		try {
			response = fetcher.fetch(url);
		} catch (Exception ei) {
			ei.printStackTrace();
		}
		System.out.println(response);
		adUrl = AdFetcher.extractTag(response, "<URL>", "</URL>");
		System.out.println("URL is >>>" + adUrl);
		adImageUrl = AdFetcher.extractTag(response, "<Image>", "</Image>");
		System.out.println("Image  is >>>" + adImageUrl);
		// An empty tag or the text xmlerror counts as no answer.
		if (adUrl.equals("") || adImageUrl.equals("")||adUrl.equals("xmlerror")||adImageUrl.equals("xmlerror")) {
			// fall back to the second ad network
			System.out.println("Calling Again...");
			url=midlet.getAppProperty("Ad-Network-2")+"/simpleM2M/clientRequestAd?aid=YOUR_APP_ID&v=Sm2m-1.5.1&w="+screenWidth+"&h="+ screenHeight +"&po=551&test=true";
			try {
				response = fetcher.fetch(url);
			} catch (Exception ei) {
				ei.printStackTrace();
			}
			System.out.println(response);
			adUrl = AdFetcher.extractTag(response, "<tns:URL>", "</tns:URL>");
			System.out.println("URL is >>>" + adUrl);
			adImageUrl = AdFetcher.extractTag(response, "<tns:Image>", "</tns:Image>");
			System.out.println("Image  is >>>" + adImageUrl);
		}
		// The image is downloaded only when both tags from whichever network answered last are
		// usable.
		if (!(adUrl.equals("") || adImageUrl.equals("")||adUrl.equals("xmlerror")||adImageUrl.equals("xmlerror"))) {
			HttpConnection conn=null;
			DataInputStream input=null;
			try{
				conn = (HttpConnection)Connector.open(adImageUrl);

				// getLength is -1 when the server sends no length. Only a positive length leads to
				// a download, so otherwise adImage keeps its previous value.
				int reslen=(int) conn.getLength();
				System.out.println("length>>  "+reslen);
				if (reslen > 0) {
					input = conn.openDataInputStream();

					ByteArrayOutputStream buffer = new ByteArrayOutputStream();
					byte[] chunk = new byte[1024];
					int total = 0;
					// read may return fewer bytes than asked, so the loop keeps reading up to the
					// declared length and never asks for more than remains.
					while (total < reslen) {
						int n = input.read(chunk, 0, Math.min(chunk.length, reslen - total));
						// End of stream before the full length leaves the loop early; the check
						// below turns that into an IOException.
						if (n < 0) {
							break;
						}
						buffer.write(chunk, 0, n);
						total += n;
					}
					if (total < reslen) {
						throw new IOException("Unexpected end of image data");
					}
					byte[] data = buffer.toByteArray();
					// Decoded only from a complete body; any failure above leaves adImage as it
					// was.
					adImage=Image.createImage(data, 0, data.length);
				}
			}  catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				System.out.println("Ad image too large: " + e);
			} finally {
				// The stream and the connection are closed whether the download worked or not.
				try {
					if (input != null) input.close();
					if (conn != null) conn.close();
				} catch (IOException e) {
				}
			}
		} else {
			System.out.println("Exiting.....");
			// Reached when neither network gave both tags.
			state=405;
		}
	}

	/**
	 * One play tick, called from run in state 3. It scrolls the background, runs the screen for
	 * the current stage (objective, target, closing or level setup) and handles a drain. For the
	 * level being played, it then moves drops, counts misses and catches, updates temperature and
	 * score, and checks the game over rules.
	 */
	private void updateGame() throws IOException {
		// Each copy moves 3 pixels left per tick.
		scrollBg1.move(-3, 0);
		scrollBg2.move(-3, 0);
		scrollBg3.move(-3, 0);
		// A copy that has gone a full screen width off the left is placed right after the copy
		// ahead of it. With 640-pixel images, scrollBg1 passes -640 on tick 214 at x -642 and
		// moves to 638 + 640 = 1278, just behind scrollBg3.
		if (scrollBg1.getX() < -getWidth()) {
			scrollBg1.setPosition(scrollBg3.getX() + scrollBg3.getWidth(), 0);
		}
		if (scrollBg2.getX() < -getWidth()) {
			scrollBg2.setPosition(scrollBg1.getX() + scrollBg1.getWidth(), 0);
		}
		if (scrollBg3.getX() < -getWidth()) {
			scrollBg3.setPosition(scrollBg2.getX() + scrollBg2.getWidth(), 0);
		}

		// objective screen before the first level
		if(stage == 0){
			// Stage 0 hides every play sprite on each tick and shows only the Next button under
			// the objective text that paint draws.
			mugSize40x80.setVisible(false);
			mugSize40x70.setVisible(false);
			mugSize30x70.setVisible(false);
			mugSize30x60.setVisible(false);
			mugSize40x60.setVisible(false);
			baseLayer.setVisible(false);
			drop1.setVisible(false);
			drop2.setVisible(false);
			drop3.setVisible(false);
			drop4.setVisible(false);
			drop5.setVisible(false);
			drop6.setVisible(false);
			meter.setVisible(false);
			mugButton.setVisible(false);
			mug.setVisible(false);
			back2Button.setVisible(false);
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			tempBar.setVisible(false);
			nextButton.setPosition(300, getHeight()-25);
			nextButton.setVisible(true);
			leftArrow.setVisible(false);
			rightArrow.setVisible(false);
			continueButton.setVisible(false);
			// One tap sets both flags (see pointerPressed), so the stage moves to 1 on this tick
			// and the flags are cleared for a later game.
			if(objectiveShown){

				nextButton.setPosition(300, getHeight()-25);
				if (objectiveConfirmed) {stage++; objectiveConfirmed=false;
				objectiveShown=false;
			}
			}
		}
		if (stage!=0) {
			nextButton.setVisible(false);
		}

		// level finished: odd stages are target screens, even stages are levels
		if(dropsLeft ==0){
			// While dropsLeft is 0, this block runs on every tick. A finished play stage (even)
			// moves at once to the next target screen, while a target screen (odd) waits for
			// continueClicked. Clearing stageInit and resetFlag and putting savedLimit back to 50
			// makes the next play stage set itself up afresh.
			System.out.println(stage + "  just when dtc 0");

			if(stage %2 == 1){
				if (continueClicked) stage++;
			}
			else if (stage %2 == 0){ stage++; continueClicked=false;}

			savedLimit=50;
			stageInit=-1;
			resetFlag=-1;
		}

		// Target screen before level 1. It shows the 40x80 target and Continue, hides the play
		// sprites and puts the drops back above their barrels. Continue then moves to stage 2 and
		// shows the in-game back button.
		if (stage==1) {
			System.out.println(stage + "  when odd");
			mugSize40x80.setVisible(true);
			continueButton.setVisible(true);
			back2Button.setVisible(false);
			baseLayer.setVisible(true);
			drop1.setVisible(false);
			drop2.setVisible(false);
			drop3.setVisible(false);
			drop4.setVisible(false);
			drop5.setVisible(false);
			drop6.setVisible(false);
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			drop1.setPosition(82, 60);
			drop2.setPosition(82 + 92, 60);
			drop3.setPosition(82 + 92 + 92, 60);
			drop4.setPosition(82 + 92 + 92 + 94, 60);
			drop5.setPosition(450, 60);
			drop6.setPosition(542, 60);
			mug.setVisible(false);
			meter.setVisible(false);
			tempBar.setVisible(false);
			mugButton.setVisible(false);
			objectiveShown=false;
			if (continueClicked) { mugSize40x80.setVisible(false); stage++; back2Button.setVisible(true); continueButton.setVisible(false); continueClicked=false;}
		}
		else if (stage==3) {
			// Target before level 2 (40x70), with the same steps as stage 1.
			System.out.println(stage + "  when odd");
			mugSize40x70.setVisible(true);
			continueButton.setVisible(true);
			back2Button.setVisible(false);
			baseLayer.setVisible(true);
			drop1.setVisible(false);
			drop2.setVisible(false);
			drop3.setVisible(false);
			drop4.setVisible(false);
			drop5.setVisible(false);
			drop6.setVisible(false);
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			drop1.setPosition(82, 60);
			drop2.setPosition(82 + 92, 60);
			drop3.setPosition(82 + 92 + 92, 60);
			drop4.setPosition(82 + 92 + 92 + 94, 60);
			drop5.setPosition(450, 60);
			drop6.setPosition(542, 60);
			mug.setVisible(false);
			meter.setVisible(false);
			tempBar.setVisible(false);
			mugButton.setVisible(false);
			objectiveShown=false;
			if (continueClicked) { mugSize40x70.setVisible(false); stage++; back2Button.setVisible(true); continueButton.setVisible(false); continueClicked=false;}
		}
		else if (stage==5) {
			// Target before level 3 (30x70).
			System.out.println(stage + "  when odd");
			mugSize30x70.setVisible(true);
			continueButton.setVisible(true);
			back2Button.setVisible(false);
			baseLayer.setVisible(true);
			drop1.setVisible(false);
			drop2.setVisible(false);
			drop3.setVisible(false);
			drop4.setVisible(false);
			drop5.setVisible(false);
			drop6.setVisible(false);
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			drop1.setPosition(82, 60);
			drop2.setPosition(82 + 92, 60);
			drop3.setPosition(82 + 92 + 92, 60);
			drop4.setPosition(82 + 92 + 92 + 94, 60);
			drop5.setPosition(450, 60);
			drop6.setPosition(542, 60);
			mug.setVisible(false);
			meter.setVisible(false);
			tempBar.setVisible(false);
			mugButton.setVisible(false);
			objectiveShown=false;
			if (continueClicked) { mugSize30x70.setVisible(false); stage++; back2Button.setVisible(true); continueButton.setVisible(false); continueClicked=false;}
		}
		else if (stage==7) {
			// Target before level 4 (30x60).
			System.out.println(stage + "  when odd");
			mugSize30x60.setVisible(true);
			continueButton.setVisible(true);
			back2Button.setVisible(false);
			baseLayer.setVisible(true);
			drop1.setVisible(false);
			drop2.setVisible(false);
			drop3.setVisible(false);
			drop4.setVisible(false);
			drop5.setVisible(false);
			drop6.setVisible(false);
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			drop1.setPosition(82, 60);
			drop2.setPosition(82 + 92, 60);
			drop3.setPosition(82 + 92 + 92, 60);
			drop4.setPosition(82 + 92 + 92 + 94, 60);
			drop5.setPosition(450, 60);
			drop6.setPosition(542, 60);
			mug.setVisible(false);
			meter.setVisible(false);
			tempBar.setVisible(false);
			mugButton.setVisible(false);
			objectiveShown=false;
			if (continueClicked) { mugSize30x60.setVisible(false); stage++; back2Button.setVisible(true); continueButton.setVisible(false); continueClicked=false;}
		}
		else if (stage==9) {
			// Target before level 5 (40x60).
			System.out.println(stage + "  when odd");
			mugSize40x60.setVisible(true);
			continueButton.setVisible(true);
			back2Button.setVisible(false);
			baseLayer.setVisible(true);
			drop1.setVisible(false);
			drop2.setVisible(false);
			drop3.setVisible(false);
			drop4.setVisible(false);
			drop5.setVisible(false);
			drop6.setVisible(false);
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			drop1.setPosition(82, 60);
			drop2.setPosition(82 + 92, 60);
			drop3.setPosition(82 + 92 + 92, 60);
			drop4.setPosition(82 + 92 + 92 + 94, 60);
			drop5.setPosition(450, 60);
			drop6.setPosition(542, 60);
			mug.setVisible(false);
			meter.setVisible(false);
			tempBar.setVisible(false);
			mugButton.setVisible(false);
			objectiveShown=false;
			if (continueClicked) { mugSize40x60.setVisible(false); stage++; back2Button.setVisible(true); continueButton.setVisible(false); continueClicked=false;}
		}
		else if (stage==11) {
			// Closing screen after level 5: Continue and the thanks text, with no target image and
			// the base layer left as it was.
			System.out.println(stage + "  when odd");
			continueButton.setVisible(true);
			back2Button.setVisible(false);
			drop1.setVisible(false);
			drop2.setVisible(false);
			drop3.setVisible(false);
			drop4.setVisible(false);
			drop5.setVisible(false);
			drop6.setVisible(false);
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			drop1.setPosition(82, 60);
			drop2.setPosition(82 + 92, 60);
			drop3.setPosition(82 + 92 + 92, 60);
			drop4.setPosition(82 + 92 + 92 + 94, 60);
			drop5.setPosition(450, 60);
			drop6.setPosition(542, 60);
			mug.setVisible(false);
			meter.setVisible(false);
			tempBar.setVisible(false);
			mugButton.setVisible(false);
			objectiveShown=false;
			// Continue on the closing screen restarts from the objective screen through resetGame,
			// which closes the players, so the sounds must be created again after it.
			if (continueRequested) {continueButton.setVisible(false); continueClicked=false; resetGame(); startSounds();}
		}


		// STAGE 2   /////////////////////////////////////////////////////////////////////


		else if (stage==2) {
			// Level 1 setup. resetFlag -1 resets the round and loads the allowance of 38;
			// stageInit -1 then sets the quota of 10 and shows the play sprites. Both run once, on
			// the first tick of the stage, and level 1 gets no bonus.
			System.out.println(stage + "  when even");

			if (resetFlag==-1) {uncollectedLimit=uncollectedLimit1;
			resetFlag=0;
			temperature = 50.0;
			tempText="50.00";
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			hitStreak1=0;
			hitStreak2=0;
			hitStreak3=0;
			hitStreak4=0;
			hitStreak5=0;
			hitStreak6=0;
			mug.setPosition(287, 275);
			}
			// The saved copies are written after every miss and catch, so during a level they hold
			// the same values as the live counters.
			if (savedLimit!=50) uncollectedLimit=savedLimit;
			if (savedDrops>0) dropsLeft=savedDrops;

			 if (stageInit==-1) {
				 dropsLeft=dropsNeeded1;
				stageInit=0;
				baseLayer.setVisible(true);
				objectiveShown=false;
				drop1.setVisible(true);
				drop2.setVisible(true);
				drop3.setVisible(true);
				drop4.setVisible(true);
				drop5.setVisible(true);
				drop6.setVisible(true);
				drop1.setPosition(82, 60);
				drop2.setPosition(82 + 92, 60);
				drop3.setPosition(82 + 92 + 92, 60);
				drop4.setPosition(82 + 92 + 92 + 94, 60);
				drop5.setPosition(450, 60);
				drop6.setPosition(542, 60);
				// Arrows are centred on the left and right edges: y = 360 / 2 - 31 = 149, and the
				// right arrow at x 640 - 78 = 562.
				leftArrow.setPosition(20, getHeight()/2-31);
				rightArrow.setPosition(getWidth()-78, getHeight()/2-31);
				leftArrow.setVisible(true);
				rightArrow.setVisible(true);
				mug.setVisible(true);
				meter.setVisible(true);
				tempBar.setVisible(true);
				mugButton.setVisible(true);
				back2Button.setVisible(true);
				mugSize40x80.setVisible(false);
				mugSize40x70.setVisible(false);
				mugSize30x70.setVisible(false);
				mugSize30x60.setVisible(false);
				mugSize40x60.setVisible(false);
				continueButton.setVisible(false);
				}


		}

		else if (stage==4) {
			System.out.println(stage + "  when even");

			// Before level 2 loads its allowance, the misses left over from level 1 are worth 50
			// each, so 30 left adds 1500 points. The allowance then becomes 52.
			if (resetFlag==-1) {score+=50*uncollectedLimit; uncollectedLimit=uncollectedLimit2;
			resetFlag=0;
			temperature = 50.0;
			tempText="50.00";
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			hitStreak1=0;
			hitStreak2=0;
			hitStreak3=0;
			hitStreak4=0;
			hitStreak5=0;
			hitStreak6=0;
			mug.setPosition(287, 275);
			}
			if (savedLimit!=50) uncollectedLimit=savedLimit;
			if (savedDrops>0) dropsLeft=savedDrops;
			 if (stageInit==-1) {
				 dropsLeft=dropsNeeded2;
				// Flat bonus for reaching level 2, added once because stageInit is 0 afterwards.
				score+=2000;
				stageInit=0;
				baseLayer.setVisible(true);
				objectiveShown=false;
				drop1.setVisible(true);
				drop2.setVisible(true);
				drop3.setVisible(true);
				drop4.setVisible(true);
				drop5.setVisible(true);
				drop6.setVisible(true);
				drop1.setPosition(82, 60);
				drop2.setPosition(82 + 92, 60);
				drop3.setPosition(82 + 92 + 92, 60);
				drop4.setPosition(82 + 92 + 92 + 94, 60);
				drop5.setPosition(450, 60);
				drop6.setPosition(542, 60);
				leftArrow.setPosition(20, getHeight()/2-31);
				rightArrow.setPosition(getWidth()-78, getHeight()/2-31);
				leftArrow.setVisible(true);
				rightArrow.setVisible(true);
				mug.setVisible(true);
				meter.setVisible(true);
				tempBar.setVisible(true);
				mugButton.setVisible(true);
				back2Button.setVisible(true);
				mugSize40x80.setVisible(false);
				mugSize40x70.setVisible(false);
				mugSize30x70.setVisible(false);
				mugSize30x60.setVisible(false);
				mugSize40x60.setVisible(false);
				continueButton.setVisible(false);
				}
		}

		else if (stage==6) {
			System.out.println(stage + "  when even");

			// Same reset as level 2, with the carry-over bonus from level 2 and an allowance of
			// 66.
			if (resetFlag==-1) {score+=50*uncollectedLimit; uncollectedLimit=uncollectedLimit3;
			resetFlag=0;
			temperature = 50.0;
			tempText="50.00";
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			hitStreak1=0;
			hitStreak2=0;
			hitStreak3=0;
			hitStreak4=0;
			hitStreak5=0;
			hitStreak6=0;
			mug.setPosition(287, 275);
			}
			if (savedLimit!=50) uncollectedLimit=savedLimit;
			if (savedDrops>0) dropsLeft=savedDrops;
			 if (stageInit==-1) {
				 dropsLeft=dropsNeeded3;
				score+=3000;
				stageInit=0;
				baseLayer.setVisible(true);
				objectiveShown=false;
				drop1.setVisible(true);
				drop2.setVisible(true);
				drop3.setVisible(true);
				drop4.setVisible(true);
				drop5.setVisible(true);
				drop6.setVisible(true);
				drop1.setPosition(82, 60);
				drop2.setPosition(82 + 92, 60);
				drop3.setPosition(82 + 92 + 92, 60);
				drop4.setPosition(82 + 92 + 92 + 94, 60);
				drop5.setPosition(450, 60);
				drop6.setPosition(542, 60);
				leftArrow.setPosition(20, getHeight()/2-31);
				rightArrow.setPosition(getWidth()-78, getHeight()/2-31);
				leftArrow.setVisible(true);
				rightArrow.setVisible(true);
				mug.setVisible(true);
				meter.setVisible(true);
				tempBar.setVisible(true);
				mugButton.setVisible(true);
				back2Button.setVisible(true);
				mugSize40x80.setVisible(false);
				mugSize40x70.setVisible(false);
				mugSize30x70.setVisible(false);
				mugSize30x60.setVisible(false);
				mugSize40x60.setVisible(false);
				continueButton.setVisible(false);
				}
		}

		else if (stage==8) {
			System.out.println(stage + "  when even");

			// Level 4: carry-over bonus and allowance 80, then quota 15 and a flat 4000 below.
			if (resetFlag==-1) {score+=50*uncollectedLimit; uncollectedLimit=uncollectedLimit4;
			resetFlag=0;
			temperature = 50.0;
			tempText="50.00";
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			hitStreak1=0;
			hitStreak2=0;
			hitStreak3=0;
			hitStreak4=0;
			hitStreak5=0;
			hitStreak6=0;
			mug.setPosition(287, 275);
			}
			if (savedLimit!=50) uncollectedLimit=savedLimit;
			if (savedDrops>0) dropsLeft=savedDrops;
			 if (stageInit==-1) {
				 dropsLeft=dropsNeeded4;
				score+=4000;
				stageInit=0;
				baseLayer.setVisible(true);
				objectiveShown=false;
				drop1.setVisible(true);
				drop2.setVisible(true);
				drop3.setVisible(true);
				drop4.setVisible(true);
				drop5.setVisible(true);
				drop6.setVisible(true);
				drop1.setPosition(82, 60);
				drop2.setPosition(82 + 92, 60);
				drop3.setPosition(82 + 92 + 92, 60);
				drop4.setPosition(82 + 92 + 92 + 94, 60);
				drop5.setPosition(450, 60);
				drop6.setPosition(542, 60);
				mug.setVisible(true);
				leftArrow.setPosition(20, getHeight()/2-31);
				rightArrow.setPosition(getWidth()-78, getHeight()/2-31);
				leftArrow.setVisible(true);
				rightArrow.setVisible(true);
				meter.setVisible(true);
				tempBar.setVisible(true);
				mugButton.setVisible(true);
				back2Button.setVisible(true);
				mugSize40x80.setVisible(false);
				mugSize40x70.setVisible(false);
				mugSize30x70.setVisible(false);
				mugSize30x60.setVisible(false);
				mugSize40x60.setVisible(false);
				continueButton.setVisible(false);
				}
		}

		else if (stage==10) {
			System.out.println(stage + "  when even");

			// Level 5: carry-over bonus and allowance 96, then quota 15 and a flat 5000 below.
			if (resetFlag==-1) {score+=50*uncollectedLimit; uncollectedLimit=uncollectedLimit5;
			resetFlag=0;
			temperature = 50.0;
			tempText="50.00";
			disabled1.setVisible(false);
			disabled2.setVisible(false);
			disabled3.setVisible(false);
			disabled4.setVisible(false);
			disabled5.setVisible(false);
			disabled6.setVisible(false);
			hitStreak1=0;
			hitStreak2=0;
			hitStreak3=0;
			hitStreak4=0;
			hitStreak5=0;
			hitStreak6=0;
			mug.setPosition(287, 275);
			}
			if (savedLimit!=50) uncollectedLimit=savedLimit;
			if (savedDrops>0) dropsLeft=savedDrops;
			 if (stageInit==-1) {
				 dropsLeft=dropsNeeded5;
				score+=5000;
				stageInit=0;
				baseLayer.setVisible(true);
				objectiveShown=false;
				drop1.setVisible(true);
				drop2.setVisible(true);
				drop3.setVisible(true);
				drop4.setVisible(true);
				drop5.setVisible(true);
				drop6.setVisible(true);
				drop1.setPosition(82, 60);
				drop2.setPosition(82 + 92, 60);
				drop3.setPosition(82 + 92 + 92, 60);
				drop4.setPosition(82 + 92 + 92 + 94, 60);
				drop5.setPosition(450, 60);
				drop6.setPosition(542, 60);
				mug.setVisible(true);
				leftArrow.setPosition(20, getHeight()/2-31);
				rightArrow.setPosition(getWidth()-78, getHeight()/2-31);
				leftArrow.setVisible(true);
				rightArrow.setVisible(true);
				meter.setVisible(true);
				tempBar.setVisible(true);
				mugButton.setVisible(true);
				back2Button.setVisible(true);
				mugSize40x80.setVisible(false);
				mugSize40x70.setVisible(false);
				mugSize30x70.setVisible(false);
				mugSize30x60.setVisible(false);
				mugSize40x60.setVisible(false);
				continueButton.setVisible(false);
				}
		}

		//drain Logic
		if (drainPressed) { mugButton.setFrame(1);
		// drainPressed stays set after the first press, so the button keeps frame 1 for the rest
		// of the game. drainRequested performs the drain once: temperature back to 50, the marker
		// to its 50 position, and the mug swapped for the drain animation.
		if (drainRequested) {temperature = 50.0;
		tempText="50.00";
		tempBar.setPosition(603,230);
		mugSprite.setVisible(true);
		// A hidden sprite never collides, so drops cannot be caught until the animation ends and
		// the mug is shown again.
		mug.setVisible(false);
		try {
			// The drain sound plays only if startSounds got a volume control; any player error is
			// printed and ignored.
			if (drainVolume != null) {
				drainPlayer.prefetch();
				drainPlayer.start();
			}
		} catch (Exception e) {
			System.out.println("e");
		}
			drainRequested=false;
		}
			}
		// After the animation has finished, drainCount is 1 and the mug replaces the animation.
		// This check runs on every tick, including the level setups.
		if ((drainCount==1)) {
			mug.setVisible(true);
			mugSprite.setVisible(false);
		}
		// The animation steps on every eighth tick, from frame 0 to 1 and then to 2. Reaching
		// frame 2 sets mugAnimDone and counts the drain, which also disables the drain button for
		// the rest of the game.
		if ((frameTick%8==0)&&(mugSprite.isVisible())&&(!mugAnimDone)&&(mugSprite.getFrame()<=2)) {
		 mugSprite.nextFrame(); if (mugSprite.getFrame()==2) {mugAnimDone=true;
		   drainCount++;}
		}

		//Drops Logic
		if ((dropsLeft>0) && stage==2) {
			// Level 1, run while drops remain. Each tick places the temperature marker, animates
			// and moves the visible drops at their base speeds, brings back disabled drops, counts
			// misses, handles catches and then checks the game over rules.
			System.out.println(stage + "  when playing");
			System.out.println("Level 1 started");
			// place the temperature marker on the meter
			if (temperature > 40.0 && temperature < 50.0) {
				tempBar.setPosition(603, 239);
			}
			// The marker bands are open ranges plus the exact values 50, 60 and 70. A temperature
			// of exactly 40 or 80, or outside 40 to 80, matches none, so the marker keeps its last
			// position.
			if (temperature > 50.0 && temperature < 60.0) {
				tempBar.setPosition(603, 221);
			}
			if (temperature > 60.0 && temperature < 70.0) {
				tempBar.setPosition(603, 203);
			}
			if (temperature > 70.0 && temperature < 80.0) {
				tempBar.setPosition(603, 185);
			}
			if (temperature == 50) {
				tempBar.setPosition(603, 230);
			}
			if (temperature == 60) {
				tempBar.setPosition(603, 212);
			}
			if (temperature == 70) {
				tempBar.setPosition(603, 194);
			}

			// Counted whether or not the drop is visible; only a hidden drop compares it with 200.
			ticks1 = ticks1 + 1;

			// A new drop shows frame 0. On a tick that is a multiple of 8 it moves to frame 1, and
			// on any other tick it jumps to frame 2. Only at frame 2 does it fall, here 4 pixels
			// per tick.
			if (drop1.isVisible()) {
				if (drop1.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop1.nextFrame();
					}
					else drop1.setFrame(2);
				}
				if (drop1.getFrame() == 2) {
					drop1.move(0, speed1);
				}
			} else if (ticks1 == 200) {
				// A disabled drop reappears on the tick its counter reaches 200, and its cover is
				// hidden.
				disabled1.setVisible(false);
				drop1.setVisible(true);
			}
			ticks2 = ticks2 + 1;
			if (drop2.isVisible()) {
				if (drop2.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop2.nextFrame();
					}
					else drop2.setFrame(2);
				}
				if (drop2.getFrame() == 2) {
					drop2.move(0, speed2);

				}
			} else if (ticks2 == 200) {
				disabled2.setVisible(false);
				drop2.setVisible(true);
			}

			ticks3 = ticks3 + 1;
			if (drop3.isVisible()) {
				if (drop3.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop3.nextFrame();
					}
					else drop3.setFrame(2);
				}
				if (drop3.getFrame() == 2) {
					drop3.move(0, speed3);

				}
			} else if (ticks3 == 200) {
				disabled3.setVisible(false);
				drop3.setVisible(true);
			}

			ticks4 = ticks4 + 1;
			if (drop4.isVisible()) {
				if (drop4.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop4.nextFrame();
					}
					else drop4.setFrame(2);
				}
				if (drop4.getFrame() == 2) {
					drop4.move(0, speed4);

				}
			} else if (ticks4 == 200) {
				disabled4.setVisible(false);
				drop4.setVisible(true);
			}

			ticks5 = ticks5 + 1;
			if (drop5.isVisible()) {
				if (drop5.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop5.nextFrame();
					}
					else drop5.setFrame(2);
				}
				if (drop5.getFrame() == 2) {
					drop5.move(0, speed5);

				}
			} else if (ticks5 == 200) {
				disabled5.setVisible(false);
				drop5.setVisible(true);
			}

			ticks6 = ticks6 + 1;
			if (drop6.isVisible()) {
				if (drop6.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop6.nextFrame();
					}
					else drop6.setFrame(2);
				}
				if (drop6.getFrame() == 2) {
					drop6.move(0, speed6);
				}
			} else if (ticks6 == 200) {
				disabled6.setVisible(false);
				drop6.setVisible(true);
			}


			//missed drops
			if (drop1.getY() > this.getHeight()) {
				// A drop whose top has passed the bottom edge costs one miss and respawns above
				// its barrel on frame 0. The miss count is copied to savedLimit.
				uncollectedLimit = uncollectedLimit - 1;
				savedLimit=uncollectedLimit;
				drop1.setFrame(0);
				drop1.setPosition(82, 60);
			}
			// drop2 falls 5 pixels per tick in level 1, so from y 60 it passes the 360-pixel
			// bottom after 61 falling ticks, at y 365, and costs one miss.
			if (drop2.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;
				savedLimit=uncollectedLimit;
				drop2.setFrame(0);
				drop2.setPosition(174, 60);
			}
			if (drop3.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;
				savedLimit=uncollectedLimit;
				drop3.setFrame(0);
				drop3.setPosition(266, 60);
			}

			if (drop4.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop4.setFrame(0);
				drop4.setPosition(360, 60);
			}
			if (drop5.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop5.setFrame(0);
				drop5.setPosition(450, 60);
			}
			if (drop6.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
			}

			//collected drops
			if (mug.collidesWith(drop1, true)) {

				// The test is pixel-level inside the mug's rim area, and a hidden drop or a hidden
				// mug never collides. A catch first sends the drop back to the top on frame 0.
				drop1.setFrame(0);
				drop1.setPosition(82, 60);
				// Mean with 40: from 50 this gives 45, which puts the marker at y 239. From
				// anywhere in level 1's range it gives 40 to 60, which stays in range.
				temperature = (coolTarget + temperature) / 2.0;
				score+=100;

				// The shown text is cut to 5 characters: 45.0 stays 45.0, and 41.875 becomes
				// 41.87.
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());

				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}
				System.out.println(tempText);
				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				// This drop's streak grows and every other drop's streak is zeroed, so only
				// catches of the same drop in a row count.
				hitStreak1++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				// The quota shrinks, and its copy is saved for the write-back at the start of each
				// tick.
				dropsLeft--;
				savedDrops=dropsLeft;

				// The drop was just moved back to y 60, far above the mug at y 275, so this check
				// normally fails. The streak therefore reaches 2 only on the second catch of this
				// drop in a row.
				if (hitStreak1 == 1) {
					if (mug.collidesWith(drop1, true)) {
						hitStreak1++;
					}
				}
				// Second catch in a row: the drop is hidden under its cover and its counter
				// restarts, so it returns 200 ticks later.
				if (hitStreak1 > 1) {
					disabled1.setVisible(true);
					drop1.setVisible(false);
					ticks1 = 0;
					hitStreak1 = 0;
				}
			}
			if (mug.collidesWith(drop2, true)) {

				drop2.setFrame(0);
				drop2.setPosition(174, 60);
				// Mean with 20: from 50 this gives 35, below level 1's lower bound of 40, so the
				// game ends on the same tick.
				temperature = (coldTarget + temperature) / 2.0;
				score+=100;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}
				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				savedDrops=dropsLeft;
				// Same streak rule as drop1.
				hitStreak2++;
				if (hitStreak2 == 1) {
					if (mug.collidesWith(drop2, true)) {
						hitStreak2++;
					}
				}
				if (hitStreak2 > 1) {
					disabled2.setVisible(true);
					drop2.setVisible(false);
					ticks2 = 0;
					hitStreak2 = 0;
				}
			}
			if (mug.collidesWith(drop3, true)) {
				drop3.setFrame(0);
				drop3.setPosition(266, 60);

				// Mean with 80: from 50 this gives 65.
				temperature = (temperature + hotTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak3++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak1 = 0;
				hitStreak2 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak3 == 1) {
					if (mug.collidesWith(drop3, true)) {
						hitStreak3++;
					}
				}
				if (hitStreak3 > 1) {
					disabled3.setVisible(true);
					drop3.setVisible(false);
					ticks3 = 0;
					hitStreak3 = 0;
				}
			}
			if (mug.collidesWith(drop4, true)) {
				drop4.setFrame(0);
				drop4.setPosition(360, 60);

				// Mean with 100: from 50 this gives 75, and a second catch gives 87.5, above level
				// 1's upper bound of 80.
				temperature = (temperature + hottestTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak4++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak4 == 1) {
					if (mug.collidesWith(drop4, true)) {
						hitStreak4++;
					}
				}
				if (hitStreak4 > 1) {
					disabled4.setVisible(true);
					drop4.setVisible(false);
					ticks4 = 0;
					hitStreak4 = 0;
				}
			}
			if (mug.collidesWith(drop5, true)) {
				drop5.setFrame(0);
				drop5.setPosition(450, 60);

				// Halving any temperature from 40 up to but not including 80 gives less than 40.
				// So in level 1 this catch ends the game unless the temperature was exactly 80.
				temperature = (temperature / 2.0);
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak5++;
				hitStreak6 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak5 == 1) {
					if (mug.collidesWith(drop5, true)) {
						hitStreak5++;
					}
				}
				if (hitStreak5 > 1) {
					disabled5.setVisible(true);
					drop5.setVisible(false);
					ticks5 = 0;
					hitStreak5 = 0;
				}
			}
			if (mug.collidesWith(drop6, true)) {
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
				// Mean with 60: from 50 this gives 55.
				temperature = (temperature + warmTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak6++;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak6 == 1) {
					if (mug.collidesWith(drop6, true)) {
						hitStreak6++;
					}
				}
				if (hitStreak6 > 1) {
					disabled6.setVisible(true);
					drop6.setVisible(false);
					ticks6 = 0;
					hitStreak6 = 0;
				}
			}

			// temperature breach
			if (temperature < 40 || temperature > 80) {
				// Level 1 ends the game below 40 or above 80. The allowance check is reached only
				// when the temperature is in range.
				gameOver();
			}
			//Lose Condition
			else if (uncollectedLimit <= 0) {
				gameOver();
			}
			// With 10 or fewer misses left, the caution sound is started on every tick; starting a
			// player that is already playing returns without effect.
			if (uncollectedLimit >= 0 && uncollectedLimit < 11) {
				try {
					if (cautionVolume != null) {
						cautionPlayer.prefetch();
						cautionPlayer.start();
					}
				} catch (Exception e) {
					System.out.println(e);
				}
			}


		}
		//Level 2
		else if ((dropsLeft>0) && stage==4) {
			// Level 2 runs the same tick as level 1 with every fall speed one pixel higher, no
			// marker placement before the drops move, and a range of 40 to 70.
			System.out.println(stage + "  when playing");
			System.out.println("New level started is 2");
			ticks1 = ticks1 + 1;

			if (drop1.isVisible()) {
				if (drop1.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop1.nextFrame();
					}
					else drop1.setFrame(2);
				}
				if (drop1.getFrame() == 2) {
					drop1.move(0, (speed1+1));
				}
			} else if (ticks1 == 200) {
				disabled1.setVisible(false);
				drop1.setVisible(true);
			}
			ticks2 = ticks2 + 1;
			if (drop2.isVisible()) {
				if (drop2.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop2.nextFrame();
					}
					else drop2.setFrame(2);
				}
				if (drop2.getFrame() == 2) {
					drop2.move(0, (speed2+1));

				}
			} else if (ticks2 == 200) {
				disabled2.setVisible(false);
				drop2.setVisible(true);
			}

			ticks3 = ticks3 + 1;
			if (drop3.isVisible()) {
				if (drop3.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop3.nextFrame();
					}
					else drop3.setFrame(2);
				}
				if (drop3.getFrame() == 2) {
					drop3.move(0, (speed3+1));

				}
			} else if (ticks3 == 200) {
				disabled3.setVisible(false);
				drop3.setVisible(true);
			}

			ticks4 = ticks4 + 1;
			if (drop4.isVisible()) {
				if (drop4.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop4.nextFrame();
					}
					else drop4.setFrame(2);
				}
				if (drop4.getFrame() == 2) {
					drop4.move(0, (speed4+1));

				}
			} else if (ticks4 == 200) {
				disabled4.setVisible(false);
				drop4.setVisible(true);
			}

			ticks5 = ticks5 + 1;
			if (drop5.isVisible()) {
				if (drop5.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop5.nextFrame();
					}
					else drop5.setFrame(2);
				}
				if (drop5.getFrame() == 2) {
					drop5.move(0, (speed5+1));

				}
			} else if (ticks5 == 200) {
				disabled5.setVisible(false);
				drop5.setVisible(true);
			}

			ticks6 = ticks6 + 1;
			if (drop6.isVisible()) {
				if (drop6.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop6.nextFrame();
					}
					else drop6.setFrame(2);
				}
				if (drop6.getFrame() == 2) {
					drop6.move(0, (speed6+1));
				}
			} else if (ticks6 == 200) {
				disabled6.setVisible(false);
				drop6.setVisible(true);
			}


			//missed drops
			if (drop1.getY() > this.getHeight()) {
				// In level 2, drop1 falls 5 pixels per tick, so from y 60 it is missed after 61
				// falling ticks.
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop1.setFrame(0);
				drop1.setPosition(82, 60);
			}
			if (drop2.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;
				savedLimit=uncollectedLimit;
				drop2.setFrame(0);
				drop2.setPosition(174, 60);
			}
			if (drop3.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop3.setFrame(0);
				drop3.setPosition(266, 60);
			}

			if (drop4.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop4.setFrame(0);
				drop4.setPosition(360, 60);
			}
			if (drop5.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop5.setFrame(0);
				drop5.setPosition(450, 60);
			}
			if (drop6.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
			}

			//collected drops
			if (mug.collidesWith(drop1, true)) {

				drop1.setFrame(0);
				drop1.setPosition(82, 60);
				// Mean with 40: from 50 this gives 45, inside level 2's range.
				temperature = (coolTarget + temperature) / 2.0;
				score+=100;

				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());

				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak1++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;

				if (hitStreak1 == 1) {
					if (mug.collidesWith(drop1, true)) {
						hitStreak1++;
					}
				}
				if (hitStreak1 > 1) {
					disabled1.setVisible(true);
					drop1.setVisible(false);
					ticks1 = 0;
					hitStreak1 = 0;
				}
			}
			if (mug.collidesWith(drop2, true)) {

				drop2.setFrame(0);
				drop2.setPosition(174, 60);
				// From 50 this gives 35, below 40, which ends level 2's game.
				temperature = (coldTarget + temperature) / 2.0;
				score+=100;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak2++;
				if (hitStreak2 == 1) {
					if (mug.collidesWith(drop2, true)) {
						hitStreak2++;
					}
				}
				if (hitStreak2 > 1) {
					disabled2.setVisible(true);
					drop2.setVisible(false);
					ticks2 = 0;
					hitStreak2 = 0;
				}
			}
			if (mug.collidesWith(drop3, true)) {
				drop3.setFrame(0);
				drop3.setPosition(266, 60);

				// From 50 this gives 65, and a second catch gives 72.5, above level 2's upper
				// bound of 70.
				temperature = (temperature + hotTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak3++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak1 = 0;
				hitStreak2 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak3 == 1) {
					if (mug.collidesWith(drop3, true)) {
						hitStreak3++;
					}
				}
				if (hitStreak3 > 1) {
					disabled3.setVisible(true);
					drop3.setVisible(false);
					ticks3 = 0;
					hitStreak3 = 0;
				}
			}
			if (mug.collidesWith(drop4, true)) {
				drop4.setFrame(0);
				drop4.setPosition(360, 60);

				// (t + 100) / 2 is above 70 for any t above 40, so in level 2 this catch ends the
				// game unless the temperature was exactly 40.
				temperature = (temperature + hottestTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak4++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak4 == 1) {
					if (mug.collidesWith(drop4, true)) {
						hitStreak4++;
					}
				}
				if (hitStreak4 > 1) {
					disabled4.setVisible(true);
					drop4.setVisible(false);
					ticks4 = 0;
					hitStreak4 = 0;
				}
			}
			if (mug.collidesWith(drop5, true)) {
				drop5.setFrame(0);
				drop5.setPosition(450, 60);

				// Halving any temperature in level 2's range gives at most 35, below 40, so this
				// catch ends the game.
				temperature = (temperature / 2.0);
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak5++;
				hitStreak6 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak5 == 1) {
					if (mug.collidesWith(drop5, true)) {
						hitStreak5++;
					}
				}
				if (hitStreak5 > 1) {
					disabled5.setVisible(true);
					drop5.setVisible(false);
					ticks5 = 0;
					hitStreak5 = 0;
				}
			}
			if (mug.collidesWith(drop6, true)) {
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
				// From 50 this gives 55, and from 70 it gives 65.
				temperature = (temperature + warmTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak6++;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak6 == 1) {
					if (mug.collidesWith(drop6, true)) {
						hitStreak6++;
					}
				}
				if (hitStreak6 > 1) {
					disabled6.setVisible(true);
					drop6.setVisible(false);
					ticks6 = 0;
					hitStreak6 = 0;
				}
			}

			// temperature breach
			if (temperature < 40 || temperature > 70 || uncollectedLimit == 0) {
				// Level 2 ends the game below 40 or above 70, or when the allowance is exactly 0.
				// The else branch still catches a count that went below 0 when two drops were
				// missed on the same tick.
				gameOver();
			}
			//Lose Condition
			else if (uncollectedLimit <= 0) {
				gameOver();
			}
			if (uncollectedLimit >= 0 && uncollectedLimit < 11) {
				try {
					if (cautionVolume != null) {
						cautionPlayer.prefetch();
						cautionPlayer.start();
					}
				} catch (Exception e) {
					System.out.println(e);
				}
			}

		}

		//Level 3
		else if ((dropsLeft>0) && stage==6) {
			// Level 3: fall speeds two pixels above base and a range of 30 to 70, so a drop2 catch
			// from 50 (giving 35) no longer ends the game.
			System.out.println(stage + "  when playing");
			System.out.println("New level started is 3");
			ticks1 = ticks1 + 1;

			if (drop1.isVisible()) {
				if (drop1.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop1.nextFrame();
					}
					else drop1.setFrame(2);
				}
				if (drop1.getFrame() == 2) {
					drop1.move(0, (speed1+2));
				}
			} else if (ticks1 == 200) {
				disabled1.setVisible(false);
				drop1.setVisible(true);
			}
			ticks2 = ticks2 + 1;
			if (drop2.isVisible()) {
				if (drop2.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop2.nextFrame();
					}
					else drop2.setFrame(2);
				}
				if (drop2.getFrame() == 2) {
					drop2.move(0, (speed2+2));

				}
			} else if (ticks2 == 200) {
				disabled2.setVisible(false);
				drop2.setVisible(true);
			}

			ticks3 = ticks3 + 1;
			if (drop3.isVisible()) {
				if (drop3.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop3.nextFrame();
					}
					else drop3.setFrame(2);
				}
				if (drop3.getFrame() == 2) {
					drop3.move(0, (speed3+2));

				}
			} else if (ticks3 == 200) {
				disabled3.setVisible(false);
				drop3.setVisible(true);
			}

			ticks4 = ticks4 + 1;
			if (drop4.isVisible()) {
				if (drop4.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop4.nextFrame();
					}
					else drop4.setFrame(2);
				}
				if (drop4.getFrame() == 2) {
					drop4.move(0, (speed4+2));

				}
			} else if (ticks4 == 200) {
				disabled4.setVisible(false);
				drop4.setVisible(true);
			}

			ticks5 = ticks5 + 1;
			if (drop5.isVisible()) {
				if (drop5.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop5.nextFrame();
					}
					else drop5.setFrame(2);
				}
				if (drop5.getFrame() == 2) {
					drop5.move(0, (speed5+2));

				}
			} else if (ticks5 == 200) {
				disabled5.setVisible(false);
				drop5.setVisible(true);
			}

			ticks6 = ticks6 + 1;
			if (drop6.isVisible()) {
				if (drop6.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop6.nextFrame();
					}
					else drop6.setFrame(2);
				}
				if (drop6.getFrame() == 2) {
					drop6.move(0, (speed6+2));
				}
			} else if (ticks6 == 200) {
				disabled6.setVisible(false);
				drop6.setVisible(true);
			}


			//missed drops
			if (drop1.getY() > this.getHeight()) {
				// drop1 falls 6 pixels per tick here: 60 + 6 × 51 = 366 is its first position past
				// 360.
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop1.setFrame(0);
				drop1.setPosition(82, 60);
			}
			if (drop2.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;
				savedLimit=uncollectedLimit;
				drop2.setFrame(0);
				drop2.setPosition(174, 60);
			}
			if (drop3.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop3.setFrame(0);
				drop3.setPosition(266, 60);
			}

			if (drop4.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop4.setFrame(0);
				drop4.setPosition(360, 60);
			}
			if (drop5.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop5.setFrame(0);
				drop5.setPosition(450, 60);
			}
			if (drop6.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
			}

			//collected drops
			if (mug.collidesWith(drop1, true)) {

				drop1.setFrame(0);
				drop1.setPosition(82, 60);
				temperature = (coolTarget + temperature) / 2.0;
				score+=100;

				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());

				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak1++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;

				if (hitStreak1 == 1) {
					if (mug.collidesWith(drop1, true)) {
						hitStreak1++;
					}
				}
				if (hitStreak1 > 1) {
					disabled1.setVisible(true);
					drop1.setVisible(false);
					ticks1 = 0;
					hitStreak1 = 0;
				}
			}
			if (mug.collidesWith(drop2, true)) {

				drop2.setFrame(0);
				drop2.setPosition(174, 60);
				// From 50 this gives 35, inside level 3's lower bound of 30. From 40 it gives 30,
				// the lowest value allowed.
				temperature = (coldTarget + temperature) / 2.0;
				score+=100;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak2++;
				if (hitStreak2 == 1) {
					if (mug.collidesWith(drop2, true)) {
						hitStreak2++;
					}
				}
				if (hitStreak2 > 1) {
					disabled2.setVisible(true);
					drop2.setVisible(false);
					ticks2 = 0;
					hitStreak2 = 0;
				}
			}
			if (mug.collidesWith(drop3, true)) {
				drop3.setFrame(0);
				drop3.setPosition(266, 60);

				// From 50 this gives 65. From above 60 the result passes 70 and ends the game.
				temperature = (temperature + hotTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak3++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak1 = 0;
				hitStreak2 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak3 == 1) {
					if (mug.collidesWith(drop3, true)) {
						hitStreak3++;
					}
				}
				if (hitStreak3 > 1) {
					disabled3.setVisible(true);
					drop3.setVisible(false);
					ticks3 = 0;
					hitStreak3 = 0;
				}
			}
			if (mug.collidesWith(drop4, true)) {
				drop4.setFrame(0);
				drop4.setPosition(360, 60);

				// (t + 100) / 2 is above 70 for any t above 40, so in level 3 this catch ends the
				// game unless the temperature is 40 or lower.
				temperature = (temperature + hottestTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak4++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak4 == 1) {
					if (mug.collidesWith(drop4, true)) {
						hitStreak4++;
					}
				}
				if (hitStreak4 > 1) {
					disabled4.setVisible(true);
					drop4.setVisible(false);
					ticks4 = 0;
					hitStreak4 = 0;
				}
			}
			if (mug.collidesWith(drop5, true)) {
				drop5.setFrame(0);
				drop5.setPosition(450, 60);

				// Halving 60 to 70 gives 30 to 35, inside level 3's range; from below 60 the
				// result falls under 30 and ends the game.
				temperature = (temperature / 2.0);
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak5++;
				hitStreak6 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak5 == 1) {
					if (mug.collidesWith(drop5, true)) {
						hitStreak5++;
					}
				}
				if (hitStreak5 > 1) {
					disabled5.setVisible(true);
					drop5.setVisible(false);
					ticks5 = 0;
					hitStreak5 = 0;
				}
			}
			if (mug.collidesWith(drop6, true)) {
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
				temperature = (temperature + warmTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak6++;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak6 == 1) {
					if (mug.collidesWith(drop6, true)) {
						hitStreak6++;
					}
				}
				if (hitStreak6 > 1) {
					disabled6.setVisible(true);
					drop6.setVisible(false);
					ticks6 = 0;
					hitStreak6 = 0;
				}
			}

			// temperature breach
			if (temperature < 30 || temperature > 70 || uncollectedLimit == 0) {
				// Level 3 bounds: below 30 or above 70.
				gameOver();
			}
			//Lose Condition
			else if (uncollectedLimit <= 0) {
				gameOver();
			}
			if (uncollectedLimit >= 0 && uncollectedLimit < 11) {
				try {
					if (cautionVolume != null) {
						cautionPlayer.prefetch();
						cautionPlayer.start();
					}
				} catch (Exception e) {
					System.out.println(e);
				}
			}

		}

		//Level 4
		else if ((dropsLeft>0) && stage==8) {
			// Level 4: fall speeds three pixels above base and a range of 30 to 60.
			System.out.println(stage + "  when playing");
			System.out.println("New level started is 4");
			ticks1 = ticks1 + 1;

			if (drop1.isVisible()) {
				if (drop1.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop1.nextFrame();
					}
					else drop1.setFrame(2);
				}
				if (drop1.getFrame() == 2) {
					drop1.move(0, (speed1+3));
				}
			} else if (ticks1 == 200) {
				disabled1.setVisible(false);
				drop1.setVisible(true);
			}
			ticks2 = ticks2 + 1;
			if (drop2.isVisible()) {
				if (drop2.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop2.nextFrame();
					}
					else drop2.setFrame(2);
				}
				if (drop2.getFrame() == 2) {
					drop2.move(0, (speed2+3));

				}
			} else if (ticks2 == 200) {
				disabled2.setVisible(false);
				drop2.setVisible(true);
			}

			ticks3 = ticks3 + 1;
			if (drop3.isVisible()) {
				if (drop3.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop3.nextFrame();
					}
					else drop3.setFrame(2);
				}
				if (drop3.getFrame() == 2) {
					drop3.move(0, (speed3+3));

				}
			} else if (ticks3 == 200) {
				disabled3.setVisible(false);
				drop3.setVisible(true);
			}

			ticks4 = ticks4 + 1;
			if (drop4.isVisible()) {
				if (drop4.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop4.nextFrame();
					}
					else drop4.setFrame(2);
				}
				if (drop4.getFrame() == 2) {
					drop4.move(0, (speed4+3));

				}
			} else if (ticks4 == 200) {
				disabled4.setVisible(false);
				drop4.setVisible(true);
			}

			ticks5 = ticks5 + 1;
			if (drop5.isVisible()) {
				if (drop5.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop5.nextFrame();
					}
					else drop5.setFrame(2);
				}
				if (drop5.getFrame() == 2) {
					drop5.move(0, (speed5+3));

				}
			} else if (ticks5 == 200) {
				disabled5.setVisible(false);
				drop5.setVisible(true);
			}

			ticks6 = ticks6 + 1;
			if (drop6.isVisible()) {
				if (drop6.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop6.nextFrame();
					}
					else drop6.setFrame(2);
				}
				if (drop6.getFrame() == 2) {
					drop6.move(0, (speed6+3));
				}
			} else if (ticks6 == 200) {
				disabled6.setVisible(false);
				drop6.setVisible(true);
			}


			//missed drops
			if (drop1.getY() > this.getHeight()) {
				// drop1 falls 7 pixels per tick here, so it is missed after 43 falling ticks, at y
				// 361.
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop1.setFrame(0);
				drop1.setPosition(82, 60);
			}
			if (drop2.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;
				savedLimit=uncollectedLimit;
				drop2.setFrame(0);
				drop2.setPosition(174, 60);
			}
			if (drop3.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop3.setFrame(0);
				drop3.setPosition(266, 60);
			}

			if (drop4.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop4.setFrame(0);
				drop4.setPosition(360, 60);
			}
			if (drop5.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop5.setFrame(0);
				drop5.setPosition(450, 60);
			}
			if (drop6.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
			}

			//collected drops
			if (mug.collidesWith(drop1, true)) {

				drop1.setFrame(0);
				drop1.setPosition(82, 60);
				temperature = (coolTarget + temperature) / 2.0;
				score+=100;

				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());

				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak1++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;

				if (hitStreak1 == 1) {
					if (mug.collidesWith(drop1, true)) {
						hitStreak1++;
					}
				}
				if (hitStreak1 > 1) {
					disabled1.setVisible(true);
					drop1.setVisible(false);
					ticks1 = 0;
					hitStreak1 = 0;
				}
			}
			if (mug.collidesWith(drop2, true)) {

				drop2.setFrame(0);
				drop2.setPosition(174, 60);
				// From 50 this gives 35. From 40 it gives 30, level 4's lowest allowed value.
				temperature = (coldTarget + temperature) / 2.0;
				score+=100;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak2++;
				if (hitStreak2 == 1) {
					if (mug.collidesWith(drop2, true)) {
						hitStreak2++;
					}
				}
				if (hitStreak2 > 1) {
					disabled2.setVisible(true);
					drop2.setVisible(false);
					ticks2 = 0;
					hitStreak2 = 0;
				}
			}
			if (mug.collidesWith(drop3, true)) {
				drop3.setFrame(0);
				drop3.setPosition(266, 60);

				// From 30 upward (t + 80) / 2 is at least 55, and it passes 60 once t is above 40.
				temperature = (temperature + hotTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak3++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak1 = 0;
				hitStreak2 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak3 == 1) {
					if (mug.collidesWith(drop3, true)) {
						hitStreak3++;
					}
				}
				if (hitStreak3 > 1) {
					disabled3.setVisible(true);
					drop3.setVisible(false);
					ticks3 = 0;
					hitStreak3 = 0;
				}
			}
			if (mug.collidesWith(drop4, true)) {
				drop4.setFrame(0);
				drop4.setPosition(360, 60);

				// From 50 this gives 75, above level 4's upper bound of 60. With the temperature
				// at least 30 the result is at least 65, so this catch ends level 4's game.
				temperature = (temperature + hottestTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak4++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak4 == 1) {
					if (mug.collidesWith(drop4, true)) {
						hitStreak4++;
					}
				}
				if (hitStreak4 > 1) {
					disabled4.setVisible(true);
					drop4.setVisible(false);
					ticks4 = 0;
					hitStreak4 = 0;
				}
			}
			if (mug.collidesWith(drop5, true)) {
				drop5.setFrame(0);
				drop5.setPosition(450, 60);

				// Halving keeps the result at 30 or less, which is allowed only when it is exactly
				// 30, that is, from 60.
				temperature = (temperature / 2.0);
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak5++;
				hitStreak6 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak5 == 1) {
					if (mug.collidesWith(drop5, true)) {
						hitStreak5++;
					}
				}
				if (hitStreak5 > 1) {
					disabled5.setVisible(true);
					drop5.setVisible(false);
					ticks5 = 0;
					hitStreak5 = 0;
				}
			}
			if (mug.collidesWith(drop6, true)) {
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
				// From 50 this gives 55, and for any temperature in level 4's range the result
				// stays within 30 to 60.
				temperature = (temperature + warmTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 5) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 5);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak6++;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak6 == 1) {
					if (mug.collidesWith(drop6, true)) {
						hitStreak6++;
					}
				}
				if (hitStreak6 > 1) {
					disabled6.setVisible(true);
					drop6.setVisible(false);
					ticks6 = 0;
					hitStreak6 = 0;
				}
			}

			// temperature breach
			if (temperature < 30 || temperature > 60 || uncollectedLimit == 0) {
				// Level 4 bounds: below 30 or above 60.
				gameOver();
			}
			//Lose Condition
			else if (uncollectedLimit <= 0) {
				gameOver();
			}
			if (uncollectedLimit >= 0 && uncollectedLimit < 11) {
				try {
					if (cautionVolume != null) {
						cautionPlayer.prefetch();
						cautionPlayer.start();
					}
				} catch (Exception e) {
					System.out.println(e);
				}
			}

		}

		//Level 5
		else if ((dropsLeft>0) && stage==10) {
			// Level 5: fall speeds four pixels above base, a range of 40 to 60, and the shown
			// temperature cut to 4 characters.
			System.out.println(stage + "  when playing");
			System.out.println("New level started is 5");
			ticks1 = ticks1 + 1;

			if (drop1.isVisible()) {
				if (drop1.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop1.nextFrame();
					}
					else drop1.setFrame(2);
				}
				if (drop1.getFrame() == 2) {
					drop1.move(0, (speed1+4));
				}
			} else if (ticks1 == 200) {
				disabled1.setVisible(false);
				drop1.setVisible(true);
			}
			ticks2 = ticks2 + 1;
			if (drop2.isVisible()) {
				if (drop2.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop2.nextFrame();
					}
					else drop2.setFrame(2);
				}
				if (drop2.getFrame() == 2) {
					drop2.move(0, (speed2+4));

				}
			} else if (ticks2 == 200) {
				disabled2.setVisible(false);
				drop2.setVisible(true);
			}

			ticks3 = ticks3 + 1;
			if (drop3.isVisible()) {
				if (drop3.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop3.nextFrame();
					}
					else drop3.setFrame(2);
				}
				if (drop3.getFrame() == 2) {
					drop3.move(0, (speed3+4));

				}
			} else if (ticks3 == 200) {
				disabled3.setVisible(false);
				drop3.setVisible(true);
			}

			ticks4 = ticks4 + 1;
			if (drop4.isVisible()) {
				if (drop4.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop4.nextFrame();
					}
					else drop4.setFrame(2);
				}
				if (drop4.getFrame() == 2) {
					drop4.move(0, (speed4+4));

				}
			} else if (ticks4 == 200) {
				disabled4.setVisible(false);
				drop4.setVisible(true);
			}

			ticks5 = ticks5 + 1;
			if (drop5.isVisible()) {
				if (drop5.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop5.nextFrame();
					}
					else drop5.setFrame(2);
				}
				if (drop5.getFrame() == 2) {
					drop5.move(0, (speed5+4));

				}
			} else if (ticks5 == 200) {
				disabled5.setVisible(false);
				drop5.setVisible(true);
			}

			ticks6 = ticks6 + 1;
			if (drop6.isVisible()) {
				if (drop6.getFrame() < 2) {
					if (frameTick % 8 == 0) {
						drop6.nextFrame();
					}
					else drop6.setFrame(2);
				}
				if (drop6.getFrame() == 2) {
					drop6.move(0, (speed6+4));
				}
			} else if (ticks6 == 200) {
				disabled6.setVisible(false);
				drop6.setVisible(true);
			}


			//missed drops
			if (drop1.getY() > this.getHeight()) {
				// drop1 falls 8 pixels per tick here, so it is missed after 38 falling ticks, at y
				// 364.
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop1.setFrame(0);
				drop1.setPosition(82, 60);
			}
			if (drop2.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;
				savedLimit=uncollectedLimit;
				drop2.setFrame(0);
				drop2.setPosition(174, 60);
			}
			if (drop3.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop3.setFrame(0);
				drop3.setPosition(266, 60);
			}

			if (drop4.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop4.setFrame(0);
				drop4.setPosition(360, 60);
			}
			if (drop5.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop5.setFrame(0);
				drop5.setPosition(450, 60);
			}
			if (drop6.getY() > this.getHeight()) {
				uncollectedLimit = uncollectedLimit - 1;savedLimit=uncollectedLimit;
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
			}

			//collected drops
			if (mug.collidesWith(drop1, true)) {

				drop1.setFrame(0);
				drop1.setPosition(82, 60);
				// From 40 to 60 this gives 40 to 50, inside level 5's range.
				temperature = (coolTarget + temperature) / 2.0;
				score+=100;

				// Cut to 4 characters here: 42.5 stays 42.5, and 43.75 becomes 43.7.
				if (Double.toString(temperature).length() < 4) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());

				} else {
					tempText = Double.toString(temperature).substring(0, 4);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak1++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;

				if (hitStreak1 == 1) {
					if (mug.collidesWith(drop1, true)) {
						hitStreak1++;
					}
				}
				if (hitStreak1 > 1) {
					disabled1.setVisible(true);
					drop1.setVisible(false);
					ticks1 = 0;
					hitStreak1 = 0;
				}
			}
			if (mug.collidesWith(drop2, true)) {

				drop2.setFrame(0);
				drop2.setPosition(174, 60);
				// (20 + t) / 2 is at most 40 in level 5's range, which is allowed only from
				// exactly 60.
				temperature = (coldTarget + temperature) / 2.0;
				score+=100;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (Double.toString(temperature).length() < 4) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 4);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak2++;
				if (hitStreak2 == 1) {
					if (mug.collidesWith(drop2, true)) {
						hitStreak2++;
					}
				}
				if (hitStreak2 > 1) {
					disabled2.setVisible(true);
					drop2.setVisible(false);
					ticks2 = 0;
					hitStreak2 = 0;
				}
			}
			if (mug.collidesWith(drop3, true)) {
				drop3.setFrame(0);
				drop3.setPosition(266, 60);

				// (t + 80) / 2 is at least 60 in level 5's range, which is allowed only from
				// exactly 40.
				temperature = (temperature + hotTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 4) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 4);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak3++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak1 = 0;
				hitStreak2 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak3 == 1) {
					if (mug.collidesWith(drop3, true)) {
						hitStreak3++;
					}
				}
				if (hitStreak3 > 1) {
					disabled3.setVisible(true);
					drop3.setVisible(false);
					ticks3 = 0;
					hitStreak3 = 0;
				}
			}
			if (mug.collidesWith(drop4, true)) {
				drop4.setFrame(0);
				drop4.setPosition(360, 60);

				// From any temperature in 40 to 60 the result is at least 70, so in level 5 this
				// catch ends the game.
				temperature = (temperature + hottestTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 4) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 4);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak4++;
				hitStreak6 = 0;
				hitStreak5 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak4 == 1) {
					if (mug.collidesWith(drop4, true)) {
						hitStreak4++;
					}
				}
				if (hitStreak4 > 1) {
					disabled4.setVisible(true);
					drop4.setVisible(false);
					ticks4 = 0;
					hitStreak4 = 0;
				}
			}
			if (mug.collidesWith(drop5, true)) {
				drop5.setFrame(0);
				drop5.setPosition(450, 60);

				// Halving a temperature of at most 60 gives at most 30, so in level 5 this catch
				// also ends the game.
				temperature = (temperature / 2.0);
				score+=100;
				if (Double.toString(temperature).length() < 4) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 4);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak5++;
				hitStreak6 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak5 == 1) {
					if (mug.collidesWith(drop5, true)) {
						hitStreak5++;
					}
				}
				if (hitStreak5 > 1) {
					disabled5.setVisible(true);
					drop5.setVisible(false);
					ticks5 = 0;
					hitStreak5 = 0;
				}
			}
			if (mug.collidesWith(drop6, true)) {
				drop6.setFrame(0);
				drop6.setPosition(542, 60);
				// From 40 to 60 this gives 50 to 60, which is within level 5's range for every
				// allowed temperature.
				temperature = (temperature + warmTarget) / 2.0;
				score+=100;
				if (Double.toString(temperature).length() < 4) {
					tempText = Double.toString(temperature).substring(0, Double.toString(temperature).length());
				} else {
					tempText = Double.toString(temperature).substring(0, 4);
				}

				if (temperature > 40.0 && temperature < 50.0) {
					tempBar.setPosition(603, 239);
				}
				if (temperature > 50.0 && temperature < 60.0) {
					tempBar.setPosition(603, 221);
				}
				if (temperature > 60.0 && temperature < 70.0) {
					tempBar.setPosition(603, 203);
				}
				if (temperature > 70.0 && temperature < 80.0) {
					tempBar.setPosition(603, 185);
				}
				if (temperature == 50) {
					tempBar.setPosition(603, 230);
				}
				if (temperature == 60) {
					tempBar.setPosition(603, 212);
				}
				if (temperature == 70) {
					tempBar.setPosition(603, 194);
				}
				hitStreak6++;
				hitStreak5 = 0;
				hitStreak4 = 0;
				hitStreak3 = 0;
				hitStreak2 = 0;
				hitStreak1 = 0;
				dropsLeft--;
				savedDrops=dropsLeft;
				if (hitStreak6 == 1) {
					if (mug.collidesWith(drop6, true)) {
						hitStreak6++;
					}
				}
				if (hitStreak6 > 1) {
					disabled6.setVisible(true);
					drop6.setVisible(false);
					ticks6 = 0;
					hitStreak6 = 0;
				}
			}

			System.out.println(dropsLeft);

			// temperature breach
			if (temperature < 40 || temperature > 60 || uncollectedLimit == 0) {
				// Level 5 bounds: below 40 or above 60.
				gameOver();
			}
			//Lose Condition
			else if (uncollectedLimit <= 0) {
				gameOver();
			}
			if (uncollectedLimit >= 0 && uncollectedLimit < 11) {
				try {
					if (cautionVolume != null) {
						cautionPlayer.prefetch();
						cautionPlayer.start();
					}
				} catch (Exception e) {
					System.out.println(e);
				}
			}
		}

		System.out.println("Drops to collect=  "+dropsLeft );
		System.out.println("k is :  "+savedDrops);

	} //Update Ends

	/**
	 * Ends the game. It stops the music, reloads the menu background that play released, inserts
	 * the score into the high score table, saves all four entries and switches to the game over
	 * screen. An IOException from the image load leaves before the rest, so state stays 3 and the
	 * game over check can call this again on the next tick.
	 */
	private void gameOver() throws IOException {
		if (happyVolume != null) {
			happyPlayer.close();
		}
		menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));

		// insert the score into the high score table
		if (score >= highScore4) {
			// A score below the last entry changes nothing. Otherwise it goes above the first
			// entry it beats and the lower ones shift down: with 900, 700, 500, 300, a score of
			// 600 gives 900, 700, 600, 500. A score equal to an entry goes just below it.
			if (score > highScore1) {
				highScore4 = highScore3;
				highScore3 = highScore2;
				highScore2=highScore1;
				highScore1 = score;
			} else if ((score <= highScore1) && (score >
			highScore2)) {
				highScore4 = highScore3;
				highScore3 = highScore2;
				highScore2 = score;
			} else if ((score <= highScore2) && (score > highScore3)) {
				highScore4 = highScore3;
				highScore3 = score;
			} else {
				highScore4 = score;
			}
		}
		// Each slot is saved as text. A failed save is ignored, leaving the updated table only in
		// memory.
		try {
			scoreStore.save(String.valueOf(highScore1), 1);
			scoreStore.save(String.valueOf(highScore2), 2);
			scoreStore.save(String.valueOf(highScore3), 3);
			scoreStore.save(String.valueOf(highScore4), 4);
		} catch (Exception e) {
		}
		state = 4;
	}


	/**
	 * Draws the screen for the current state and, in the menu, for the current menuPage. Any
	 * exception is printed, and the frame is left as drawn so far.
	 */
	public final void paint(Graphics graphics) {
		try {
			graphics.setFont(font);
			graphics.setColor(0xffffff);
			// Plain white while the intro video, which draws directly onto the canvas, plays over
			// it.
			if (state == 0) {
				graphics.setColor(0xffffff);
				graphics.fillRect(0, 0, screenWidth, screenHeight);
			} else if (state == 10) {
				graphics.setColor(0xffffff);
				if (splashImage != null) {
					splashImage.paint(graphics);
				}
			} else if (state == 1) {
				// Sound prompt: the Yes and No buttons over the background.
				menuBackground.paint(graphics);
				soundButton.paint(graphics);
				yesButton.paint(graphics);
				noButton.paint(graphics);
			}
			//state 2 options
			else if (state == 2) {
				graphics.setColor(0xffffff);
				graphics.fillRect(0, 0, screenWidth, screenHeight);
				//MENU PAGES
				if (menuPage == 1) {
					menuBackground.paint(graphics);
					if (loadingImage.isVisible()) {
						loadingImage.paint(graphics);
					} else {
						backButton.paint(graphics);
					}
				} else if (menuPage == 2) {
					// If play released the background, it is loaded here and drawn from the next
					// frame on.
					if (menuBackground == null) {
						menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
					} else {
						menuBackground.paint(graphics);
					}

					backButton.paint(graphics);
					soundButton.paint(graphics);
					yesButton.paint(graphics);
					noButton.paint(graphics);


				} else if (menuPage == 3) {
					if (menuBackground == null) {
						menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
					}
					menuBackground.paint(graphics);
					backButton.paint(graphics);
					objectiveButton.paint(graphics);
					controlsButton.paint(graphics);
				} else if (menuPage == 4) {
					helpBackground.paint(graphics);
					graphics.setFont(Font.getFont(0, 0, Font.SIZE_SMALL));
					graphics.setColor(0, 255, 255);
					graphics.drawString("OBJECTIVE", 286, 35, 0);
					graphics.setColor(255, 255, 255);
					graphics.drawString("1. Collect the beer drops in the mug, maintaining the", 25, 84, 0);
					graphics.drawString(" temperature within the desired range.", 40, 110, 0);
					graphics.drawString("2. Achieve the target (given on top-right) before number of", 25, 140, 0);
					graphics.drawString(" uncollected drops allowed (given on top-left)", 40, 166, 0);
					graphics.drawString(" fall before zero.", 40, 192, 0);
					graphics.drawString("3. You can drain the mug only once in the game to reach", 25, 222, 0);
					graphics.drawString(" initial state. Mean of current & collected temp. gives the result.", 40, 248, 0);
					graphics.drawString("4. Collection of two consecutive drops from same barrel", 25, 278, 0);
					graphics.drawString(" disables it temporarily.", 40, 304, 0);
					backButton.paint(graphics);
				} else if (menuPage == 5) {
					helpBackground.paint(graphics);
					graphics.setFont(Font.getFont(0, 0, Font.SIZE_SMALL));
					graphics.setColor(0, 255, 255);
					graphics.drawString("CONTROLS", 246, 35, 0);
					// The controls page moves the shared arrow and drain button sprites to
					// illustrate them; the play paint sets the arrows back on every frame.
					leftArrow.setPosition(20, 100);
					rightArrow.setPosition(20, 100 + 90);
					leftArrow.paint(graphics);
					rightArrow.paint(graphics);
					graphics.drawString("Steers the mug to the left", 100, 110, 0);
					graphics.drawString("Steers the mug to the right", 100, 110 + 90, 0);
					mugButton.setFrame(0);
					mugButton.setPosition(20, 280);
					mugButton.paint(graphics);
					graphics.drawString("Drain button to reach initial state", 100, 110 + 90 + 90, 0);
					backButton.paint(graphics);
				} else if (menuPage == 7) {
					menuBackground.paint(graphics);
					aboutText.paint(graphics);
					backButton.paint(graphics);
				} else {
					// Main menu. Resume is drawn only while a paused game can be resumed.
					menuBackground.paint(graphics);
					newGameButton.paint(graphics);
					settingsButton.paint(graphics);
					helpButton.paint(graphics);
					aboutButton.paint(graphics);
					twitterIcon.paint(graphics);
					facebookIcon.paint(graphics);
					moreGamesButton.paint(graphics);
					quitButton.paint(graphics);
					if (paused) {
						resumeButton.paint(graphics);
					}
				}

			} else if (state == 401) {
				if (backdrop != null) {
					scrollBg1.paint(graphics);
					backdrop.paint(graphics);
				}
				// With no decoded ad, paint itself switches to the warning state. Otherwise the ad
				// is drawn centred at half the width and y 110 (anchor 3 is HCENTER plus VCENTER),
				// together with the skip button.
				if (adImage==null) {
					state = 405;
				} else {
					if (skipButton != null) {
						graphics.drawImage(adImage, getWidth() / 2, 110, 3);
						skipButton.paint(graphics);
					}
				}
			} else if (state == 402) {
				if (backdrop != null) {
					scrollBg1.paint(graphics);
					backdrop.paint(graphics);
				}
				if (loadingSprite != null) {
					loadingSprite.paint(graphics);
				}
			} else if (state == 403) {
				if (backdrop != null) {
					scrollBg1.paint(graphics);
					backdrop.paint(graphics);
				}
				if (loadingSprite != null) {
					loadingSprite.paint(graphics);
				}
			} else if (state == 3) {
				try {
					// Play screen, drawn back to front: background, drops, base layer over them,
					// marker, meter, drain button, drain animation, mug, arrows, text, barrel
					// covers, back button, target images and Continue. A hidden sprite draws
					// nothing, so each stage picks what shows through visibility alone.
					graphics.setColor(255, 255, 255);
					graphics.fillRect(0, 0, getWidth(), getHeight());
					System.out.println("Working");
					scrollBg1.paint(graphics);
					scrollBg2.paint(graphics);
					scrollBg3.paint(graphics);
					drop1.paint(graphics);
					drop2.paint(graphics);
					drop3.paint(graphics);
					drop4.paint(graphics);
					drop5.paint(graphics);
					drop6.paint(graphics);
					baseLayer.paint(graphics);

					tempBar.paint(graphics);
					meter.paint(graphics);
					mugButton.paint(graphics);
					mugSprite.paint(graphics);
					mug.paint(graphics);
					leftArrow.setPosition(20, getHeight()/2-31);
					rightArrow.setPosition(getWidth()-78, getHeight()/2-31);
					leftArrow.paint(graphics);
					rightArrow.paint(graphics);
					//paint text
					Font font1;
					font1=Font.getFont(0, 0, Font.SIZE_SMALL);
					graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
					// The numbers are hidden on the objective page. The temperature goes at the
					// bottom centre, drops still needed at the top right, and misses still allowed
					// at the top left.
					if (stage!=0) {
						graphics.setColor(0, 0, 0);
						graphics.drawString("" + tempText, getWidth() / 2 - 40, getHeight() - 30, 0);
						graphics.setColor(255, 255, 255);
						graphics.drawString("" + dropsLeft, getWidth() - 50, 10, 0);
						graphics.drawString("" + uncollectedLimit, 15, 10, 0);
					}
					disabled1.paint(graphics);
					disabled2.paint(graphics);
					disabled3.paint(graphics);
					disabled4.paint(graphics);
					disabled5.paint(graphics);
					disabled6.paint(graphics);
					back2Button.paint(graphics);
					mugSize40x60.paint(graphics);
					mugSize30x60.paint(graphics);
					mugSize30x70.paint(graphics);
					mugSize40x70.paint(graphics);
					mugSize40x80.paint(graphics);
					continueButton.paint(graphics);
					// The objective text shows on stage 0 until the Next tap sets objectiveShown.
					if (stage==0&&(!objectiveShown)) {nextButton.paint(graphics);
					graphics.setFont(font1);
					graphics.setColor(0,255,255);
					graphics.drawString("OBJECTIVE",286,35,0);
					graphics.setColor(255,255,255);
					graphics.drawString("1. Collect the beer drops in the mug, maintaining the",25,84,0);
					graphics.drawString(" temperature within the desired range.",40,110,0);
					graphics.drawString("2. Achieve the target (given on top-right) before number of",25,140,0);
					graphics.drawString(" uncollected drops allowed (given on top-left)",40,166,0);
					graphics.drawString(" fall before zero.",40,192,0);
					graphics.drawString("3. You can drain the mug only once in the game to reach",25,222,0);
					graphics.drawString(" initial state. Mean of current & collected temp. gives the result.",40,248,0);
					graphics.drawString("4. Collection of two consecutive drops from same barrel",25,278,0);
					graphics.drawString(" disables it temporarily.",40,304,0);
					}
					if (stage==11) {
						graphics.drawString("Thanks for Playing",getWidth()/2-25,getHeight()/2-25 , 0);
					}

				} catch (Exception e) {
					System.out.println("PROBLEM IN PAINTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT");
				}
			} else if (state == 4) {
				try {
					// Game over screen with the score and the four high scores; its back button
					// returns to the menu.
					menuBackground.paint(graphics);
					graphics.setColor(255, 0, 0);
					graphics.drawString("Oops! Game Over!", 10, 10, 0);
					graphics.setColor(255, 0, 0);
					graphics.setFont(font);
					graphics.drawString("YOUR SCORE", 475, 180, 0);
					graphics.drawString("" + score, 510, 220, 0);
					graphics.setColor(255, 255, 0);
					graphics.drawString("HIGH SCORES", 250, 110, 0);
					graphics.drawString("1.   : " + highScore1, 270, 150, 0);
					graphics.drawString("2.   : " + highScore2, 270, 150 + 40, 0);
					graphics.drawString("3.   : " + highScore3, 270, 150 + 40 + 40, 0);
					graphics.drawString("4.   : " + highScore4, 270, 150 + 40 + 40 + 40, 0);
					backButton.paint(graphics);
				} catch (Exception e) {
					System.out.println("PROBLEM IN STATE 4 PAINT" + e.getMessage());
				}
			} else if (state == 5) {
				menuBackground.paint(graphics);
				graphics.setColor(255, 0, 0);
				graphics.setFont(font);
				graphics.drawString("" + score, 340, 160, 24);
			} else if (state == 6) {
				// Shown while sizeChanged sees a width other than 640.
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, 800, 352);
				graphics.setColor(255, 255, 255);
				graphics.drawString("SCREEN MODE NOT SUPPORTED.", 20, getHeight() / 2, 0);
			} else if (state == 405) {
				// Warning screen held by state 405 for six seconds before the exit.
				if (warningIcon != null) {
					menuBackground.paint(graphics);
				}
				warningIcon.paint(graphics);
			}
		} catch (Exception e) {
			System.out.println("exception in paint " + e);
		}
	}

	/**
	 * Handles every tap. The first block acts on the state and menu page, the second on back
	 * buttons, and the last two leave the score and game over screens; each test compares the
	 * point with a sprite's bounds or a fixed zone. Exceptions are swallowed, so a tap that
	 * reaches an unloaded sprite does nothing.
	 */
	protected final void pointerPressed(int x, int y) {
		System.out.println("state  " + state + "temp5   " + menuPage);
		try {
			// Ad screen. A tap anywhere across the width from y 50 down to the middle of the skip
			// button also sets SFB.adRequested, which the loop step of the next state serves. A
			// tap in the lower half of the skip button only skips.
			if (state == 401) { //STATEAD
				if ((y > 50) && (y < skipButton.getY() + (skipButton.getHeight() / 2))) {
					SFB.adRequested=true;
					// Before the first finished game, and when no game is paused, the sound prompt
					// comes next; otherwise the menu.
					if ((!introSeen)&&!paused) {
						state=1;
					}
					else {
						state = 2;
					}
				}
				if ((y > skipButton.getY() + (skipButton.getHeight() / 2)) && (y < skipButton.getY() + skipButton.getHeight())) {
					if ((!introSeen)&&!paused) {state=1;}
					else {
						state = 2;
					}
				}
			} else if ((state == 1) || ((state == 2) && (menuPage == 2))) {
				// Sound choice, on the prompt or on the settings page. Yes is the band from the
				// top of Yes to the top of No, widened 30 pixels on each side; No runs from its
				// top to 40 pixels below its bottom.
				if ((x < yesButton.getX() + yesButton.getWidth() + 30) && (x > yesButton.getX() - 30)
						&& (y < noButton.getY()) && (y > yesButton.getY())) {
					// Frame 10 gives full volume in startSounds, and frame 0 gives silence.
					volumeBar.setFrame(10);
					System.out.println("FULL VOLUME");
					state = 2;
					menuPage = 0;
				} else if ((x < noButton.getX() + noButton.getWidth() + 30) && (x > noButton.getX() - 30)
						&& y < noButton.getY() + noButton.getHeight() + 40 && y > noButton.getY()) {
					volumeBar.setFrame(0);
					System.out.println("MUTEEEEEEEEEEEEE");
					state = 2;
					menuPage = 0;
				}
			}
			//Main menu
			 else if (state == 2 && menuPage == 0) {
				// Main menu. Resume, New Game, Settings and Help each reach from their own top to
				// the top of the next button, and About reaches 20 pixels below itself. Resume is
				// live only while paused, and it first creates again the sounds that hideNotify
				// closed.
				if ((x < resumeButton.getX() + resumeButton.getWidth()) && (x > resumeButton.getX()) && (y < newGameButton.getY()) && (y > resumeButton.getY()) && paused == true) {
					midlet.resumeRequest();
					startSounds();
					state = 3;
					menuBackground=null;
					paused=false;
					System.gc();
				} else if ((x < newGameButton.getX() + newGameButton.getWidth()) && (x > newGameButton.getX())
						&& (y < settingsButton.getY()) && (y > newGameButton.getY())) {
					// New Game. The reset runs only after an earlier game or a pause; the first
					// game starts from the fields' initial values.
					leftArrow.setVisible(false);
					rightArrow.setVisible(false);
					loadingImage.setVisible(true);
					level=1;
					menuPage=0;
					if ((introSeen)||paused) {
						gameThread = null;
						try {
							resetGame();
						} catch (Exception e) {
							System.out.println("PROBLEMMM IN GAME RESTARTTTTTTTTTTTTTTTTTTT" + e.getMessage());
							e.printStackTrace();
						}
					}
					// The sounds are built after resetGame, which closes the previous players.
					startSounds();
					// Play starts only once it is reset, so the loop does not run updateGame meanwhile.
					state = 3;
					loadingImage.setVisible(false);
					menuBackground=null;
					System.gc();
					System.out.println("LEVEL 1 LOADED");
				} else if ((x < settingsButton.getX() + settingsButton.getWidth()) && (x > settingsButton.getX()) && (y < helpButton.getY()) && (y > settingsButton.getY())) {
					menuPage = 2;
				} else if ((x < helpButton.getX() + helpButton.getWidth()+20) && (x > helpButton.getX()-20) && (y < aboutButton.getY()) && (y > helpButton.getY())) {
					menuPage = 3;
				} else if ((x < aboutButton.getX() + aboutButton.getWidth()) && (x > aboutButton.getX()) && (y < aboutButton.getY() + aboutButton.getHeight()+20) && (y > aboutButton.getY())) {
					menuPage = 7;
				} else if ((x < quitButton.getX() + quitButton.getWidth() ) && (x > quitButton.getX()) && (y < quitButton.getY() + quitButton.getHeight()+15)   && (y > quitButton.getY() - 15)) {
					// Quit exits at once.
					midlet.destroyApp(true);
				} else if ((x < moreGamesButton.getX() + moreGamesButton.getWidth()) && (x > moreGamesButton.getX()) && (y < moreGamesButton.getY() + moreGamesButton.getHeight()) && (y > moreGamesButton.getY())) {
					System.out.println("moregames pressed");
					try {
						// If the page cannot be opened, the warning screen is shown, and through
						// states 405 and 406 the application exits after six seconds.
						midlet.platformRequest("http://store.ovi.com/publisher/ExamplePublisher/");
					} catch (ConnectionNotFoundException ex) {
						System.out.println("Facebook ConnectionNotFoundException" + ex);
						try {
							menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
							warningIcon = new Sprite(Image.createImage("/res/warning.png"));
							warningIcon.setPosition((getWidth() - warningIcon.getWidth()) / 2, (getHeight() - warningIcon.getHeight()) / 2);
						} catch (Exception error) {
							error.printStackTrace();
						}
						state = 405;
					}
				} else if ((x < facebookIcon.getX() + facebookIcon.getWidth()) && (x > facebookIcon.getX()) && (y < facebookIcon.getY() + facebookIcon.getHeight()) && (y > facebookIcon.getY())) {
					System.out.println("facebook pressed");
					try {
						midlet.platformRequest("http://www.facebook.com/plugins/like.php?href=www.facebook.com%2Fexamplepublisher&amp;send=false&amp;layout=standard&amp;width=450&amp;show_faces=false&amp;action=like&amp;colorscheme=light&amp;font&amp;height=35");
					} catch (ConnectionNotFoundException ex) {
						System.out.println("Facebook ConnectionNotFoundException" + ex);
						try {
							menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
							warningIcon = new Sprite(Image.createImage("/res/warning.png"));
							warningIcon.setPosition((getWidth() - warningIcon.getWidth()) / 2, (getHeight() - warningIcon.getHeight()) / 2);
						} catch (Exception error) {
							error.printStackTrace();
						}
						state = 405;
					}
				} else if ((x < twitterIcon.getX() + twitterIcon.getWidth()) && (x > twitterIcon.getX()) && (y < twitterIcon.getY() + twitterIcon.getHeight()) && (y > twitterIcon.getY())) {
					try {
						midlet.platformRequest("http://www.twitter.com/examplepublisher");
					} catch (ConnectionNotFoundException ex) {
						System.out.println("Twitter ConnectionNotFoundException" + ex);
						try {
							menuBackground = new Sprite(Image.createImage("/res/menubackground.jpg"));
							warningIcon = new Sprite(Image.createImage("/res/warning.png"));
							warningIcon.setPosition((getWidth() - warningIcon.getWidth()) / 2, (getHeight() - warningIcon.getHeight()) / 2);
						} catch (Exception error) {
							error.printStackTrace();
						}
						state = 405;
					}
				}
			}

			//Help menu options
			 else if (state == 2 && menuPage == 3) {
				// Help page: Objective leads to page 4 and Controls to page 5.
				if ((x < objectiveButton.getX() + objectiveButton.getWidth()) && (x > objectiveButton.getX())
						&& (y < controlsButton.getY()) && (y > objectiveButton.getY())) {
					menuPage = 4;
				} else if ((x < controlsButton.getX() + controlsButton.getWidth()) && (x > controlsButton.getX()) && (y < controlsButton.getY() + controlsButton.getHeight()+20) && (y > controlsButton.getY())) {
					menuPage = 5;
				}
			}

			//Drops controls
			 else if (state == 3) {
				// During a level, taps steer the mug and press the drain button.
				if (stage==2 || stage==4 || stage==6 || stage==8 || stage==10) {
					// Left zone: x below 90 and within 50 pixels of the vertical middle. The mug
					// moves 46 pixels per tap and only from x 100 or more, so from 287 it stops at
					// 57; to the right it moves only from 510 or less and stops at 517.
					if (x > 0 && x < 90 && y > (getHeight() / 2 - 50) && y < (getHeight() / 2 + 50)) {
					if (mug.getX()>=100) {
						mug.move(-46, 0);
					}
					}
					if (x > (getWidth() - 90) && x < (getWidth()) && y > (getHeight() / 2 - 50) && y < (getHeight() / 2 + 50)) {
					if (mug.getX()<=510) {
						mug.move(46, 0);
					}
					}
					//mugButtonEvent
					if (x > 8 && x < 60 && y > 278 && y < 330) {
						// The first tap moves the button to frame 1, and the same tap then arms
						// the drain. Draining is allowed only while drainCount is 0, so once per
						// game.
						if (mugButton.getFrame() == 0) {
							mugButton.nextFrame();
						}
						if (mugButton.getFrame() == 1) {
							if (drainCount==0) {
								drainPressed=true;
								drainRequested=true;
							}
						}
					}
				} else if (stage==1 || stage==3 || stage==5 || stage==7 || stage==9) {
					if (continueButton.isVisible()) {
						// Continue zone around the button placed at (264, 215).
						if (x>255 && x<390 && y>200 && y <250) {
						continueClicked = true;
						System.out.println("in pointer pressed "+ stage + "cont clicked " + continueClicked);
					}
					}
				} else if (stage==11) {
					if (continueButton.isVisible()) {
						if (x>255 && x<390 && y>200 && y <250) {
						continueRequested = true;
						System.out.println("in pointer pressed "+ stage + "cont clicked " + continueClicked);
					}
					}
				} else if (stage==0) {
					// The same tap passes both tests, so a single press on Next moves past the
					// objective.
					if (!objectiveShown) {if (x>290 && x <375 && y > getHeight()-35 && y<getHeight()) objectiveShown=true;}
					if (objectiveShown&&!objectiveConfirmed) {if (x>290 && x <375 && y >getHeight() -35 && y<getHeight()) objectiveConfirmed=true;}
				}
				System.out.println("pointer pressed called");
			}

			//back button
			if ((x < getWidth()) && (x > getWidth() - backButton.getWidth()-5) && (y < getHeight()) && (y > getHeight() - backButton.getHeight()-5)
					&& (menuPage == 4 || menuPage == 5)) {
				// Back from the objective or controls page returns to help; from help, settings,
				// about or the loading page it returns to the main menu. The zone is the back
				// button's size plus 5 pixels at the bottom-right corner.
				menuPage = 3;
			} else if ((x < getWidth()) && (x > getWidth() - backButton.getWidth()-5) && (y < getHeight())
					&& (y > getHeight() - backButton.getHeight()-5) && (menuPage == 7) ) {
				menuPage = 0;
			} else if ((x < getWidth()) && (x > getWidth() - backButton.getWidth()-5) && (y < getHeight())
					&& (y > getHeight() - backButton.getHeight()-5) && (menuPage == 3) && state == 2) {
				menuPage = 0;
			} else if ((x < getWidth()) && (x > getWidth() - backButton.getWidth()-5) && (y < getHeight())
					&& (y > getHeight() - backButton.getHeight()-5) && (menuPage == 2) && state == 2) {
				menuPage = 0;
			} else if ((x < getWidth()) && (x > getWidth() - backButton.getWidth()-5) && (y < getHeight())
					&& (y > getHeight() - backButton.getHeight()-5) && (menuPage == 1) && state == 2) {
				menuPage = 0;
			} else if ((x > 550) && (y < getHeight()) && (y > getHeight() - 50) && state ==3) {
				// in-game back button pauses the game
				hideNotify();
				showNotify();
			}

			// Any tap on the score screen returns to the menu and marks a game as seen.
			if ((state == 5) && (x > 0) && (x < screenWidth) && (y > 0) && (y < screenHeight)) {
				introSeen = true;
				paused = false;
				state = 2;
			}
			if ((state == 4) && (x > backButton.getX()) && (x < getWidth()) && (y > backButton.getY()) && (y < getHeight())) {
				introSeen = true;
				paused = false;
				state = 2;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Releases and drags are ignored; all input acts on press.
	 */
	protected final void pointerReleased(int x, int y) {
	}

	protected final void pointerDragged(int x, int y) {
	}

	/**
	 * Puts one game's counters, flags, speeds, targets, score and play sprites back to their
	 * starting values and closes the players. Callers must call startSounds afterwards to get
	 * music again.
	 */
	private void resetGame() {
		// Allows the drain again for the new game.
		drainCount=0;
		stage=0;
		savedDrops=-1;
		stageInit = -1;
		resetFlag=-1;
		savedLimit=50;
		frameCount=0;
		hitStreak1=0;
		hitStreak2=0;
		hitStreak3=0;
		hitStreak4=0;
		hitStreak5=0;
		hitStreak6=0;
		frameTick=0;
		uncollectedLimit1=38;
		uncollectedLimit2=52;
		uncollectedLimit3=66;
		uncollectedLimit4=80;
		uncollectedLimit5=96;
		dropsNeeded1=10;
		dropsNeeded2=12;
		dropsNeeded3=14;
		dropsNeeded4=15;
		dropsNeeded5=15;
		drainPressed=false;
		mugAnimDone=false;
		drainRequested=false;
		uncollectedLimit = 50;
		// 1 rather than 0, so the stage-end block does not fire on stage 0.
		dropsLeft = 1;
		tempText="50.00";
		speed1 = 4;
		speed2 = 5;
		speed3 = 3;
		speed4 = 5;
		speed5 = 6;
		speed6 = 4;
		continueClicked=false;
		continueRequested=false;
		 objectiveConfirmed=false;
		 objectiveShown=false;
		temperature = 50.0;
		coolTarget = 40.0;
		coldTarget = 20.0;
		hotTarget = 80.0;
		hottestTarget = 100.0;
		zeroTemp = 0.0;
		warmTarget = 60.0;
		ticks1 = 0;
		ticks2 = 0;
		ticks3 = 0;
		ticks4 = 0;
		ticks5 = 0;
		ticks6 = 0;

		baseLayer.setPosition(0, 0);
		scrollBg1.setPosition(0, 0);
		scrollBg2.setPosition(getWidth(),0);
		scrollBg3.setPosition(2*getWidth(),0);
		drop1.setFrame(0);
		drop1.setFrame(0);
		drop2.setFrame(0);
		drop3.setFrame(0);
		drop4.setFrame(0);
		drop5.setFrame(0);
		drop6.setFrame(0);
		drop1.setVisible(true);
		drop2.setVisible(true);
		drop3.setVisible(true);
		drop4.setVisible(true);
		drop5.setVisible(true);
		drop6.setVisible(true);
		mugButton.setFrame(0);
		tempBar.setPosition(603, 230);
		meter.setPosition(596, 125);
		drop1.setPosition(82, 60);
		// These drop positions are replaced by the target screen and level setup before any drop
		// falls.
		drop2.setPosition(180, 60);
		drop3.setPosition(272, 60);
		drop4.setPosition(364, 60);
		drop5.setPosition(456, 60);
		drop6.setPosition(548, 60);
		mug.setPosition(287, 275);
		disabled1.setVisible(false);
		disabled2.setVisible(false);
		disabled3.setVisible(false);
		disabled4.setVisible(false);
		disabled5.setVisible(false);
		disabled6.setVisible(false);
		disabled1.setPosition(53, 0);
		disabled2.setPosition(143, 0);
		disabled3.setPosition(234, 0);
		disabled4.setPosition(325, 0);
		disabled5.setPosition(416, 0);
		disabled6.setPosition(506, 0);
		continueButton.setVisible(false);
		// The mug stays hidden until a level shows it.
		mug.setVisible(false);
		mugSprite.setFrame(0);
		mugSprite.setVisible(false);
		frameTick=0;
		score=0;
		//sounds stuff
		if (cautionVolume != null) {
			// Closed only if the players were created with volume control; the references stay
			// set.
			cautionPlayer.close();
			happyPlayer.close();
			drainPlayer.close();
		}
	}

	/**
	 * Loads the skip button and centres it 30 pixels below the screen middle. If the image fails,
	 * the sprite is null and setPosition throws to the caller.
	 */
	private void loadSkipButton() {
		if (skipButton != null) {
			skipButton = null;
		}
		try {
			skipButton = new Sprite(Image.createImage("/res/go-skip.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		skipButton.setPosition((getWidth() - skipButton.getWidth()) / 2, (getHeight() - skipButton.getHeight()) / 2 + 30);
	}

	/**
	 * Loads the ad screen background and the centred loading sprite. A failed image leaves a null
	 * sprite, and the setPosition calls below then throw to the caller.
	 */
	private void loadBackdrop() {
		if (backdrop != null) {
			backdrop = null;
		}
		if (loadingSprite != null) {
			loadingSprite = null;
		}
		try {
			backdrop = new Sprite(Image.createImage("/res/menubackground.jpg"));
			loadingSprite = new Sprite(Image.createImage("/res/menu/loading.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		backdrop.setPosition(0, 0);
		loadingSprite.setPosition((getWidth() - loadingSprite.getWidth()) / 2, (getHeight() - loadingSprite.getHeight()) / 2);
	}

	/**
	 * Creates and prefetches the caution, drain and music players from the application's
	 * resources, sets their volumes from the sound setting and starts the music looping. Any
	 * failure is printed and leaves the remaining players and controls as they were.
	 */
	private void startSounds() {
		try {
			cautionPlayer = Manager.createPlayer(getClass().getResourceAsStream("/res/sounds/caution.mp3"),"audio/mpeg");
			cautionPlayer.prefetch();
			drainPlayer = Manager.createPlayer(getClass().getResourceAsStream("/res/sounds/drain.mp3"),"audio/mpeg");
			drainPlayer.prefetch();
			happyPlayer = Manager.createPlayer(getClass().getResourceAsStream("/res/sounds/happy.mp3"),"audio/mpeg");
			happyPlayer.prefetch();
			cautionVolume = (VolumeControl) cautionPlayer.getControl("VolumeControl");
			drainVolume = (VolumeControl) drainPlayer.getControl("VolumeControl");
			happyVolume = (VolumeControl) happyPlayer.getControl("VolumeControl");
			// Volume levels run 0 to 100: at full volume (frame 10), caution gets 60, drain 70 and
			// music 80; with mute, all get 0.
			if (cautionVolume != null) {
				// volume follows the sound setting (frame 0 = mute, 10 = full)
				cautionVolume.setLevel(6 * volumeBar.getFrame());
				drainVolume.setLevel(7 * volumeBar.getFrame());
				happyVolume.setLevel(8 * volumeBar.getFrame());
				System.out.println("SOUND SETTING IS DONE........................................................");
				// The music repeats 200 times.
				happyPlayer.setLoopCount(200);
				happyPlayer.start();
			}
		} catch (Exception e) {
			System.out.println("PROBLEM IN SOUND" + e.getMessage());
		}
	}

	/**
	 * Releases the splash image once the menu has been reached.
	 */
	private void clearSplash(){
		//Clear Splash once the menu is reached
		if (state == 2) {
			splashImage= null;
		}
	}

	/**
	 * Guards the fixed 640-pixel layout. A different width pauses a running game, saves the state
	 * and shows state 6, and a width of 640 again restores the saved state. hideNotify runs before
	 * the state is saved, so a game in progress comes back as the pause menu (state 2), not play.
	 */
	protected final void sizeChanged(int w, int h) {
		if (w!=640 && state!=6) {
			hideNotify();
			prevState=state;
			// appState 2 freezes the loop until showNotify.
			midlet.appState = 2;
			state=6;
		}
		else if (w==640) {
			if (state==6) {state=prevState; showNotify();}
		}
	}
}
