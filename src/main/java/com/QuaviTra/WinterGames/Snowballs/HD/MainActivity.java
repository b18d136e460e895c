/*
 * Runs the game's main menu: e() loads a splash image and the sounds, f() shows the splash and
 * starts a MainLoadTask on the UI thread, and the package-visible loadTextures and createMainScene
 * fill in fonts, regions and menu entities. showHighScoreScene lays a town scene over the menu,
 * with five stage buttons labelled from saved per-stage counts, six animated boy sprites, and a
 * Christmas tree whose frames follow the summed score. Music volume lives in SaveManager's static
 * volume and maxVolume fields, and loadAudio, the volume keys and toggleSound all change it
 * through handleVolumeAction, which also swaps the on and off icons and saves the sound setting.
 * The code needs d() before f() for the camera, loadTextures before either scene is built, and
 * createMainScene before createHighScoreScene, which reads the main scene's tertiaryText. Static
 * fields such as treeRegion, pickUpSound and christmasTree are shared by every instance of the
 * activity.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.view.KeyEvent;

import ads.AdBannerController;
import game.core.LabeledCounter;
import game.core.SaveManager;
import game.core.ScreenLayout;
import game.core.SoundToggle;
import storage.ItemSlots;
import texturepack.EmptyTextureSource;
import texturepack.MainSetupException;
import texturepack.TexturePackLoader;
import texturepack.TexturePackRegions;
import texturepack.TexturePackResult;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MainActivity extends LayoutGameActivity { 
	private org.anddev.andengine.opengl.c.e.b_2 backgroundRegion;
	private org.anddev.andengine.opengl.b.f_2 font36;
	private org.anddev.andengine.d.g.a_2 copyrightText;
	private org.anddev.andengine.d.g.a_2 musicCreditText;
	private org.anddev.andengine.opengl.c.a.a.a_2 townAtlas;
	private org.anddev.andengine.opengl.c.e.b_2 townRegion;
	private org.anddev.andengine.d.f.d_2 townSprite;
	private org.anddev.andengine.opengl.b.f_2 font80;

	private org.anddev.andengine.d.g.a_2 playButton;

	private org.anddev.andengine.d.f.d_2 treeSprite;
	private org.anddev.andengine.d.f.d_2 houseSprite;
	private org.anddev.andengine.d.f.d_2 buildingSprite;
	private org.anddev.andengine.d.f.d_2 barnSprite;
	private org.anddev.andengine.d.f.d_2 signSprite;
	private org.anddev.andengine.d.g.a_2 primaryText;
	private org.anddev.andengine.d.g.a_2 secondaryText;
	private org.anddev.andengine.d.g.a_2 tertiaryText;
	/**
	 * Static, so each loadTextures call overwrites it for every instance; createChristmasTree
	 * reads it through the class name and gets whatever the latest loadTextures stored.
	 */
	private static org.anddev.andengine.opengl.c.e.d_2 treeRegion;
	
	private org.anddev.andengine.d.g.a_2 happyNewYearText;
	private org.anddev.andengine.opengl.b.f_2 font24;
	private org.anddev.andengine.d.g.a_2 soundFxCreditText;
	private org.anddev.andengine.d.g.a_2 missionText;
	private org.anddev.andengine.opengl.c.e.d_2 boy1Region;
	private org.anddev.andengine.opengl.c.e.d_2 boy2Region;
	private org.anddev.andengine.opengl.c.e.d_2 boy3Region;
	private org.anddev.andengine.opengl.c.e.d_2 boy4Region;
	private org.anddev.andengine.opengl.c.e.d_2 boy5Region;
	private org.anddev.andengine.opengl.c.e.d_2 boy6Region;
	private DialogInterface.OnClickListener exitDialogListener;
	private AlertDialog.Builder exitDialogBuilder;
	private AlertDialog exitDialog;
	private org.anddev.andengine.d.g.a_2 highScoreText1;
	private org.anddev.andengine.d.g.a_2 highScoreText2;
	private org.anddev.andengine.d.g.a_2 highScoreText3;
	private org.anddev.andengine.d.g.a_2 highScoreText4;
	private org.anddev.andengine.d.g.a_2 highScoreText5;
	private AdBannerController adBanner;
	/**
	 * Static so the static playPickUpSound can reach it; it stays null until loadAudio has run in
	 * some instance, and openScreen's calls to playPickUpSound rely on that.
	 */
	private static org.anddev.andengine.a.a.a_2 pickUpSound;
	public static boolean introSkipped = false;
	public static boolean soundEnabled;
	public static boolean soundSettingUnset;
	/**
	 * Captured in createMainScene as the play label's k() value after screen resizing, then used
	 * as the low end of its pulse; for example 0.8 pulses to 0.9 and back.
	 */
	public static float playButtonScale = 0;
	/**
	 * When true, createMainScene still attaches the play label with scene.b but skips the scene.a
	 * call on it.
	 */
	public static boolean playButtonDisabled = false;
	private org.anddev.andengine.c.a.a_2 camera;
	private org.anddev.andengine.opengl.c.a.a.a_2 splashAtlas;
	private org.anddev.andengine.opengl.c.e.b_2 splashRegion;
	/**
	 * Created in f() and returned from there; createMainScene adds the menu entities,
	 * showHighScoreScene and closeChildScene pass a child scene through it, and onKeyDown uses its
	 * b() to choose between closing the child and showing the exit dialog.
	 */
	org.anddev.andengine.d.d.b_2 scene; 
	org.anddev.andengine.d.f.d_2 splashSprite;
	private org.anddev.andengine.a.a.a_2 backgroundMusic;
	private org.anddev.andengine.d.f.d_2 menuBackgroundSprite;
	private org.anddev.andengine.d.f.d_2 twitterButton;
	private org.anddev.andengine.d.f.d_2 facebookButton; 
	private org.anddev.andengine.d.f.d_2 soundOnSprite;
	private org.anddev.andengine.d.f.d_2 soundOffSprite;
	/**
	 * Holds the enabled flag that loadAudio, createMainScene and toggleSound branch on;
	 * initSoundToggle creates it, which is why e() calls that before loadAudio.
	 */
	private SoundToggle soundToggle;
	private org.anddev.andengine.opengl.c.a_2 texturePack;
	/**
	 * Regions from res.xml, looked up by index in both scene builders; the indices must match that
	 * file's order.
	 */
	private TexturePackRegions texturePackRegions;
	private org.anddev.andengine.opengl.c.a.a.a_2 boy1Atlas;
	private org.anddev.andengine.opengl.c.a.a.a_2 boy2Atlas;
	private org.anddev.andengine.opengl.c.a.a.a_2 boy3Atlas;

	private org.anddev.andengine.opengl.c.a.a.a_2 boy4Atlas;

	private org.anddev.andengine.opengl.c.a.a.a_2 boy5Atlas;

	private org.anddev.andengine.opengl.c.a.a.a_2 boy6Atlas;

	private org.anddev.andengine.opengl.c.a.a.a_2 backgroundAtlas;

	Random random = new Random();

	private org.anddev.andengine.opengl.c.a.a.a_2 font36Atlas;

	private org.anddev.andengine.opengl.c.a.a.a_2 font80Atlas;

	private org.anddev.andengine.opengl.c.a.a.a_2 treeAtlas;

	private org.anddev.andengine.opengl.c.a.a.a_2 font24Atlas;

	/**
	 * Static and replaced by every createChristmasTree call, so each rebuilt high-score scene gets
	 * a fresh tree object.
	 */
	private static org.anddev.andengine.d.f.a_2 christmasTree;

	/**
	 * Starts as a default ItemSlots and is replaced by loadStats each time the high-score scene is
	 * built.
	 */
	private ItemSlots itemSlots = new ItemSlots();
	/**
	 * Passed to the camera in d() before the camera is handed back.
	 */
	private org.anddev.andengine.c.a.a.a_2 hud = new org.anddev.andengine.c.a.a.a_2();

	Handler handler = new Handler();
	Runnable exitTask = new MainExitTask(this);

	/**
	 * Loads the menu music and the pick-up sound from asset paths, then brings volume in line with
	 * the saved toggle through ON or MUTE. It runs from e() before createMainScene, so the sound
	 * sprites are still null; handleVolumeAction's try blocks swallow the resulting exceptions,
	 * and only the volume and the saved setting change here. soundToggle must already be set.
	 */
	private void loadAudio() throws IOException {
		backgroundMusic = org.anddev.andengine.a.a.b_2.a(w.h(),
				this, "mfx/Up on a Housetop.ogg");

		backgroundMusic.a(true);
		backgroundMusic.f();
		// Kept in the static field so playPickUpSound can be called without an instance.
		pickUpSound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/pickUpSnowBall.ogg");
		pickUpSound.a(false);
		// Choosing MUTE here also sets SaveManager.initialized to false, so a later ON reads the
		// device volume again.
		if (soundToggle.isSoundEnabled()) {
			handleVolumeAction(VolumeAction.ON);
		} else {
			handleVolumeAction(VolumeAction.MUTE);
		}
	}

	/**
	 * Any exception from SaveManager.loadStats ends in five zero counters with empty labels, so
	 * the score texts and getTotalScore always find five counters; the total is then 0 and the
	 * tree shows frame 0.
	 */
	private void loadStats() {
		try {
			this.itemSlots = SaveManager.loadStats(this);
		} catch (Exception e) {
			this.itemSlots = new ItemSlots(new LabeledCounter(0, ""),
					new LabeledCounter(0, ""), new LabeledCounter(0, ""),
					new LabeledCounter(0, ""), new LabeledCounter(0, ""));
		}

	}

	/**
	 * x and y are the placement coordinates. Variation 1 or 2 moves between y and y - 5 and back
	 * at 0.2 s or 0.15 s per leg. Variation 3 plays frames 0-2 at 500 ms and moves between x and x
	 * - 5. Variations 4 and 5 play frames 0-2 at 600 ms and 400 ms. Variation 6 alternates between
	 * 5 and -5 at 0.5 s per leg. Any other value leaves the sprite static.
	 */
	private org.anddev.andengine.d.f.a_2 createAnimatedSprite(float x, float y,
			org.anddev.andengine.opengl.c.e.d_2 region, int variation) {
		final org.anddev.andengine.d.f.a_2 sprite = new org.anddev.andengine.d.f.a_2(0, 0, region);
		ScreenLayout.resetToScreenSize(sprite);
		sprite.b(sprite.E() / 2, sprite.F());
		sprite.a_(x, y);
		sprite.b(2);
		// The variation checks are separate ifs on exact values, so at most one branch runs; 0 or
		// 7 leaves a plain sprite.
		if (variation == 1)
			sprite.a(new org.anddev.andengine.d.a.f_2(
					new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.h(0.2f, y,
							y - 5), new org.anddev.andengine.d.a.h(0.2f, y - 5, y))));
		if (variation == 2)
			sprite.a(new org.anddev.andengine.d.a.f_2(
					new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.h(0.15f, y,
							y - 5), new org.anddev.andengine.d.a.h(0.15f, y - 5, y))));
		if (variation == 3) {
			// Three durations for the three frames 0 to 2, so one cycle takes 3 × 500 = 1500 ms;
			// each boy region is cut 2 by 2, so frame 3 is never shown.
			long[] ani = { 500, 500, 500 };
			sprite.a(ani, 0, 2, true);
			sprite.a(new org.anddev.andengine.d.a.f_2(
					new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.g(0.7f, x,
							x - 5), new org.anddev.andengine.d.a.g(0.7f, x - 5,
							x))));
		}
		if (variation == 4) {
			// A cycle here is 3 × 600 = 1800 ms, against 1200 ms for variation 5.
			long[] ani = { 600, 600, 600 };
			sprite.a(ani, 0, 2, true);
		}
		if (variation == 5) {
			long[] ani = { 400, 400, 400 };
			sprite.a(ani, 0, 2, true);
		}
		// Unlike variations 1 to 3, these values do not depend on x or y: they go from 5 to -5 and
		// back, 1 s per round trip.
		if (variation == 6)
			sprite.a(new org.anddev.andengine.d.a.f_2(
					new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.j(0.5f, 5,
							-5), new org.anddev.andengine.d.a.j(0.5f, -5, 5))));

		return sprite;

	}

	/**
	 * Both paths play the pick-up sound and finish this activity. They differ only in the target:
	 * GameActivity once records exist, IntroActivity otherwise.
	 */
	void openScreen(final int location) {
		// The location chosen by the caller reaches the next activity as the int extra LOCATION.
		if (SaveManager.hasRecords(this)) {
			MainActivity.playPickUpSound();
			final Intent intent = new Intent(this, GameActivity.class);
			intent.putExtra("LOCATION", location);
			// Set before finishing so that a later ON in this class skips readSystemVolume and
			// keeps the stored volume instead of re-reading the device level.
			SaveManager.initialized = true;
			this.finish();
			this.startActivity(intent);

		} else {
			MainActivity.playPickUpSound();
			final Intent intent = new Intent(this, IntroActivity.class);
			intent.putExtra("LOCATION", location);
			SaveManager.initialized = true;
			this.finish();
			this.startActivity(intent);
		}
	}

	/**
	 * volume and maxVolume hold the current and maximum music level read by readSystemVolume.
	 * Both A() targets receive their ratio, e.g. 7 of 15 gives about 0.47. The
	 * method returns false only for an action it has no case for.
	 */
	private boolean handleVolumeAction(final VolumeAction action) {
		boolean isHandled = true;
		switch (action) {
		// Callers reach this case only after canApplyVolumeAction allowed it, which keeps volume
		// from going below 0. Both A() targets then get the new ratio, e.g. 5 of 15 becomes 4 of
		// 15, about 0.27.
		case DOWN:
			SaveManager.volume--;
			this.A().g()
					.a((float) SaveManager.volume
							/ SaveManager.maxVolume);
			A().h()
					.a((float) SaveManager.volume
							/ SaveManager.maxVolume);
			// Reaching 0 by keys counts as muting: the icon switches to off and the disabled state
			// is saved, but initialized is left as it was, unlike MUTE.
			if (SaveManager.volume == 0) {
				try {
					this.soundOnSprite.a(false);
					this.soundOffSprite.a(true);
				} catch (Exception e) {
				}
				this.soundToggle.setSoundEnabled(false);
				SaveManager.saveSoundSettings(this);
			}
			break;

		case UP:
			// Enabling is saved before the increment, so pressing up from a muted 0 both turns
			// sound on and sets 1 of maxVolume, e.g. 1/15 ≈ 0.067.
			this.soundToggle.setSoundEnabled(true);
			SaveManager.saveSoundSettings(this);
			SaveManager.volume++;
			this.A().g()
					.a((float) SaveManager.volume
							/ SaveManager.maxVolume);
			A().h()
					.a((float) SaveManager.volume
							/ SaveManager.maxVolume);
			// After the increment volume is at least 1 whenever canApplyVolumeAction let UP
			// through, so this test holds on that path.
			if (SaveManager.volume > 0) {
				// These try blocks cover calls made before createMainScene has built the sprites,
				// such as the one from loadAudio.
				try {
					this.soundOnSprite.a(true);
					this.soundOffSprite.a(false);
				} catch (Exception e) {
				}
			}
			break;

		case MUTE:
			// Because volume is zeroed here, this flag is what lets a later ON recover a non-zero
			// level from the device instead of staying at 0 of maxVolume.
			SaveManager.initialized = false;
			SaveManager.volume = 0;
			// The int 0 is passed as it is instead of a ratio, so the result does not depend on
			// maxVolume.
			A().g()
					.a(SaveManager.volume);
			this.A().h()
					.a(SaveManager.volume);
			try {
				this.soundOnSprite.a(false);
				this.soundOffSprite.a(true);
			} catch (Exception e) {
			}
			this.soundToggle.setSoundEnabled(false);
			SaveManager.saveSoundSettings(this);
			break;

		case ON:
			// When initialized is true, the volume stored by an earlier screen is reused;
			// openScreen and restartActivity set it true before switching activities.
			if (!SaveManager.initialized) {
				this.readSystemVolume();
			}
			A().g()
					.a((float) SaveManager.volume
							/ SaveManager.maxVolume);
			this.A().h()
					.a((float) SaveManager.volume
							/ SaveManager.maxVolume);
			try {
				this.soundOnSprite.a(true);
				this.soundOffSprite.a(false);
			} catch (Exception e) {
			}
			this.soundToggle.setSoundEnabled(true);
			SaveManager.saveSoundSettings(this);
			break;

		// Reached for any VolumeAction value other than the four cases above; nothing changes and
		// false is returned.
		default:
			isHandled = false;
		}

		return isHandled;
	}

	// the tree's decoration frame grows with the total score
	private org.anddev.andengine.d.f.a_2 createChristmasTree(final int totalScore) {
		// christmasTree and treeRegion are static, so each call replaces the shared tree. treeRegion is
		// set by loadTextures, which must run first.
		christmasTree = new MainLogoSprite(this, 480, 60,
				MainActivity.treeRegion);
		// Frame 0 is the starting point; a negative total matches none of the ranges below and
		// keeps it.
		christmasTree.b(0);

		if (totalScore == 0) {
			christmasTree.b(0);
		}

		// The ranges are half-open and meet end to end, so each non-negative total picks exactly
		// one frame. For example 300 lies in 250 to 449 and gives frame 3, 99 gives frame 1, and
		// 100 gives frame 2.
		if (totalScore > 0 && totalScore < 100) {

			christmasTree.b(1);
		}

		if (totalScore >= 100 && totalScore < 250) {

			christmasTree.b(2);
		}

		if (totalScore >= 250 && totalScore < 450) {
			christmasTree.b(3);
		}

		if (totalScore >= 450 && totalScore < 600) {
			christmasTree.b(4);
		}

		if (totalScore >= 600 && totalScore < 800) {
			christmasTree.b(5);
		}
		// At 800 or more the tree stops being a still frame and loops frames 6 to 8 at 200 ms
		// each, 600 ms per cycle. An exact 800 animates here, while the HAPPY NEW YEAR text in
		// createHighScoreScene needs more than 800.
		if (totalScore >= 800) {
			final long[] frameDurations = { 200, 200, 200 };
			christmasTree.a(frameDurations, 6, 8, true);
		}
		christmasTree.b(christmasTree.E() / 2, christmasTree.F());
		christmasTree.d(christmasTree.E() / 2, christmasTree.F());
		// Two looping sequences are wrapped together: the first goes 3, 0, -3, 0, 3 in four 1 s
		// legs, 4 s per cycle; the second goes between the current l() value and 1.05 times it,
		// e.g. 1.0 to 1.05, 2 s per cycle.
		christmasTree
				.a(new org.anddev.andengine.d.a.i(
						new org.anddev.andengine.d.a.f_2(
								new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.j(1f, 3,
										0), new org.anddev.andengine.d.a.j(1f, 0,
										-3), new org.anddev.andengine.d.a.j(1f, -3, 0),
										new org.anddev.andengine.d.a.j(1f, 0, 3))),
						new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.k(1f, christmasTree
								.l(),
								christmasTree.l() * 1.05f),
								new org.anddev.andengine.d.a.k(1f, christmasTree.l() * 1.05f,
										christmasTree.l())))));

		return christmasTree;
	}

	/**
	 * Only DOWN and UP can pass; every other action returns false, which is why onKeyDown and
	 * toggleSound apply MUTE and ON without asking this method.
	 */
	private boolean canApplyVolumeAction(final VolumeAction volumeAction) {
		boolean canApplyAction = true;
		switch (volumeAction) {
		case DOWN:
			// Together with handleVolumeAction, these bounds keep volume within 0..maxVolume:
			// DOWN needs at least 1 to remove, UP needs room below the maximum. For example, with
			// a maximum of 15, UP is refused at 15 and DOWN at 0.
			if ((SaveManager.volume > 0 && SaveManager.volume <= SaveManager.maxVolume)) {
				canApplyAction = true;
			} else {
				canApplyAction = false;
			}
			break;
		case UP:
			// A volume at maxVolume or above, or below 0, refuses UP.
			if ((SaveManager.volume >= 0 && SaveManager.volume < SaveManager.maxVolume)) {
				canApplyAction = true;
			} else {
				canApplyAction = false;
			}
			break;

		default:
			canApplyAction = false;
		}
		return canApplyAction;
	}

	/**
	 * Static and called by openScreen just before the activity finishes; it needs pickUpSound set
	 * by loadAudio. When d() is true the sound gets a(0) first, and any exception there is ignored
	 * so f() still runs.
	 */
	public static void playPickUpSound() {
		try {
			if (pickUpSound.d()) {
				pickUpSound.a(0);
			}
		} catch (Exception e) {
		}
		pickUpSound.f();
	}

	private void readSystemVolume() {
		// Both values come from the device's music stream, so later ratios such as volume /
		// maxVolume start from the device's current music level.
		SaveManager.maxVolume = ((AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE))
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Overwrites whatever volume was stored before.
		SaveManager.volume = ((AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE))
				.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * Used by a() and b() when pausing or resuming throws. Errors from pauseMusic or finish are
	 * ignored, so the new MainActivity is started in any case, and initialized is set true first
	 * so an ON from the new activity keeps the stored volume.
	 */
	private void restartActivity() {
		try {
			this.pauseMusic();
			this.finish();
		} catch (final Exception e) {
		}
		SaveManager.initialized = true;
		this.startActivity(new Intent(this, MainActivity.class));
	}

	private void resumeMusic() {
		// backgroundMusic stays null when loadAudio failed in e(), so both this method and
		// pauseMusic check it first.
		if (backgroundMusic != null) {
			backgroundMusic.f();
		}
	}

	private void pauseMusic() {
		if (backgroundMusic != null) {
			backgroundMusic.g();
		}
	}

	final void closeActivity() {
		// Clearing initialized here, unlike openScreen and restartActivity, makes the next ON in
		// this class re-read the device volume.
		SaveManager.initialized = false;
		this.finish();
	}

	final void loadTextures() throws MainSetupException {
		org.anddev.andengine.opengl.c.a.a.b_2.a("gfx/");
		// One typeface serves all three fonts; only the size and the atlas differ.
		final Typeface fontTypeFace = Typeface.createFromAsset(
				this.getAssets(), "fonts/VITAMIN_.ttf");

		// Each font gets its own 512 by 512 atlas, and each font is passed to w.j() right after it
		// is built.
		this.font36Atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 512, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.font36Atlas,
				new EmptyTextureSource(512, 512), 0, 0);
		this.font36 = new org.anddev.andengine.opengl.b.f_2(this.font36Atlas,
				fontTypeFace, 36, true, Color.WHITE, 1.0f, Color.BLACK, false);
		w.j().a(this.font36);

		this.font24Atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 512, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.font24Atlas,
				new EmptyTextureSource(512, 512), 0, 0);
		// Only size 24 is multiplied by ScreenLayout.getInverseScale(); with an inverse scale of
		// 1.5 it becomes 36, while sizes 36 and 80 stay fixed.
		this.font24 = new org.anddev.andengine.opengl.b.f_2(this.font24Atlas,
				fontTypeFace, 24
						* ScreenLayout.getInverseScale(), true,
				Color.WHITE, 1.0f, Color.BLACK, false);
		w.j().a(this.font24);

		this.font80Atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				512, 512, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.font80Atlas,
				new EmptyTextureSource(512, 512), 0, 0);
		this.font80 = new org.anddev.andengine.opengl.b.f_2(this.font80Atlas,
				fontTypeFace, 80, true, Color.WHITE, 1.0f, Color.BLACK, false);
		w.j().a(this.font80);

		// The texture pack comes from tpx/res.xml and supplies the indexed regions used for
		// buttons in both scenes; its source is passed to w.i() on its own, apart from the atlas
		// list at the end of this method.
		TexturePackLoader texturePackLoader = new TexturePackLoader(this, "tpx/");
		TexturePackResult result = texturePackLoader.load(this, "res.xml");
		this.texturePack = result.getSource();
		this.texturePackRegions = result.getRegions();
		w.i().a(this.texturePack);

		// background
		this.backgroundAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				1024, 1024, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.backgroundAtlas,
				new EmptyTextureSource(1024, 1024), 0, 0);
		this.backgroundRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(
				this.backgroundAtlas, this, "mainScreen/bg.png", 0, 0);

		this.treeAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				1024, 1024, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.treeAtlas,
				new EmptyTextureSource(1024, 1024), 0, 0);
		// The tree image is cut 4 by 4 into 16 tiles. The Christmas tree uses frames 0 to 8.
		MainActivity.treeRegion = org.anddev.andengine.opengl.c.a.a.b_2
				.a(this.treeAtlas, this, "mainScreen/ChrTree.png", 0,
						0, 4, 4);

		// background
		this.townAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				1024, 1024, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.townAtlas,
				new EmptyTextureSource(1024, 1024), 0, 0);
		this.townRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(this.townAtlas,
				this, "mainScreen/blank_town.png", 0, 0);
		
		// Boys 1 and 2 use 128 by 128 atlases and boys 3 to 6 use 256 by 256; every boy image is
		// cut 2 by 2 into four tiles.
		this.boy1Atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				128, 128, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy1Atlas, new EmptyTextureSource(128, 128), 0, 0);
		this.boy1Region = org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy1Atlas, this, "game/boy_01.png", 0, 0, 2, 2);
	 
		this.boy2Atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				128, 128, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy2Atlas, new EmptyTextureSource(128, 128), 0, 0);
		this.boy2Region = org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy2Atlas, this,
				"game/boy_02.png", 0, 0, 2, 2);
		
		this.boy3Atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy3Atlas, new EmptyTextureSource(256, 256), 0, 0);
		this.boy3Region = org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy3Atlas, this,
				"game/boy_03.png", 0, 0, 2, 2);
		
		this.boy4Atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy4Atlas, new EmptyTextureSource(256, 256), 0, 0);
		this.boy4Region = org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy4Atlas, this,
				"game/boy_04.png", 0, 0, 2, 2);
		
		this.boy5Atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy5Atlas, new EmptyTextureSource(256, 256), 0, 0);
		this.boy5Region = org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy5Atlas, this,
				"game/boy_05.png", 0, 0, 2, 2);
		
		this.boy6Atlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy6Atlas, new EmptyTextureSource(256, 256), 0, 0);
		this.boy6Region = org.anddev.andengine.opengl.c.a.a.b_2.a(this.boy6Atlas, this,
				"game/boy_06.png", 0, 0, 2, 2);
		
		// All twelve atlases made above go in one call; the splash atlas was passed in e().
		w.i()
				.a(this.backgroundAtlas, this.font36Atlas,this.townAtlas,this.font80Atlas,this.treeAtlas,this.font24Atlas,this.boy1Atlas,this.boy2Atlas,this.boy3Atlas,this.boy4Atlas,this.boy5Atlas,this.boy6Atlas);
	}

	/**
	 * An IOException from loadSoundSettings leaves the toggle in the state its constructor gave
	 * it.
	 */
	private void initSoundToggle() {
		this.soundToggle = new SoundToggle();
		try {
			this.soundToggle.setSoundEnabled(SaveManager
					.loadSoundSettings(this));
		} catch (final IOException e) {

		}
	}

	/**
	 * Adds the five stage counts. For example 120 + 80 + 200 + 150 + 300 = 850, which loops the
	 * tree's last frames and shows the HAPPY NEW YEAR text. It needs itemSlots to hold five
	 * counters, which loadStats ensures.
	 */
	private int getTotalScore() {
		return this.itemSlots.getFirst().getCount()
				+ this.itemSlots.getSecond().getCount()
				+ this.itemSlots.getThird().getCount()
				+ this.itemSlots.getFourth().getCount()
				+ this.itemSlots.getFifth().getCount();
	}

	/**
	 * Builds a fresh child scene on each call. loadStats runs first so the five labels and the
	 * total come from the latest saved stats. It then places five stage buttons, each paired with
	 * its own score text, six animated boy sprites and the tree, adds the header texts, and shows
	 * the ad banner, which closeChildScene hides again.
	 */
	private org.anddev.andengine.d.d.a_2 createHighScoreScene() {
		final org.anddev.andengine.d.d.a_2 highScoreScene = new org.anddev.andengine.d.d.a_2(
				this.camera);

		try {
			loadStats();
		} catch (Exception e) {
			e.getStackTrace();
		}

		this.townSprite = new org.anddev.andengine.d.f.d_2(0, 0, townRegion);

		// Texture-pack indices used on this screen: 0 Facebook, 1 barn, 2 house, 3 tree, 4 building,
		// 5 sound off, 6 sound on, 7 Twitter, 8 sign. They must match the order in res.xml.
		this.treeSprite = new MainStageOneButton(this, 0, 0,
				this.texturePackRegions.getRegion(3));

		// The starting y is replaced by the a_ call below; the last argument is the length of a
		// template string, 25 characters for this first label and 20 for the other four.
		this.highScoreText1 = new org.anddev.andengine.d.g.a_2(-10,
				ScreenLayout.getScreenHeight(), this.font24, "High score: "
						+ this.itemSlots.getFirst().getCount(), "High score: XXXXXXXXXXXXX"
				.length());
		ScreenLayout.resetTextToScreenSize(this.highScoreText1);
		this.treeSprite.b(this.highScoreText1);
		this.highScoreText1.a_(0, this.treeSprite.F() * 0.1f);

		this.townSprite.b(this.treeSprite);
		// The five stage buttons get the same two-step looping shape; only the middle argument
		// differs, 2, 4, 6, 8 and 10 from first to fifth.
		this.treeSprite.a(new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.l(
				new org.anddev.andengine.d.a.a_2(2, 2, 0.5f), new org.anddev.andengine.d.a.a_2(2, 0.5f, 2))));
		// Each boy sprite comes from createAnimatedSprite, whose last argument picks the motion,
		// here variations 1 and 2.
		this.townSprite.a(this.createAnimatedSprite(710, 475,
		this.boy1Region, 1),1);
		this.townSprite.a(this.createAnimatedSprite(675, 480,
			this.boy2Region, 2),1);
		this.treeSprite.a_(620, 335);
		highScoreScene.a(this.treeSprite);
		

		this.houseSprite = new MainStageTwoButton(this, 0, 0,
				this.texturePackRegions.getRegion(2));

		this.highScoreText2 = new org.anddev.andengine.d.g.a_2(0,
				ScreenLayout.getScreenHeight(), this.font24, "High score: "
						+ this.itemSlots.getSecond().getCount(), "High score: XXXXXXXX"
				.length());
		ScreenLayout.resetTextToScreenSize(this.highScoreText2);
		this.houseSprite.b(this.highScoreText2);
		this.highScoreText2.a_(this.houseSprite.E() * 0.2f, this.houseSprite.F()
				* 0.8f);

		this.townSprite.a(this.houseSprite, 0);
		this.houseSprite.a(new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.l(
				new org.anddev.andengine.d.a.a_2(2, 4, 0.5f), new org.anddev.andengine.d.a.a_2(2, 0.5f, 4))));
		this.townSprite.a(this.createAnimatedSprite(330, 450,
		this.boy5Region, 3),2);
		this.houseSprite.a_(275, 340);
		highScoreScene.a(this.houseSprite);
		

		this.buildingSprite = new MainStageThreeButton(this, 0, 0,
				this.texturePackRegions.getRegion(4));

		this.highScoreText3 = new org.anddev.andengine.d.g.a_2(0,
				ScreenLayout.getScreenHeight(), this.font24, "High score: "
						+ this.itemSlots.getThird().getCount(), "High score: XXXXXXXX"
				.length());
		ScreenLayout.resetTextToScreenSize(this.highScoreText3);
		this.buildingSprite.b(this.highScoreText3);
		this.highScoreText3.a_(this.buildingSprite.E() * 0.01f,
				this.buildingSprite.F() * 0.8f);

		this.townSprite.a(this.buildingSprite, 0);
		
		this.townSprite.a(this.createAnimatedSprite(155, 470,
			this.boy3Region, 4),2);
		this.townSprite.a(this.createAnimatedSprite(190, 470,
			this.boy4Region, 5),2);
		this.buildingSprite.a_(0, 325);
		highScoreScene.a(this.buildingSprite);
		this.buildingSprite.a(new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.l(
				new org.anddev.andengine.d.a.a_2(2, 6, 0.5f), new org.anddev.andengine.d.a.a_2(2, 0.5f, 6))));
		
		this.barnSprite = new MainStageFourButton(this, 0, 0,
				this.texturePackRegions.getRegion(1));

		this.highScoreText4 = new org.anddev.andengine.d.g.a_2(0,
				ScreenLayout.getScreenHeight(), this.font24, "High score: "
						+ this.itemSlots.getFourth().getCount(), "High score: XXXXXXXX"
				.length());
		ScreenLayout.resetTextToScreenSize(this.highScoreText4);
		this.barnSprite.b(this.highScoreText4);
		this.highScoreText4.a_(this.barnSprite.E() * 0.1f,
				this.barnSprite.F() * 0.6f);

		this.townSprite.a(this.barnSprite, 0);
		this.townSprite.a(this.createAnimatedSprite(360, 170,
		this.boy6Region, 6),1);
		this.barnSprite.a_(280, 185);
		highScoreScene.a(this.barnSprite);
		this.barnSprite.a(new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.l(
				new org.anddev.andengine.d.a.a_2(2, 8, 0.5f), new org.anddev.andengine.d.a.a_2(2, 0.5f, 8))));

		this.signSprite = new MainStageFiveButton(this, 0, 0,this.texturePackRegions.getRegion(8));

		this.highScoreText5 = new org.anddev.andengine.d.g.a_2(0,
				ScreenLayout.getScreenHeight(), this.font24, "High score: "
						+ this.itemSlots.getFifth().getCount(), "High score: XXXXXXXX"
				.length());
		ScreenLayout.resetTextToScreenSize(this.highScoreText5);
		this.signSprite.b(this.highScoreText5);
		this.highScoreText5.a_(this.signSprite.E() * 0.6f,
				this.signSprite.F() * 0.6f);

		this.townSprite.b(this.signSprite);
		this.signSprite.a_(580, 80);
		highScoreScene.a(this.signSprite);
		this.signSprite.a(new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.l(
				new org.anddev.andengine.d.a.a_2(2, 10, 0.5f), new org.anddev.andengine.d.a.a_2(2, 0.5f, 10))));

		// The tree's frame comes from the total at the moment this scene is built.
		this.townSprite.b(this.createChristmasTree(this.getTotalScore()));
		// townSprite is added after all its stage buttons and boys have been set up.
		highScoreScene.b(ScreenLayout.resetToScreenSize(this.townSprite));
		this.primaryText = new org.anddev.andengine.d.g.a_2(5, 5, this.font36,
				"Total", "Total".length());
		ScreenLayout.resetTextToScreenSize(this.primaryText);
		this.primaryText.a_(5, 5);
		highScoreScene.b(this.primaryText);

		this.secondaryText = new org.anddev.andengine.d.g.a_2(5, 5, this.font36,
				"High SCORE:", "High SCORE:".length());
		ScreenLayout.resetTextToScreenSize(this.secondaryText);
		// placed using the line height of the text created by the main scene
		this.secondaryText.a_(5, this.tertiaryText.F() + 5 + 2);
		highScoreScene.b(this.secondaryText);

		// The template "100000 / 800" is 12 characters; the text shows the total against the 800
		// target the tree uses, e.g. 850 / 800.
		this.tertiaryText = new org.anddev.andengine.d.g.a_2(5, 5, this.font36,
				this.getTotalScore() + " / 800", "100000 / 800"
						.length());
		ScreenLayout.resetTextToScreenSize(this.tertiaryText);
		this.tertiaryText.a_(5, this.tertiaryText.F() * 2
				+ 5 + 2);
		highScoreScene.b(this.tertiaryText);
		
		this.happyNewYearText = new org.anddev.andengine.d.g.a_2(5, 5, this.font36,
				"HAPPY NEW YEAR!", "HAPPY NEW YEAR!"
						.length());
		ScreenLayout.resetTextToScreenSize(this.happyNewYearText);
		this.happyNewYearText.a_(
				ScreenLayout.getHalfScreenWidth()
						- (this.happyNewYearText.E() / 2),this.happyNewYearText.F() * 2);
		highScoreScene.b(this.happyNewYearText);
		// Strictly more than 800 is needed here, so a total of exactly 800 leaves the text hidden;
		// when shown it moves between h() and h() + 10 with 0.5 s legs.
		if (this.getTotalScore() > 800) {
			this.happyNewYearText.a(true);
			this.happyNewYearText.a(new org.anddev.andengine.d.a.f_2(
					new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.g(0.5f, this.happyNewYearText.h(),
							this.happyNewYearText.h() + 10),
							new org.anddev.andengine.d.a.g(0.5f, this.happyNewYearText.h() + 10,
									this.happyNewYearText.h()))));
		} else {
			happyNewYearText.a(false);
		}
		
		// Needs adBanner from c(); closeChildScene hides it when the player backs out.
		showAdView();
		return highScoreScene;
	}

	/**
	 * Each call builds a new child scene, so counts and tree reflect the stats saved since the
	 * last showing.
	 */
	final void showHighScoreScene() {
		this.scene.a(this.createHighScoreScene());
	}

	/**
	 * Called from onKeyDown when scene.b() is true; the banner is hidden before scene.c().
	 */
	private void closeChildScene() {
		hideAdView();	
		this.scene.c();
	}

	/**
	 * Needs scene from f() and the fonts, regions and texturePackRegions from loadTextures. It
	 * builds the menu in order: background, pulsing PLAY label, the buttons placed through
	 * camera.m(), credit and mission texts, and finally the visible sound icon chosen from
	 * soundToggle.
	 */
	final void createMainScene() {
		w.a(new org.anddev.andengine.d.h.c_2()); 
		this.menuBackgroundSprite = new org.anddev.andengine.d.f.d_2(0, 0,
				this.backgroundRegion);
		this.scene.b(ScreenLayout.resetToScreenSize(this.menuBackgroundSprite));

		// Created at the screen-size corner, then centred after resetTextToScreenSize, since
		// centring uses the resized E() and F().
		this.playButton = new MainSwipeButton(this, ScreenLayout.getScreenWidth(),
					ScreenLayout.getScreenHeight(), this.font80,"PLAY", "PLAY".length());

		ScreenLayout.resetTextToScreenSize(this.playButton);
		// Read after resizing so the pulse below starts from the screen-scaled value; each leg
		// lasts 1 s.
		MainActivity.playButtonScale = this.playButton.k();
		this.playButton.a_(ScreenLayout.getHalfScreenWidth()
				- (this.playButton.E() / 2),
				ScreenLayout.getHalfScreenHeight()
						- (this.playButton.F() / 2));
		this.playButton
				.a(new org.anddev.andengine.d.a.f_2(
						new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.k(1f,
								MainActivity.playButtonScale, MainActivity.playButtonScale +0.1f), new org.anddev.andengine.d.a.k(1f,
										MainActivity.playButtonScale + 0.1f,
										MainActivity.playButtonScale))));
		this.scene.b(this.playButton);
		if (!MainActivity.playButtonDisabled) {
			this.scene.a(this.playButton);
		}

		this.twitterButton = new MainTwitterButton(this, 0, 0,
				this.texturePackRegions.getRegion(7));

		ScreenLayout.resetToHalfScreenSize(this.twitterButton);

		// x is the screen width minus 1.1 × E(), e.g. 800 − 1.1 × 64 = 729.6; y sits 2.3 × F()
		// above the bottom, leaving room for the facebookButton row at 1.2 × F().
		this.twitterButton.a_( (ScreenLayout.getScreenWidth())-this.twitterButton.E()*1.1f,ScreenLayout.getScreenHeight()-this.twitterButton.F()*1.15f*2);

		this.facebookButton = new MainFacebookButton(this, 0, 0,
				this.texturePackRegions.getRegion(0));

		ScreenLayout.resetToHalfScreenSize(this.facebookButton);
		this.facebookButton.a_( (ScreenLayout.getScreenWidth())-this.facebookButton.E()*1.1f,ScreenLayout.getScreenHeight()-this.facebookButton.F()*1.2f);

		this.camera.m().b(this.twitterButton);
		this.camera.m().a(this.twitterButton);
		this.camera.m().b(this.facebookButton);
		this.camera.m().a(this.facebookButton);

		this.soundOnSprite = new MainSoundButton(this, 0, 0,
				this.texturePackRegions.getRegion(6));

		ScreenLayout.resetToHalfScreenSize(this.soundOnSprite);
		// Both sound icons are placed from twitterButton's size, so twitterButton must be created before
		// them. The on and off icons share one spot, and only one is visible at a time.
		this.soundOnSprite.a_( (ScreenLayout.getScreenWidth())-this.twitterButton.E()*1.1f,this.twitterButton.F()*0.15f);
		this.camera.m().b(this.soundOnSprite);
		this.camera.m().a(this.soundOnSprite);

		this.soundOffSprite = new org.anddev.andengine.d.f.d_2(0, 0,
				this.texturePackRegions.getRegion(5));
		ScreenLayout.resetToHalfScreenSize(this.soundOffSprite);
		this.soundOffSprite.a_( (ScreenLayout.getScreenWidth())-this.twitterButton.E()*1.1f,this.twitterButton.F()*0.15f);
		this.camera.m().b(this.soundOffSprite);

		this.copyrightText = new org.anddev.andengine.d.g.a_2(0,
				ScreenLayout.getScreenHeight(), this.font36,
				"Copyright 2012 Maplecrest Games",
				"Copyright 2012 Maplecrest Games".length());
		ScreenLayout.resetTextToScreenSize(this.copyrightText);
		// The three credit rows are placed up from the bottom by multiples of their own F(): 3.3
		// here, then 2.2 and 1.1.
		this.copyrightText.a_(ScreenLayout.getHalfScreenWidth()
				- (this.copyrightText.E() / 2),ScreenLayout.getScreenHeight()-this.copyrightText.F()*3.3f);
		this.scene.b(this.copyrightText);
		

		this.missionText = new org.anddev.andengine.d.g.a_2(5, 5, this.font36,
				"Mission:", "Mission:".length());
		ScreenLayout.resetTextToScreenSize(this.missionText);
		this.missionText.a_(5, 5);
		this.scene.b(this.missionText);

		this.primaryText = new org.anddev.andengine.d.g.a_2(5, 5, this.font36,
				"get more than 800 Total High score", "get more than 800 Total High score"
						.length());
		ScreenLayout.resetTextToScreenSize(this.primaryText);

		// Text rows are stacked down from y 5 by their own line height plus 7: with F() of 40, the
		// three rows land at 47, 87 and 127.
		this.primaryText.a_(5, this.primaryText.F()+5+2);
		this.scene.b(this.primaryText);

		this.secondaryText = new org.anddev.andengine.d.g.a_2(5, 5, this.font36,
				"to decorate Christmas tree.", "to decorate Christmas tree."
						.length());
		ScreenLayout.resetTextToScreenSize(this.secondaryText);

		this.secondaryText.a_(5, this.secondaryText.F()*2+5+2);
		this.scene.b(this.secondaryText);
		
		// tertiaryText has to keep this object after the method returns, since
		// createHighScoreScene places its secondaryText from this text's F().
		this.tertiaryText = new org.anddev.andengine.d.g.a_2(5, 5, this.font36,
				"MAKE TOWN HAPPY!", "MAKE TOWN HAPPY!"
						.length());
		ScreenLayout.resetTextToScreenSize(this.tertiaryText);
 
		this.tertiaryText.a_(5, this.tertiaryText.F()*3+5+2);
		this.scene.b(this.tertiaryText);
		this.musicCreditText = new org.anddev.andengine.d.g.a_2(0,
				ScreenLayout.getScreenHeight(), this.font36,
				"Music - Kevin MacLeod",
				"Music - Kevin MacLeod".length());
		ScreenLayout.resetTextToScreenSize(this.musicCreditText);
		this.musicCreditText.a_(ScreenLayout.getHalfScreenWidth()
				- (this.musicCreditText.E() / 2),ScreenLayout.getScreenHeight()-this.musicCreditText.F()*2.2f);
		this.scene.b(this.musicCreditText);
		this.soundFxCreditText = new org.anddev.andengine.d.g.a_2(0,
				ScreenLayout.getScreenHeight(), this.font36,
				"Sounds FX - www.freesfx.co.uk",
				"Sounds FX - www.freesfx.co.uk".length());
		ScreenLayout.resetTextToScreenSize(this.soundFxCreditText);
		this.soundFxCreditText.a_(ScreenLayout.getHalfScreenWidth()
				- (this.soundFxCreditText.E() / 2),ScreenLayout.getScreenHeight()-this.soundFxCreditText.F()*1.1f);
		this.scene.b(this.soundFxCreditText);

		// loadAudio already set the volume but could not touch the icons, which did not exist
		// then; this picks the visible one from the saved toggle.
		if (this.soundToggle.isSoundEnabled()) {
			this.soundOffSprite.a(false);
			this.soundOnSprite.a(true);
		} else {
			this.soundOffSprite.a(true);
			this.soundOnSprite.a(false);
		}
	}

	/**
	 * This flips between MUTE and ON. ON restores the level saved in volume unless MUTE forced
	 * a re-read.
	 */
	final void toggleSound() {
		if (this.soundToggle.isSoundEnabled()) {
			this.handleVolumeAction(VolumeAction.MUTE);
		} else {
			this.handleVolumeAction(VolumeAction.ON);
		}
	}

	/**
	 * Override that calls super.onPause, then backgroundMusic.g() as pauseMusic does, then w.c().
	 * Any exception, such as backgroundMusic being null after a failed loadAudio, leads to
	 * restartActivity instead.
	 */
	@Override
	public void a() {
		try {
			super.onPause();
			backgroundMusic.g();
			w.c();
		} catch (final Exception e) {
			this.restartActivity();
		}
	}
	
	public void showExitDialog(final Context context) {
	
		// A new dialog is built only when none exists or the last one is no longer showing, so
		// repeated BACK presses do not stack dialogs. Both buttons share one
		// MainDialogClickListener, and cancelling goes to MainDialogCancelListener.
		if (exitDialog == null || !exitDialog.isShowing()) {
			this.exitDialogListener = new MainDialogClickListener(this);
			this.exitDialogBuilder = new AlertDialog.Builder(context);
			this.exitDialogBuilder.setMessage("Do you really want to exit?")
					.setPositiveButton("Yes", this.exitDialogListener)
					.setNegativeButton("No", this.exitDialogListener);
			this.exitDialogBuilder.setCancelable(true);
			this.exitDialogBuilder.setOnCancelListener(new MainDialogCancelListener(this));
			this.exitDialog = this.exitDialogBuilder.create();
			this.exitDialog.show();
		}
	}


	/**
	 * Calls w.b() and super.onResume, locks the orientation to landscape and restarts the music
	 * through resumeMusic; any exception ends in restartActivity.
	 */
	@Override
	public void b() {
		try {
			w.b();
			super.onResume();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			this.resumeMusic();
		} catch (final Exception e) {
			this.restartActivity();
		}
	}

	@Override
	public void c() {
		// adBanner is set only here; showAdView and hideAdView depend on this having run.
		this.adBanner = new AdBannerController(this, R.id.game_ad);
	}

	/**
	 * ScreenLayout.measureScreen must run first, because the camera and the returned object both
	 * take ScreenLayout's width and height. The camera covers the whole screen from 0, 0 and
	 * receives hud before it is returned inside the new object.
	 */
	@Override
	public org.anddev.andengine.c.a_2 d() {
		// init camera
		ScreenLayout.measureScreen(this);
		this.camera = new org.anddev.andengine.c.a.a_2(0, 0,
				ScreenLayout.getScreenWidth(), ScreenLayout.getScreenHeight());
		camera.a(hud);

		return new org.anddev.andengine.c.a_2(
				new org.anddev.andengine.c.c.a_2(true, org.anddev.andengine.c.c.b_2.LANDSCAPE,
						new  org.anddev.andengine.c.c.a.c_2(
								ScreenLayout.getScreenWidth(),
								ScreenLayout.getScreenHeight()), this.camera).b(true).a(true));
	}

	/**
	 * Loads the 1024 by 1024 splash atlas, then the sound toggle, then the audio, in the order
	 * loadAudio needs. A failed audio load is printed and leaves backgroundMusic null, which
	 * pauseMusic and resumeMusic check for.
	 */
	@Override
	public void e() {
		org.anddev.andengine.opengl.c.a.a.b_2.a("gfx/");
		this.splashAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(
				1024, 1024, org.anddev.andengine.opengl.c.f_2.f);
		this.splashRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(this.splashAtlas, this,
				"splash_screen.png", 0, 0);
		w.i().a(this.splashAtlas);
		this.initSoundToggle();
		try {
			this.loadAudio();
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public org.anddev.andengine.d.d.b_2 f() {
		
		// The splash sprite goes to camera.m() rather than into the scene; the rest of the loading
		// runs in MainLoadTask, started on the UI thread by MainTaskStarter, and this method
		// returns without waiting for it.
		scene = new org.anddev.andengine.d.d.b_2(1);

		this.splashSprite = new org.anddev.andengine.d.f.d_2(0, 0, this.splashRegion);
		this.camera.m().b(
				ScreenLayout.resetToScreenSize(this.splashSprite));
		this.scene.a(false);
		
		final MainLoadTask loadTask = new MainLoadTask(this);

		this.runOnUiThread(new MainTaskStarter(this,loadTask));
		return this.scene;
	}

	/**
	 * Requires adBanner from c(), like hideAdView.
	 */
	protected void showAdView() {
		adBanner.show();
	}

	protected void hideAdView() {
		adBanner.hide();
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		switch (pKeyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (this.canApplyVolumeAction(VolumeAction.DOWN)) {
				this.handleVolumeAction(VolumeAction.DOWN);
			}
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (this.canApplyVolumeAction(VolumeAction.UP)) {
				this.handleVolumeAction(VolumeAction.UP);
			}
			break;
		case KeyEvent.KEYCODE_VOLUME_MUTE:
			this.handleVolumeAction(VolumeAction.MUTE);
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			if (this.scene.b()) {
				closeChildScene();
			} else {
				showExitDialog(this);
			}
			break;
		default:
			break;
		}
		// Every key is reported as handled, including the volume keys. Volume is therefore tracked
		// only through volume and never passes to the system.
		return true;
	}
	
	
	/**
	 * These two overrides supply the resource ids of the layout and of the render surface view
	 * inside it.
	 */
	@Override
	protected int p() {
		return R.layout.activity_main;
	}

	@Override
	protected int q() {
		return R.id.game_rendersurfaceview;
	}

}
