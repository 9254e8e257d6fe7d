package javax.microedition.media;

import java.io.InputStream;

import javax.microedition.media.control.VideoControl;
import javax.microedition.media.control.VolumeControl;

import org.microemu.midp.media.BasicPlayer;

/**
 * Stand-in for the phone's media engine (JSR-135 Manager), placed before MicroEmulator's own,
 * which has no player for video/mp4. Its players follow the Player life cycle and play nothing:
 * a started clip ends at once.
 */
public final class Manager {

	public static Player createPlayer(InputStream stream, String type) {
		return new SilentPlayer(type);
	}

	static final class SilentPlayer extends BasicPlayer implements VolumeControl, VideoControl {

		private final String type;
		private int level = 100;
		private boolean muted;

		SilentPlayer(String type) {
			this.type = type;
		}

		public void realize() {
			if (getState() == UNREALIZED) {
				setState(REALIZED);
			}
		}

		public void prefetch() {
			realize();
			if (getState() == REALIZED) {
				setState(PREFETCHED);
			}
		}

		public void start() {
			// nothing to play: the clip is over as soon as it starts
			prefetch();
		}

		public void stop() {
		}

		public void close() {
			setState(CLOSED);
		}

		public String getContentType() {
			return type;
		}

		public Control[] getControls() {
			return new Control[] { this };
		}

		public Control getControl(String name) {
			if (name.endsWith("VolumeControl") || (name.endsWith("VideoControl") && type.startsWith("video"))) {
				return this;
			}
			return null;
		}

		public void setMute(boolean mute) {
			muted = mute;
		}

		public boolean isMuted() {
			return muted;
		}

		public int setLevel(int newLevel) {
			level = Math.max(0, Math.min(100, newLevel));
			return level;
		}

		public int getLevel() {
			return level;
		}

		public Object initDisplayMode(int mode, Object arg) {
			return null;
		}

		public void setDisplayLocation(int x, int y) {
		}

		public void setDisplaySize(int width, int height) {
		}

		public void setVisible(boolean visible) {
		}
	}
}
