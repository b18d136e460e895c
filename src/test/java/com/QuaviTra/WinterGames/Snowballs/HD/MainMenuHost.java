/*
 * Launches the main menu as a device would, lets it run one more second, then prints the texts of
 * its scene tree and of the camera's HUD for a person to read; it asserts nothing, so it passes
 * whenever the launch does not throw.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the program: MainActivity under Robolectric, and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuHost {

	@Test
	public void start() {
		final MainActivity activity = Host.launch(MainActivity.class, new Intent());
		Host.idle(1);
		System.out.println("scene: " + Host.texts(activity.scene));
		System.out.println("HUD:   " + Host.texts(activity.A().getCamera().m()));
	}
}
