package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI API's DeviceControl: the phone's backlight. MicroEmulator has no
 * backlight to set, so the call does nothing.
 */
public class DeviceControl {

	public static void setLights(int num, int level) {
	}
}
