/*
 * Player-level tests of MainActivity and IntroActivity. Each test launches through Host, acts with
 * key presses and with Host taps on sprites pulled from private fields by reflection, then checks
 * entity texts, sprite state, view visibility, dialogs and the intents the activity starts.
 * Records are written with SaveManager.saveRecord and a fresh menu is launched afterwards to read
 * them, so the order is save, then launch, then look.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import game.core.SaveManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu, the town, the help screen and their dialogs, as a player uses them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void reset() {
		// These fields are static, so without this a value set by one test, such as a volume of 5,
		// would still be there when the next test launches.
		SaveManager.initialized = false;
		SaveManager.volume = 0;
		SaveManager.maxVolume = 0;
	}

	/**
	 * getDeclaredField looks only at the owner's own class, so a field declared in a superclass
	 * gives NoSuchFieldException; setAccessible opens private fields.
	 */
	static Object field(Object owner, String name) throws Exception {
		final Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * A field that holds any other type fails here with ClassCastException rather than later in
	 * the test.
	 */
	static org.anddev.andengine.d.f.d_2 sprite(Object owner, String name) throws Exception {
		return (org.anddev.andengine.d.f.d_2) field(owner, name);
	}

	/**
	 * Goes to the town from a fresh menu: DPAD_LEFT, a tap on the play button, then 0.1 s so the
	 * town is in place as the menu scene's child scene, which menuTown reads. The null event works
	 * only as long as onKeyDown reads nothing from it for this key.
	 */
	private static MainActivity town() throws Exception {
		final MainActivity menu = Host.launch(MainActivity.class, new Intent());
		menu.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		Host.tap(menu, (org.anddev.andengine.d.c_2) field(menu, "playButton"));
		Host.idle(0.1);
		return menu;
	}

	private static Intent next(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so a second call gives the next
		// start, or null if there was none.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The menu shows PLAY, the mission, the credits, the sound icon off (the check keeps it off) and both social buttons. */
	@Test
	public void mainMenuLoads() throws Exception {
		final MainActivity menu = Host.launch(MainActivity.class, new Intent());
		final List<String> texts = Host.texts(menu.scene);
		// containsAll ignores order and extra texts, and Host.texts includes hidden entities, so
		// this does not prove that these texts are shown.
		assertTrue(texts.containsAll(List.of("PLAY", "Mission:", "get more than 800 Total High score", "to decorate Christmas tree.",
				"MAKE TOWN HAPPY!", "Copyright 2012 Maplecrest Games", "Music - Kevin MacLeod", "Sounds FX - www.freesfx.co.uk")));
		assertFalse(menu.splashSprite.b_());
		assertTrue(menu.scene.b_());
		assertFalse(sprite(menu, "soundOnSprite").b_());
		assertTrue(sprite(menu, "soundOffSprite").b_());
		final org.anddev.andengine.d.c_2 hud = menu.A().getCamera().m();
		assertTrue(sprite(menu, "twitterButton").c_() == hud && sprite(menu, "facebookButton").c_() == hud);
	}

	/** The sound icon toggles ON and MUTE and saves it; the volume keys step the level within 0..max. */
	@Test
	public void soundToggleAndVolumeKeys() throws Exception {
		final MainActivity menu = Host.launch(MainActivity.class, new Intent());
		((AudioManager) menu.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		final org.anddev.andengine.d.f.d_2 on = sprite(menu, "soundOnSprite");
		final float x = on.h() + on.E() / 2, y = on.i() + on.F() / 2;
		// Only an up event is sent, so the toggle must act on the up alone; the same point is
		// touched again later to turn sound back off.
		Host.touch(menu, MotionEvent.ACTION_UP, x, y);
		assertTrue(on.b_() && MainActivity.soundEnabled);
		assertFalse(sprite(menu, "soundOffSprite").b_());
		final int max = SaveManager.maxVolume, level = SaveManager.volume;
		assertTrue(max > 5 && level == 5);
		// The master volume read from A().h() is level over maximum: a level of 5 with a maximum
		// of 15 would give 0.333.
		assertEquals((float) level / max, menu.A().h().getMasterVolume(), 1e-6);
		menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		assertEquals(level - 1, SaveManager.volume);
		// max + 1 presses from level - 1 go past the top, so the last of them check that the level
		// stops at max: from 4 with a maximum of 15, sixteen presses would reach 20 without that
		// stop.
		for (int i = 0; i <= max; i++)
			menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
		assertEquals(max, SaveManager.volume);
		assertEquals(1f, menu.A().g().getMasterVolume(), 1e-6);
		// The second touch at the same point mutes, and the level goes to 0 along with the music
		// master volume.
		Host.touch(menu, MotionEvent.ACTION_UP, x, y);
		assertFalse(on.b_() || MainActivity.soundEnabled);
		assertEquals(0, SaveManager.volume);
		assertEquals(0f, menu.A().h().getMasterVolume(), 0);
		// A down press at 0 leaves the level at 0.
		menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		assertEquals(0, SaveManager.volume);
	}

	/** PLAY, after any other key, opens the town with each stage's high score, the total and the banner; Back closes it and hides the banner. */
	@Test
	public void townShowsHighScores() throws Exception {
		// With no records, every stage shows 0 and the total reads 0 of 800.
		final MainActivity empty = town();
		assertTrue(Host.texts(menuTown(empty)).containsAll(List.of("High score: 0", "Total", "High SCORE:", "0 / 800")));
		// As SaveManagerTest shows, the third argument is the score and the last one the location:
		// 300 at location 2 and 600 at location 5 add up to the 900 in "900 / 800", past 800, and
		// HAPPY NEW YEAR! is then expected among the texts and visible.
		SaveManager.saveRecord(empty, 2, 300, 9, 50, 1, 0, 300, 6, 2);
		SaveManager.saveRecord(empty, 3, 600, 9, 50, 1, 0, 600, 9, 5);
		// A new menu reads the new records; the first menu is left as it was.
		final MainActivity menu = town();
		final org.anddev.andengine.d.d.b_2 town = menuTown(menu);
		final List<String> texts = Host.texts(town);
		assertTrue(texts.containsAll(List.of("High score: 300", "High score: 600", "900 / 800", "HAPPY NEW YEAR!")));
		assertTrue(((org.anddev.andengine.d.c_2) field(menu, "happyNewYearText")).b_());
		// The ad view is shown while the town is open and hidden once Back has closed the town.
		final View banner = menu.findViewById(R.id.game_ad);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// With the town open, Back closes it without asking: the menu scene has no child scene
		// afterwards, and no alert dialog appears anywhere in this test.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		Host.idle(0.1);
		assertNull(menu.scene.getChildScene());
		assertEquals(View.INVISIBLE, banner.getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private static org.anddev.andengine.d.d.b_2 menuTown(MainActivity menu) {
		return menu.scene.getChildScene();
	}

	/** Back on the bare menu asks to exit: No stays, Yes and cancelling close the menu. */
	@Test
	public void backAsksToExit() {
		final MainActivity menu = Host.launch(MainActivity.class, new Intent());
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The click dismisses the dialog through the main looper, so the idle is needed before
		// isShowing is read.
		Host.idle(0.1);
		assertFalse(dialog.isShowing() || menu.isFinishing());
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle(0.1);
		assertTrue(menu.isFinishing());
		// Cancelling is tried on a fresh menu, since the first one is already finishing.
		final MainActivity other = Host.launch(MainActivity.class, new Intent());
		other.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// cancel() is what the Back key does on an open dialog, so this is the path of pressing
		// Back twice.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		Host.idle(0.1);
		assertTrue(other.isFinishing());
	}

	/** A stage building opens the help screen before any record exists, and the game once one does. */
	@Test
	public void stageOpensHelpThenGame() throws Exception {
		final MainActivity first = town();
		Host.tap(first, sprite(first, "barnSprite"));
		// The barn's intent carries LOCATION 4, and the menu finishes itself once it has started
		// the next screen.
		Intent intent = next(first);
		assertEquals(IntroActivity.class.getName(), intent.getComponent().getClassName());
		// getIntExtra defaults to 0, a location none of these tests uses, so a missing extra fails
		// the check.
		assertEquals(4, intent.getIntExtra("LOCATION", 0));
		assertTrue(first.isFinishing());
		// One record, for location 1, is enough: the sign, stage 5, then goes straight to
		// GameActivity, so what counts is whether any record exists, not whether the tapped stage
		// has one.
		SaveManager.saveRecord(first, 1, 5, 9, 50, 1, 0, 5, 6, 1);
		final MainActivity later = town();
		Host.tap(later, sprite(later, "signSprite"));
		intent = next(later);
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, intent.getIntExtra("LOCATION", 0));
	}

	/** The social buttons open their pages. */
	@Test
	public void socialButtonsOpenPages() throws Exception {
		final MainActivity menu = Host.launch(MainActivity.class, new Intent());
		Host.tap(menu, sprite(menu, "facebookButton"));
		Intent intent = next(menu);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the start of the address is checked, so any page on that site passes.
		assertTrue(intent.getDataString().startsWith("https://www.facebook.com/"));
		Host.tap(menu, sprite(menu, "twitterButton"));
		intent = next(menu);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("https://twitter.com/"));
	}

	/** The help screen's play button, after any other key, starts the game at its LOCATION; Back asks, and Yes or cancelling returns to the menu. */
	@Test
	public void helpScreenPlaysAndExits() throws Exception {
		Host.launch(MainActivity.class, new Intent());
		// The same intent, with LOCATION 3, starts all three help screens below.
		final Intent start = new Intent().putExtra("LOCATION", 3);
		final IntroActivity help = Host.launch(IntroActivity.class, start);
		assertTrue(help.scene.b_() && !help.splashSprite.b_());
		// A key press comes before the play tap here too, as in town() for the menu.
		help.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		Host.tap(help, sprite(help, "playButton"));
		Intent intent = next(help);
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("LOCATION", 0));
		// reset left initialized false, so something since then, in these launches or the tap, has
		// set it.
		assertTrue(SaveManager.initialized && help.isFinishing());
		final IntroActivity back = Host.launch(IntroActivity.class, start);
		back.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// Yes returns by starting MainActivity, and next() reads that intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle(0.1);
		assertEquals(MainActivity.class.getName(), next(back).getComponent().getClassName());
		final IntroActivity cancel = Host.launch(IntroActivity.class, start);
		cancel.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		Host.idle(0.1);
		assertEquals(MainActivity.class.getName(), next(cancel).getComponent().getClassName());
	}
}
