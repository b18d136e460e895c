/*
 * Presses the volume keys on a launched main menu after setting SaveManager's static level and
 * maximum by hand. After each press it checks that onKeyDown returned true and where the level
 * landed. press pairs one key with the level expected after it, and the checks between presses
 * read both master volumes and MainActivity.soundEnabled.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import game.core.SaveManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The volume keys on the main menu: bounds 0..max, the level ratio, and sound off at 0. */
@RunWith(RobolectricTestRunner.class)
public class VolumeKeyTest {
	private MainActivity main;

	@Test
	public void volumeKeysStayWithinBounds() {
		main = Host.launch(MainActivity.class, new Intent());
		// These are set after launch, so they replace whatever the launch loaded; with a maximum
		// of 3, each step is a third.
		MainActivity.soundEnabled = false;
		SaveManager.maxVolume = 3;
		SaveManager.volume = 3;
		// Up at the top stays at 3.
		press(KeyEvent.KEYCODE_VOLUME_UP, 3);
		press(KeyEvent.KEYCODE_VOLUME_DOWN, 2);
		// After one step down to 2, both master volumes read 2 / 3, about 0.667.
		assertEquals(2f / 3f, main.A().g().getMasterVolume(), 1e-5f);
		assertEquals(2f / 3f, main.A().h().getMasterVolume(), 1e-5f);
		// Up from 2 to 3 turns sound on, though it was set off above, and puts the master volume
		// at 1.
		press(KeyEvent.KEYCODE_VOLUME_UP, 3);
		assertTrue(MainActivity.soundEnabled);
		assertEquals(1f, main.A().g().getMasterVolume(), 1e-5f);
		SaveManager.volume = 1;
		// From 1, down to 0 turns sound off; another down stays at 0, and an up to 1 turns sound
		// on again.
		press(KeyEvent.KEYCODE_VOLUME_DOWN, 0);
		assertFalse(MainActivity.soundEnabled);
		press(KeyEvent.KEYCODE_VOLUME_DOWN, 0);
		press(KeyEvent.KEYCODE_VOLUME_UP, 1);
		assertTrue(MainActivity.soundEnabled);
		SaveManager.volume = 4;
		press(KeyEvent.KEYCODE_VOLUME_DOWN, 4);
		press(KeyEvent.KEYCODE_VOLUME_UP, 4);
	}

	private void press(int key, int level) {
		// A real down event is passed, and onKeyDown must report the key as handled.
		assertTrue(main.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		assertEquals(level, SaveManager.volume);
	}
}
