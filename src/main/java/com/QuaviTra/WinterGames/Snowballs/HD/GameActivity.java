/*
 * Runs one round of a snowball-throwing game inside an AndEngine LayoutGameActivity. The overrides
 * d(), e() and f() build the camera and engine, load the splash art and sounds, and hand a
 * GameLoader to runOnUiThread. loadGameTextures then picks the map and character set from the
 * "LOCATION" extra, and createScene builds the HUD, the emitters and the touch registration. A
 * touch either catches a flying snowball or throws a new one, drawing on the static ballCount.
 * Most state is static so that helper classes built with this activity can share it, and
 * restartGame closes a round by calling gameData.finishRound and saving a record through
 * SaveManager.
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
import characters.CharacterKind;
import game.core.GameSession;
import game.core.LabeledCounter;
import game.core.SaveManager;
import game.core.ScreenLayout;
import extensions.TouchController;
import extensions.TouchSupport;
import extensions.TouchSupportException;
import pools.CharacterPool;
import pools.SnowballPool;
import texturepack.EmptyTextureSource;
import storage.ItemSlots;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * The class implements d_2 so createScene can pass it to scene.a(this); its a(scene, event) method
 * at the bottom is where those events are handled, and restartGame removes the registration again.
 */
@SuppressLint("FloatMath")
public class GameActivity extends LayoutGameActivity implements org.anddev.andengine.d.d.d_2 {
	
	/**
	 * resetGameState gives this a fresh GameSession on every createScene; its HUD counters grow
	 * during play and restartGame reads them for the saved record.
	 */
	public static GameSession gameData;

	/**
	 * This class assigns only true, in resetGameState and at the end of restartGame.
	 */
	public static boolean gameActive = true;

	private AdBannerController adHelper;
	
	/**
	 * Captured once per createScene, after the counter is resized and moved; with a value of 1.0
	 * the pulses run between 1.0 and 0.9.
	 */
	public static float ballCounterScale = 0;

	/**
	 * Reset to 10 by resetGameState. Gains happen only while it is below 50, but a gift can still
	 * overshoot: from 49, rewardBalls adds 5 to 14 and reaches at most 63, so " " plus two digits
	 * fits the three-character counter text. pickUpBall stops at 50. It cannot fall below 0
	 * because throwSnowballAt spends a ball only after prepareThrow saw a positive count.
	 */
	private static int ballCount = 10;

	static Handler uiHandler = new Handler();

	static Runnable stopSnowEmitterTask = new WaveStartRunnable();
	static Runnable stopGiftEmitterTask = new WaveSpawnRunnable();

	Runnable exitTask = new GameUpdateRunnable(this);

	/**
	 * One generator is shared by sound choice, gift rewards, gift positions and character spawn
	 * positions.
	 */
	private static Random random = new Random();
	private org.anddev.andengine.opengl.c.a.a.a_2 splashTexture;
	private org.anddev.andengine.opengl.c.e.b_2 splashRegion;

	private org.anddev.andengine.opengl.c.a.a.a_2 mapTexture;
	private org.anddev.andengine.opengl.c.e.b_2 mapRegion;

	org.anddev.andengine.d.f.d_2 splashSprite;
	private org.anddev.andengine.d.f.d_2 mapSprite;

	private org.anddev.andengine.a.a.a_2 backgroundMusic;

	private org.anddev.andengine.opengl.c.a.a.a_2 ballTexture;
	private org.anddev.andengine.opengl.c.e.d_2 ballRegion;

	private org.anddev.andengine.opengl.c.a.a.a_2 boy1Texture;
	private org.anddev.andengine.opengl.c.e.d_2 boy1Region;

	private org.anddev.andengine.opengl.c.a.a.a_2 ballsIconTexture;
	private org.anddev.andengine.opengl.c.e.b_2 ballsIconRegion;

	private org.anddev.andengine.opengl.c.a.a.a_2 particleTexture;
	private org.anddev.andengine.opengl.c.e.b_2 particleRegion;

	private org.anddev.andengine.opengl.c.a.a.a_2 fontTexture;
	public static org.anddev.andengine.opengl.b.f_2 font;

	private org.anddev.andengine.opengl.c.a.a.a_2 giftIconTexture;
	private org.anddev.andengine.opengl.c.e.b_2 giftIconRegion;

	private org.anddev.andengine.opengl.c.a.a.a_2 livesIconTexture;
	private org.anddev.andengine.opengl.c.e.d_2 livesIconRegion;

	private org.anddev.andengine.opengl.c.a.a.a_2 replayTexture;
	private org.anddev.andengine.opengl.c.e.b_2 replayRegion;

	private org.anddev.andengine.opengl.c.a.a.a_2 treeTexture;
	private static org.anddev.andengine.opengl.c.e.d_2 treeRegion;

	private org.anddev.andengine.opengl.c.a.a.a_2 snowmanTexture;
	private org.anddev.andengine.opengl.c.e.b_2 snowmanRegion;

	private org.anddev.andengine.opengl.c.a.a.a_2 boy2Texture;
	private org.anddev.andengine.opengl.c.e.d_2 boy2Region;

	private org.anddev.andengine.opengl.c.a.a.a_2 boy6Texture;
	private org.anddev.andengine.opengl.c.e.d_2 boy6Region;

	/**
	 * All four impact sounds are loaded together, but only impact2 to impact4 go into
	 * impactSounds; impact1 is static and is played directly by playImpactSound.
	 */
	private org.anddev.andengine.a.a.a_2 impact2Sound, impact3Sound, impact4Sound;
	private static org.anddev.andengine.a.a.a_2 impact1Sound;
	/**
	 * Static so the static play methods can reach them; each stays null until loadSounds assigns
	 * it.
	 */
	private static org.anddev.andengine.a.a.a_2 wowSound, ohhSound, pickUpGiftSound, pickUpSnowballSound;
	static org.anddev.andengine.a.a.a_2[] impactSounds;
	static org.anddev.andengine.a.a.a_2 scream1Sound;
	private static org.anddev.andengine.a.a.a_2 scream2Sound, scream3Sound, scream4Sound, scream5Sound;

	/**
	 * Read from the intent in loadGameTextures, with a default of 1. Values 1 to 5 choose the map
	 * and the character set, and restartGame stores the value with the saved record. Any other
	 * value matches no branch, which leaves mapRegion null and characterPool as it was.
	 */
	private int location;

	private org.anddev.andengine.opengl.c.a.a.a_2 boy3Texture;
	private org.anddev.andengine.opengl.c.e.d_2 boy3Region;

	private org.anddev.andengine.opengl.c.a.a.a_2 boy4Texture;
	private org.anddev.andengine.opengl.c.e.d_2 boy4Region;

	private org.anddev.andengine.opengl.c.a.a.a_2 boy5Texture;
	private org.anddev.andengine.opengl.c.e.d_2 boy5Region;

	public static org.anddev.andengine.d.f.a_2 lifeIcon;

	private static org.anddev.andengine.d.f.a_2 rankTree;

	private org.anddev.andengine.opengl.c.a.a.a_2 exitTexture;
	private org.anddev.andengine.opengl.c.e.b_2 exitRegion;

	/**
	 * Built in createScene; refreshBallCount and updateScoreText rewrite them, so both need
	 * createScene to have run first.
	 */
	private static org.anddev.andengine.d.g.a_2 ballCountText, scoreText;
	static org.anddev.andengine.d.g.a_2 waveText;
	private static org.anddev.andengine.d.g.a_2 pauseText, pauseHintText;
	
	static org.anddev.andengine.d.f.d_2 ballCounterSprite;
	/**
	 * Created in createScene, where the three custom sprite types receive this activity in their
	 * constructors.
	 */
	public static org.anddev.andengine.d.f.d_2 snowmanSprite, replayButton, exitButton;
	static org.anddev.andengine.d.f.d_2 giftSprite;

	/**
	 * createSnowEmitters builds both from the same particle region and passes each to camera.m().a
	 * with 0; restartGame passes giftEmitter again after camera.m().n().
	 */
	static org.anddev.andengine.d.b.b_2 giftEmitter, snowEmitter;
	/**
	 * Cleared at the start of each touch pass in a(scene, event) and set when a flying snowball is
	 * caught.
	 */
	boolean hitSomething = false;
	boolean canThrow = true;
	/**
	 * throwSnowballAt refuses every throw while this is true.
	 */
	boolean inputLocked = false;

	/**
	 * Kept so showExitDialog can tell whether its last dialog is still showing.
	 */
	private AlertDialog exitDialog;
	private AlertDialog.Builder exitDialogBuilder;
	private DialogInterface.OnClickListener exitDialogListener;

	/**
	 * nextInt(3) gives 0, 1 or 2. run() is called directly, so GameSoundStopper executes on the
	 * calling thread.
	 */
	static void playRandomSound() {
		final int index = random.nextInt(3);
		new GameSoundStopper(index).run();
	}

	/**
	 * Filled by loadSavedScores, which falls back to five empty counters when loading fails;
	 * getTotalScore reads all five entries, so this must be set first.
	 */
	public static ItemSlots savedScores;

	/**
	 * Both pools are rebuilt in loadGameTextures. The touch handler scans snowballPool.slots, and
	 * spawnCharacter takes actors from characterPool.
	 */
	public static SnowballPool snowballPool;
	public static CharacterPool characterPool;

	/**
	 * snowSpawnArea is an instance field, while giftSpawnArea is public static so other classes
	 * can reach it; createSnowEmitters builds both at the same point.
	 */
	org.anddev.andengine.d.b.a.c_2 snowSpawnArea;
	public static org.anddev.andengine.d.b.a.c_2 giftSpawnArea;

	/**
	 * Every texture follows the same three steps: create it at a power-of-two size, place an
	 * EmptyTextureSource of the same size at 0,0, then load the asset region at 0,0. The overloads
	 * with two extra numbers (4,4 for the tree; 2,2 for the characters, the lives icon and the
	 * ball) return d_2 regions, and the rest return b_2. Asset paths below omit the "gfx/" given
	 * in the first call.
	 */
	final void loadGameTextures() {
		org.anddev.andengine.opengl.c.a.a.b_2.a("gfx/");

		final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/VITAMIN_.ttf");

		fontTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.f_2.f);
		GameActivity.font = new org.anddev.andengine.opengl.b.f_2(fontTexture, typeface, 36, true, Color.WHITE, 1, Color.BLACK, false);

		w.j().a(GameActivity.font);

		// The map texture gets its empty source here, but its picture only in the location
		// branches below.
		mapTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(mapTexture, new EmptyTextureSource(1024, 1024), 0, 0);

		ballsIconTexture = new org.anddev.andengine.opengl.c.a.a.a_2(128, 128, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(ballsIconTexture, new EmptyTextureSource(128, 128), 0, 0);
		ballsIconRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(ballsIconTexture, this, "game/icon_balls.png", 0, 0);

		treeTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(treeTexture, new EmptyTextureSource(1024, 1024), 0, 0);
		treeRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(treeTexture, this, "mainScreen/ChrTree.png", 0, 0, 4, 4);


		snowmanTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(snowmanTexture, new EmptyTextureSource(256, 256), 0, 0);
		snowmanRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(snowmanTexture, this, "game/snowman.png", 0, 0);

		replayTexture = new org.anddev.andengine.opengl.c.a.a.a_2(128, 128, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(replayTexture, new EmptyTextureSource(128, 128), 0, 0);
		replayRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(replayTexture, this, "mainScreen/replay.png", 0, 0);

		exitTexture = new org.anddev.andengine.opengl.c.a.a.a_2(128, 128, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(exitTexture, new EmptyTextureSource(128, 128), 0, 0);
		exitRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(exitTexture, this, "mainScreen/exit.png", 0, 0);

		giftIconTexture = new org.anddev.andengine.opengl.c.a.a.a_2(64, 64, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(giftIconTexture, new EmptyTextureSource(64, 64), 0, 0);
		giftIconRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(giftIconTexture, this, "game/icon_ballsGift.png", 0, 0);

		livesIconTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(livesIconTexture, new EmptyTextureSource(256, 256), 0, 0);
		livesIconRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(livesIconTexture, this, "game/icon_temp.png", 0, 0, 2, 2);

		particleTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(particleTexture, new EmptyTextureSource(256, 256), 0, 0);
		particleRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(particleTexture, this, "game/particle.png", 0, 0);

		boy1Texture = new org.anddev.andengine.opengl.c.a.a.a_2(128, 128, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(boy1Texture, new EmptyTextureSource(128, 128), 0, 0);
		boy1Region = org.anddev.andengine.opengl.c.a.a.b_2.a(boy1Texture, this, "game/boy_01.png", 0, 0, 2, 2);

		boy2Texture = new org.anddev.andengine.opengl.c.a.a.a_2(128, 128, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(boy2Texture, new EmptyTextureSource(128, 128), 0, 0);
		boy2Region = org.anddev.andengine.opengl.c.a.a.b_2.a(boy2Texture, this, "game/boy_02.png", 0, 0, 2, 2);

		boy3Texture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(boy3Texture, new EmptyTextureSource(256, 256), 0, 0);
		boy3Region = org.anddev.andengine.opengl.c.a.a.b_2.a(boy3Texture, this, "game/boy_03.png", 0, 0, 2, 2);

		boy4Texture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(boy4Texture, new EmptyTextureSource(256, 256), 0, 0);
		boy4Region = org.anddev.andengine.opengl.c.a.a.b_2.a(boy4Texture, this, "game/boy_04.png", 0, 0, 2, 2);

		boy5Texture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(boy5Texture, new EmptyTextureSource(256, 256), 0, 0);
		boy5Region = org.anddev.andengine.opengl.c.a.a.b_2.a(boy5Texture, this, "game/boy_05.png", 0, 0, 2, 2);

		boy6Texture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(boy6Texture, new EmptyTextureSource(256, 256), 0, 0);
		boy6Region = org.anddev.andengine.opengl.c.a.a.b_2.a(boy6Texture, this, "game/boy_06.png", 0, 0, 2, 2);

		// getIntExtra returns 1 when the intent carries no "LOCATION" extra, which selects the
		// school map.
		location = getIntent().getIntExtra("LOCATION", 1);

		// Each branch is tested on its own. Location 1 gives two boy actors, and 2 adds boy5 as a
		// man. Location 3 uses five actors: boy1, boy2, boy3 as a man, boy4 as a woman and boy5 as
		// a man. Location 4 swaps boy5 for boy6 as a yeti, and 5 uses boy1, boy2, boy6, boy4 and
		// boy5. All six character regions are loaded above, whatever the location.
		if (location == 1) {
			mapRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(mapTexture, this, "game/map_school.png", 0, 0);
			characterPool = new CharacterPool(new ActorTemplate[] { new ActorTemplate(boy1Region, CharacterKind.boy), new ActorTemplate(boy2Region,
					CharacterKind.boy) });
		}
		if (location == 2) {
			mapRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(mapTexture, this, "game/level_02.png", 0, 0);
			characterPool = new CharacterPool(new ActorTemplate[] { new ActorTemplate(boy1Region, CharacterKind.boy), new ActorTemplate(boy2Region,
					CharacterKind.boy), new ActorTemplate(boy5Region, CharacterKind.man) });
		}
		if (location == 3) {
			mapRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(mapTexture, this, "game/level_03.png", 0, 0);
			characterPool = new CharacterPool(new ActorTemplate[] { new ActorTemplate(boy1Region, CharacterKind.boy), new ActorTemplate(boy2Region,
					CharacterKind.boy), new ActorTemplate(boy3Region, CharacterKind.man), new ActorTemplate(boy4Region,
					CharacterKind.woman), new ActorTemplate(boy5Region, CharacterKind.man) });
		}
		if (location == 4) {
			mapRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(mapTexture, this, "game/level_04.png", 0, 0);
			characterPool = new CharacterPool(new ActorTemplate[] { new ActorTemplate(boy1Region, CharacterKind.boy), new ActorTemplate(boy2Region,
					CharacterKind.boy), new ActorTemplate(boy3Region, CharacterKind.man), new ActorTemplate(boy4Region,
					CharacterKind.woman), new ActorTemplate(boy6Region, CharacterKind.yeti) });
		}
		if (location == 5) {
			mapRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(mapTexture, this, "game/level_05.png", 0, 0);
			characterPool = new CharacterPool(new ActorTemplate[] { new ActorTemplate(boy1Region, CharacterKind.boy), new ActorTemplate(boy2Region,
					CharacterKind.boy), new ActorTemplate(boy6Region, CharacterKind.yeti), new ActorTemplate(boy4Region,
					CharacterKind.woman), new ActorTemplate(boy5Region, CharacterKind.man) });
		}

		// The snowball pool is built from ballRegion only after that region has been assigned
		// here.
		ballTexture = new org.anddev.andengine.opengl.c.a.a.a_2(128, 128, org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(ballTexture, new EmptyTextureSource(128, 128), 0, 0);
		ballRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(ballTexture, this, "game/ball.png", 0, 0, 2, 2);

		GameActivity.snowballPool = new SnowballPool(ballRegion);

		// All seventeen textures created above are passed together in this one call; a texture
		// added to this method would need adding here to receive the same call.
		w.i().a(mapTexture, ballTexture, boy1Texture, boy2Texture, ballsIconTexture, particleTexture, fontTexture, giftIconTexture,
				livesIconTexture, replayTexture, snowmanTexture, boy3Texture, boy4Texture, boy5Texture, exitTexture, treeTexture, boy6Texture);

	}

	private boolean prepareThrow() {
		// Below five balls, the counter gets the pulse sequence wrapped in an extra f_2 modifier.
		// From five up it gets the bare sequence. The result is false only at zero balls.
		if (ballCount < 5) {
			pulseBallCounter();
		} else
			resetBallCounterPulse();
		
		// The count is checked before consumeBall decrements it, so a throw with 1 ball passes and
		// leaves 0, and the next touch with 0 throws nothing.
		return ballCount > 0;
	}
	
	/**
	 * Runs from the finally block of throwSnowballAt, so a ball is spent even when the pool calls
	 * throw. refreshBallCount then rewrites the text and re-applies the plain pulse.
	 */
	private void consumeBall() {
		ballCount--;
		GameActivity.refreshBallCount();
	}

	/**
	 * nextInt(10) + 5 adds 5 to 14 balls; for example, a gift at 48 brings the count to between 53
	 * and 62. At 50 or more nothing is added and pickedUpGifts is not counted, but the sound still
	 * plays and the text still refreshes.
	 */
	final void rewardBalls() {
		playPickUpGiftSound();
		if (ballCount < 50) {
			ballCount += random.nextInt(10) + 5;
			gameData.getHud().pickedUpGifts.increment();
		}
		refreshBallCount();
	}

	/**
	 * Static so pickUpBall, which has no instance, can call it. The leading space pads the text: 7
	 * balls shows " 7" and 63 shows " 63".
	 */
	private static void refreshBallCount() {
		resetBallCounterPulse();
		ballCountText.a(" " + ballCount);
	}

	/**
	 * Each caught ball adds one, up to 50. At 50 or more the pickup sound still plays, but neither
	 * the count nor caughtSnowballs changes.
	 */
	public static void pickUpBall() {
		GameActivity.playPickUpSnowballSound();
		if (ballCount < 50) {
			ballCount++;
			gameData.getHud().caughtSnowballs.increment();
		}
		refreshBallCount();
	}

	/**
	 * Needs the regions set by loadGameTextures and the camera set by d(). resetGameState runs
	 * first so that ballCountText below starts from the fresh count of 10 and gameData is new
	 * before scene.a(this).
	 */
	final void createScene() {

		resetGameState();

		scene.a(this);

		w.a(new org.anddev.andengine.d.h.c_2());

		// The map goes into the scene at index 0; spawnCharacter adds characters at index 1.
		mapSprite = new org.anddev.andengine.d.f.d_2(0, 0, mapRegion);
		ScreenLayout.resetToScreenSize(mapSprite);
		scene.a(mapSprite, 0);

		snowmanSprite = new GameBackgroundSprite(this, 0, 0, snowmanRegion);
		ScreenLayout.resetToLargeSize(snowmanSprite);
		snowmanSprite.a_(ScreenLayout.getScreenWidth() - snowmanSprite.E(), ScreenLayout.getScreenHeight() - snowmanSprite.F());

		replayButton = new GameRestartButton(this, 0, 0, replayRegion);
		ScreenLayout.resetToScreenSize(replayButton);
		replayButton.a_(ScreenLayout.getHalfScreenWidth() - replayButton.E() / 2.0f, ScreenLayout.getScreenHeight() - replayButton.F()
				* 1.1f);

		exitButton = new GameMenuButton(this, 0, 0, exitRegion);
		ScreenLayout.resetToScreenSize(exitButton);
		exitButton.a_(ScreenLayout.getHalfScreenWidth() - exitButton.E() * 2.0f, ScreenLayout.getScreenHeight() - exitButton.F()
				* 1.1f);
		

		// The text is attached to the counter sprite and offset from it before the sprite is
		// resized, so the 0.3 and 0.55 offsets use its size from before resetToScreenSize.
		ballCountText = new org.anddev.andengine.d.g.a_2(0, 0, font, "" + ballCount, "XXX".length());
		ballCounterSprite = new org.anddev.andengine.d.f.d_2(0, 0, ballsIconRegion);
		ballCounterSprite.b(ballCountText);
		ballCountText.a_(ballCounterSprite.E() * 0.3f, ballCounterSprite.F() * 0.55f);

		ScreenLayout.resetToScreenSize(ballCounterSprite);
		ballCounterSprite.a_(ScreenLayout.getScreenWidth() - ballCounterSprite.E() * 1.1f, -ballCounterSprite.F() / 2.0f + 8);

		// ballCounterScale is read after the counter's final placement. Both pulse sequences pair
		// ballCounterScale with ballCounterScale - 0.1 and then the reverse.
		GameActivity.ballCounterScale = ballCounterSprite.k();

		camera.m().b(ballCounterSprite);

		createSnowEmitters();

		// Both pause texts start in the a(false) state and change only through
		// setPauseTextVisible.
		pauseText = new org.anddev.andengine.d.g.a_2(0, 0, font, "pause", "pause".length());
		ScreenLayout.resetToScreenSize(pauseText);
		pauseText.a_(ScreenLayout.getHalfScreenWidth() - pauseText.E() / 2.0f, ScreenLayout.getHalfScreenHeight()
				- pauseText.F() / 2.0f);
		camera.m().a(pauseText, 1);
		pauseText.a(false);


		pauseHintText = new org.anddev.andengine.d.g.a_2(0, 0, font, "press Menu to Play", "press Menu to Play".length());
		ScreenLayout.resetToScreenSize(pauseHintText);
		pauseHintText.a_(ScreenLayout.getHalfScreenWidth() - pauseHintText.E() / 2.0f, pauseText.F() + pauseHintText.F() + 5.0f);
		camera.m().a(pauseHintText, 1);
		pauseHintText.a(false);
		
		
		// The size argument is the length of "score: XXXXXXX", 14 characters, which leaves seven
		// digits after "score: ".
		scoreText = new org.anddev.andengine.d.g.a_2(0, 0, font, "score: 0", "score: XXXXXXX".length());
		ScreenLayout.resetToScreenSize(scoreText);
		scoreText.a_(ScreenLayout.getHalfScreenWidth() - scoreText.d() / 2, ScreenLayout.getScreenHeight() - scoreText.f() * 1.2f);
		scoreText.a("score: 0");

		camera.m().b(scoreText);

		// "WAVE: XXXXXXX" is 13 characters, while showWave writes "WAVE " plus the number, so up
		// to eight digits fit. The text stays in the a(false) state until showWave runs its
		// sequence.
		waveText = new org.anddev.andengine.d.g.a_2(0, 0, font, "WAVE 0", "WAVE: XXXXXXX".length());
		ScreenLayout.resetToScreenSize(waveText);
		waveText.a_(ScreenLayout.getHalfScreenWidth() - waveText.d() / 2, ScreenLayout.getHalfScreenHeight() - waveText.f() / 2.0f);

		camera.m().b(waveText);

		waveText.a(false);

		// lifeIcon starts at the screen centre and is moved after resizing; b(3) is applied before
		// it is passed to camera.m().
		lifeIcon = new LifeIconSprite(this, ScreenLayout.getHalfScreenWidth(), ScreenLayout.getHalfScreenHeight(), livesIconRegion);
		ScreenLayout.resetToHalfScreenSize(lifeIcon);
		lifeIcon.a_(ScreenLayout.getScreenWidth() - lifeIcon.E() * 1.2f, ScreenLayout.getScreenHeight() - lifeIcon.F() * 1.2f);

		lifeIcon.b(3);

		camera.m().b(lifeIcon);

		// giftSprite goes to the scene through both scene.b and scene.a; restartGame later passes
		// it to scene.c.
		giftSprite = new GiftSprite(this, ScreenLayout.getHalfScreenWidth(), ScreenLayout.getHalfScreenHeight(), giftIconRegion);
		scene.b(giftSprite);

		scene.a(giftSprite);
	}

	/**
	 * Builds two emitters with identical arguments except the scale modifier: 0.1 to 0.2 for snow
	 * and 1 to 2 for gifts. Both spawn areas sit at half the screen width and half the screen
	 * height plus 20, but they are separate objects, so moving one leaves the other in place.
	 */
	private void createSnowEmitters() {
		snowSpawnArea = new org.anddev.andengine.d.b.a.c_2(ScreenLayout.getScreenWidth() * 0.5f, ScreenLayout.getScreenHeight() * 0.5f
				+ 20, 40);

		snowEmitter = new org.anddev.andengine.d.b.b_2(snowSpawnArea, 100, 100, 50, particleRegion);
		snowEmitter.a(new org.anddev.andengine.d.b.b.e_2(1, 0, 0));
		snowEmitter.a(new org.anddev.andengine.d.b.b.a_2(0));
		snowEmitter.a(770, 1);

		snowEmitter.a(new org.anddev.andengine.d.b.b.h(-2, 2, -2, -2));

		snowEmitter.a(new org.anddev.andengine.d.b.b.g(0, 360));

		final org.anddev.andengine.d.b.c.h scale = new org.anddev.andengine.d.b.c.h(0.1f, 0.2f, 0.0f, 5.0f);
		snowEmitter.a(scale);

		final org.anddev.andengine.d.b.c.e_2 colorRaise = new org.anddev.andengine.d.b.c.e_2(1, 1, 0, 0.5f, 0, 0, 0, 3.0f);
		snowEmitter.a(colorRaise);
		final org.anddev.andengine.d.b.c.e_2 colorFade = new org.anddev.andengine.d.b.c.e_2(1, 1, 0.5f, 1.0f, 0, 1, 2, 4.0f);
		snowEmitter.a(colorFade);

		final org.anddev.andengine.d.b.c.a_2 alphaRaise = new org.anddev.andengine.d.b.c.a_2(0, 1, 0, 1);
		final org.anddev.andengine.d.b.c.a_2 alphaFade = new org.anddev.andengine.d.b.c.a_2(1, 0, 3, 4);
		snowEmitter.a(alphaRaise);
		snowEmitter.a(alphaFade);

		final org.anddev.andengine.d.b.c.f_2 expire = new org.anddev.andengine.d.b.c.f_2(2, 4);
		snowEmitter.a(expire);

		snowEmitter.b(false);
		camera.m().a(snowEmitter, 0);

		giftSpawnArea = new org.anddev.andengine.d.b.a.c_2(ScreenLayout.getScreenWidth() * 0.5f, ScreenLayout.getScreenHeight() * 0.5f
				+ 20, 40);

		giftEmitter = new org.anddev.andengine.d.b.b_2(giftSpawnArea, 100, 100, 50, particleRegion);
		giftEmitter.a(new org.anddev.andengine.d.b.b.e_2(1, 0, 0));
		giftEmitter.a(new org.anddev.andengine.d.b.b.a_2(0));
		giftEmitter.a(770, 1);

		giftEmitter.a(new org.anddev.andengine.d.b.b.h(-2, 2, -2, -2));

		giftEmitter.a(new org.anddev.andengine.d.b.b.g(0, 360));

		final org.anddev.andengine.d.b.c.h scale2 = new org.anddev.andengine.d.b.c.h(1, 2, 0.0f, 5.0f);
		giftEmitter.a(scale2);

		final org.anddev.andengine.d.b.c.e_2 colorRaise2 = new org.anddev.andengine.d.b.c.e_2(1, 1, 0, 0.5f, 0, 0, 0, 3.0f);
		giftEmitter.a(colorRaise2);
		final org.anddev.andengine.d.b.c.e_2 colorFade2 = new org.anddev.andengine.d.b.c.e_2(1, 1, 0.5f, 1.0f, 0, 1, 2, 4.0f);
		giftEmitter.a(colorFade2);

		final org.anddev.andengine.d.b.c.a_2 alphaRaise2 = new org.anddev.andengine.d.b.c.a_2(0, 1, 0, 1);
		final org.anddev.andengine.d.b.c.a_2 alphaFade2 = new org.anddev.andengine.d.b.c.a_2(1, 0, 3, 4);
		giftEmitter.a(alphaRaise2);
		giftEmitter.a(alphaFade2);

		final org.anddev.andengine.d.b.c.f_2 expire2 = new org.anddev.andengine.d.b.c.f_2(2, 4);
		giftEmitter.a(expire2);

		giftEmitter.b(false);
		camera.m().a(giftEmitter, 0);
	}

	/**
	 * Called only from createScene; the new GameSession replaces the previous round's HUD
	 * counters.
	 */
	private void resetGameState() {
		gameData = new GameSession();
		gameActive = true;
		ballCount = 10;
	}

	/**
	 * Used only by prepareThrow below five balls; unlike resetBallCounterPulse, it makes no q()
	 * call before adding its modifier.
	 */
	private void pulseBallCounter() {
		ballCounterSprite.a(new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.k(0.2f, ballCounterScale,
				ballCounterScale - 0.1f), new org.anddev.andengine.d.a.k(0.2f, ballCounterScale - 0.1f, ballCounterScale))));
	}

	/**
	 * Static so refreshBallCount and pickUpBall can reach it. It reads ballCounterSprite and
	 * ballCounterScale, so it needs createScene to have run.
	 */
	private static void resetBallCounterPulse() {
		ballCounterSprite.q();
		ballCounterSprite.a(new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.k(0.2f, ballCounterScale, ballCounterScale - 0.1f), new org.anddev.andengine.d.a.k(0.2f, ballCounterScale - 0.1f, ballCounterScale)));
	}

	/**
	 * Each sound is loaded from "mfx/" through w.h() and this activity. Only backgroundMusic gets
	 * a(true); every effect gets a(false). An IOException on any file stops the method there and
	 * leaves the later fields unassigned. The saved setting is applied only after all loads and
	 * before backgroundMusic.f(): true leads to ON and false to MUTE, and both write the settings
	 * back.
	 */
	private void loadSounds() throws IllegalStateException, IOException {

		backgroundMusic = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/Up on a Housetop.ogg");
		backgroundMusic.a(true);

		scream1Sound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/scr_01.ogg");
		scream1Sound.a(false);

		scream2Sound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/scr_02.ogg");
		scream2Sound.a(false);

		scream3Sound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/scr_03.ogg");
		scream3Sound.a(false);

		scream4Sound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/scr_04.ogg");
		scream4Sound.a(false);

		scream5Sound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/scr_05.ogg");
		scream5Sound.a(false);

		impact1Sound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/impact_01.ogg");
		impact1Sound.a(false);

		impact2Sound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/impact_02.ogg");
		impact2Sound.a(false);

		impact3Sound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/impact_03.ogg");
		impact3Sound.a(false);

		impact4Sound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/impact_04.ogg");
		impact4Sound.a(false);

		pickUpSnowballSound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/pickUpSnowBall.ogg");
		pickUpSnowballSound.a(false);

		pickUpGiftSound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/pickUpSnowBallGift.ogg");
		pickUpGiftSound.a(false);

		wowSound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/wow.ogg");
		wowSound.a(false);

		ohhSound = org.anddev.andengine.a.a.b_2.a(w.h(), this, "mfx/ohh.ogg");
		ohhSound.a(false);

		// impact1Sound stays out of this array; playImpactSound handles it on its own.
		impactSounds = new org.anddev.andengine.a.a.a_2[] { impact2Sound, impact3Sound, impact4Sound };

		if (SaveManager.loadSoundSettings(this))
			handleVolumeAction(VolumeAction.ON);
		else
			handleVolumeAction(VolumeAction.MUTE);

		backgroundMusic.f();
	}

	/**
	 * Created in d() and read by f(), createScene, spawnFallingGift and restartGame, so d() must
	 * have run before any of them.
	 */
	public static org.anddev.andengine.c.a.a_2 camera;
	org.anddev.andengine.c.b.b_2 collisionUpdater = new GameCollisionUpdater(this);

	/**
	 * Attached to the camera in d() through camera.a(hud).
	 */
	private org.anddev.andengine.c.a.a.a_2 hud = new org.anddev.andengine.c.a.a.a_2();

	/**
	 * Returns the layout resource for this activity; q() returns the id of the render view inside
	 * that layout.
	 */
	@Override
	protected int p() {
		return R.layout.activity_main;
	}

	@Override
	protected int q() {
		return R.id.game_rendersurfaceview;
	}

	/**
	 * Each call builds a new timer around a SpawnTimerCallback bound to this activity, with 0.5
	 * and true as arguments, and passes it to A().a; calling twice passes two timers.
	 */
	final void scheduleSpawnTimer() {
		final org.anddev.andengine.c.b.c.b_2 spawnTimer = new org.anddev.andengine.c.b.c.b_2(0.5f, true, new SpawnTimerCallback(this));
		A().a(spawnTimer);
	}

	/**
	 * Same pattern as scheduleSpawnTimer, with 10.0 and a GiftTimerCallback.
	 */
	final void scheduleGiftTimer() {
		final org.anddev.andengine.c.b.c.b_2 giftTimer = new org.anddev.andengine.c.b.c.b_2(10.0f, true, new GiftTimerCallback(this));
		A().a(giftTimer);
	}

	/** Builds the tree shown on the result screen; its frame grows with the score. */
	public static org.anddev.andengine.d.f.a_2 createRankTree(int score) {
		// Each call replaces the static rankTree. After b(0), the score picks one b() value: 0
		// keeps 0, 1–99 gives 1, 100–249 gives 2, 250–449 gives 3, 450–599 gives 4 and 600–799
		// gives 5. A score of 800 or more instead calls a() with three values of 200 over 6 to 8.
		// For example, 300 gives 3, and a negative score keeps the initial 0.
		rankTree = new TreeSprite(480.0f, 60.0f, treeRegion);
		ScreenLayout.resetToLargeSize(rankTree);
		rankTree.a_(ScreenLayout.getScreenWidth() - rankTree.E(), ScreenLayout.getScreenHeight() - rankTree.F());
		rankTree.b(0);
		if (score == 0) {
			rankTree.b(0);
		}
		if (score > 0 && score < 100) {
			rankTree.b(1);
		}
		if (score >= 100 && score < 250) {
			rankTree.b(2);
		}
		if (score >= 250 && score < 450) {
			rankTree.b(3);
		}
		if (score >= 450 && score < 600) {
			rankTree.b(4);
		}
		if (score >= 600 && score < 800) {
			rankTree.b(5);
		}
		if (score >= 800) {
			rankTree.a(new long[] { 200L, 200L, 200L }, 6, 8, true);
		}
		return rankTree;
	}

	/**
	 * x is nextInt(0.8 × width) plus 0.1 × width, and y is nextInt(0.7 × height) plus 0.3 ×
	 * height. On an 800×480 screen, x runs from 80 to 719 and y from 144 to 479. nextInt throws if
	 * a scaled size rounds down to 0.
	 */
	final void spawnCharacter(int index) {
		final Enemy character = characterPool.obtain();
		characterPool.activate(character);
		character.b(0.0f);
		character.a_(random.nextInt((int) (ScreenLayout.getScreenWidth() * 0.8f)) + (int) (ScreenLayout.getScreenWidth() * 0.1f),
				random.nextInt((int) (ScreenLayout.getScreenHeight() * 0.7f)) + (int) (ScreenLayout.getScreenHeight() * 0.3f));
		scene.a(character, 1);
	}

	/**
	 * canThrow is set each time the gift is placed. offsetX runs from 0 to one less than the
	 * screen width minus giftSprite.E(), and nextInt throws if that difference is 0 or less.
	 */
	final void spawnFallingGift() {
		
		canThrow = true;
		
		final int offsetX = random.nextInt(ScreenLayout.getScreenWidth() - (int) giftSprite.E());
		final int offsetY = (int) camera.h() / 3;

		// offsetY must be at least 1, so camera.h() must be 3 or more. y then lies from half
		// the screen height minus offsetY up to one below half the height.
		final float verticalOffset = random.nextInt(offsetY);

		// Worked example: with camera.h() at 480 and a screen height of 480, offsetY is 160, and
		// yPos is 240 − 160 + 0..159, that is 80 to 239.
		int yPos = (int) (ScreenLayout.getScreenHeight() / 2.0f - offsetY + verticalOffset);


		giftSprite.a(true);
		giftSprite.a_(offsetX, yPos);
	}

	/**
	 * Called only from the touch handler, when no snowball was caught.
	 */
	private void throwSnowballAt(final float x, final float y) {

		// No throw happens while inputLocked is set or when no ball is left. prepareThrow also
		// updates the counter's pulse.
		if (!inputLocked && this.prepareThrow()) {
			try {
				org.anddev.andengine.d.f.a_2 ball = GameActivity.snowballPool.obtain();
				GameActivity.snowballPool.activate(ball);

				// The ball gets an f_2-wrapped j modifier, then a fade modifier carrying a
				// SnowballLandingListener for this ball. Last comes a path whose two parts start
				// at half the screen width and at -ball.F() and end at the touch point. The fade
				// and both path parts all take 0.5 as their first argument.
				ball.a(new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.j(1, 0, 360)));
				final org.anddev.andengine.d.a.a_2 fadeModifier = new org.anddev.andengine.d.a.a_2(0.5f, 1, 0);

				fadeModifier.a(new SnowballLandingListener(this, ball));
				ball.a(fadeModifier);

				ball.a(new org.anddev.andengine.d.a.i(
						new org.anddev.andengine.d.a.g(0.5f, ScreenLayout.getScreenWidth() / 2, x),
						new org.anddev.andengine.d.a.h(0.5f, -ball.F(), y)));

				gameData.getHud().shots.increment();

				camera.m().b(ball);

			} catch (Exception e) {
				return;
			} finally {
				this.consumeBall();
			}
		}
	}

	final void updateScoreText() {
		// Counts longer than seven digits exceed the 14-character size given to scoreText in
		// createScene.
		scoreText.a("score: " + gameData.getHud().score.getCount());
	}

	/**
	 * Sets the text first, then attaches a two-step sequence: an a_2 with 3, 0, 1, followed by one
	 * with 1, 1, 0. WaveTextListener is attached to the whole sequence rather than to either step.
	 * Wave 4, for example, shows "WAVE 4".
	 */
	void showWave(int wave) {
		waveText.a("WAVE " + wave);
		final org.anddev.andengine.d.a.l seq = new org.anddev.andengine.d.a.l(
				new org.anddev.andengine.d.a.a_2(3, 0, 1), new org.anddev.andengine.d.a.a_2(1, 1, 0));
		seq.a(new WaveTextListener(this));

		waveText.a(seq);
	}

	/** Sprites lower on the screen are drawn larger. */
	void scaleByDepth(final org.anddev.andengine.d.f.a_2 sprite) {
		// Worked example on a 480-high screen: sprite.i() of 240 gives 240/480 + 0.4 = 0.9, 480
		// gives 1.4, and 0 gives 0.4.
		sprite.e(sprite.i() / ScreenLayout.getScreenHeight() + 0.4f);
	}

	/**
	 * pauseGame passes true and resumeGame passes false, so both texts always change together.
	 */
	private void setPauseTextVisible(final boolean visible) {
		pauseText.a(visible);
		pauseHintText.a(visible);
	}

	/**
	 * Returns false only for actions outside these four. MUTE stores 0 before applying it, so a
	 * later ON reapplies 0 unless loadVolumeSettings runs, and that happens only while
	 * SaveManager.initialized is false. UP and ON save the settings, but DOWN applies the new
	 * level without saving. For example, UP from 7 with maxVolume 15 applies 8/15, about 0.53.
	 */
	private boolean handleVolumeAction(final VolumeAction volumeAction) {
		switch (volumeAction) {
		case MUTE:
			SaveManager.volume = 0;
			A().g().a(SaveManager.volume);
			A().h().a(SaveManager.volume);
			SaveManager.saveSoundSettings(this);
			break;
		case ON:
			if (!SaveManager.initialized)
				loadVolumeSettings();

			// The float cast keeps the ratio fractional: 7 of 15 gives about 0.47, where integer
			// division would give 0. A maxVolume of 0 yields NaN or infinity rather than an
			// exception.
			A().g().a((float) SaveManager.volume / SaveManager.maxVolume);
			A().h().a((float) SaveManager.volume / SaveManager.maxVolume);
			SaveManager.saveSoundSettings(this);
			break;
		case UP:
			SaveManager.volume++;

			A().g().a((float) SaveManager.volume / SaveManager.maxVolume);
			A().h().a((float) SaveManager.volume / SaveManager.maxVolume);
			SaveManager.saveSoundSettings(this);
			break;
		case DOWN:
			SaveManager.volume--;

			A().g().a((float) SaveManager.volume / SaveManager.maxVolume);
			A().h().a((float) SaveManager.volume / SaveManager.maxVolume);
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * Only UP and DOWN can return true; onKeyDown checks this before those two actions and sends
	 * MUTE straight to handleVolumeAction. With maxVolume 15, DOWN at 1 passes and leaves 0, after
	 * which DOWN is refused.
	 */
	private boolean canHandleVolumeAction(final VolumeAction volumeAction) {
		switch (volumeAction) {
		case UP:
			// These bounds keep volume within 0..maxVolume. UP is refused at the maximum and
			// DOWN at zero.
			return SaveManager.volume >= 0 && SaveManager.volume < SaveManager.maxVolume;
		case DOWN:
			return SaveManager.volume > 0 && SaveManager.volume <= SaveManager.maxVolume;
		default:
			return false;
		}
	}

	public static void playImpactSound() {
		// All five play methods follow one pattern: call d(), call a(0) when d() returned true,
		// then call f(). The first try swallows its exception, so f() is still attempted.
		try {
			if (impact1Sound.d())
				impact1Sound.a(0);
		} catch (Exception e) {
		}

		// Unlike the other play methods, this f() call sits outside a try, so its exception
		// reaches the caller.
		impact1Sound.f();
	}

	/**
	 * Same pattern as playImpactSound, but here f() also sits in a try, so a failing sound is
	 * skipped silently.
	 */
	public static void playPickUpSnowballSound() {
		try {
			if (pickUpSnowballSound.d())
				pickUpSnowballSound.a(0);
		} catch (Exception e) {
		}

		try {
			pickUpSnowballSound.f();
		} catch (Exception e) {
		}
	}

	public static void playWowSound() {
		try {
			if (wowSound.d())
				wowSound.a(0);
		} catch (Exception e) {
		}

		try {
			wowSound.f();
		} catch (Exception e) {
		}
	}

	public static void playOhhSound() {
		try {
			if (ohhSound.d())
				ohhSound.a(0);
		} catch (Exception e) {
		}

		try {
			ohhSound.f();
		} catch (Exception e) {
		}
	}

	public static void playPickUpGiftSound() {
		try {
			if (pickUpGiftSound.d())
				pickUpGiftSound.a(0);
		} catch (Exception e) {
		}

		try {
			pickUpGiftSound.f();
		} catch (Exception e) {
		}
	}

	/**
	 * The steps run in this order. Saved scores are reloaded before the new record is written.
	 * Next scene.c() and scene.c(giftSprite) run, and the handler is cleared so touches stop
	 * reaching a(scene, event). camera.m() is then cleared with n() and giftEmitter re-added.
	 * After that, finishRound's result goes to scene.a, and the round's HUD counts and the
	 * location go to saveRecord. A failed save is ignored.
	 */
	final void restartGame() {
		hideAd();

		try {
			loadSavedScores();
		} catch (final Exception e) {
			e.getStackTrace();
		}
		try {
			scene.c();
		} catch (Exception e) {
		}

		try {
			scene.c(giftSprite);
		} catch (Exception e) {
		}

		// The cast selects the d_2 overload for null. It clears the handler that createScene
		// registered with scene.a(this).
		scene.a((org.anddev.andengine.d.d.d_2) null);

		camera.m().n();
		camera.m().a(giftEmitter, 0);

		scene.a(gameData.finishRound());


		try {
			SaveManager.saveRecord(this, 
					gameData.getWave(),
					gameData.getHud().score.getCount(),
					gameData.getHud().shots.getCount(), 
					gameData.getHud().accuracy.getCount(), 
					gameData.getHud().caughtSnowballs.getCount(),
					gameData.getHud().pickedUpGifts.getCount(), 
					gameData.getHud().boysDown.getCount(), 
					gameData.getHud().allBoys.getCount(), location);
		} catch (Exception e) {

		}

		gameActive = true;
	}

	/**
	 * Mirrors pauseGame in reverse: w.b(), hide the pause texts, restart the music, then hide the
	 * ad. hideAd sits outside the try, so the ad is hidden even if an earlier step throws.
	 */
	private void resumeGame() {
		try {
			w.b();

			setPauseTextVisible(false);

			backgroundMusic.f();
		} catch (final Exception e) {
		}
		hideAd();
	}

	/**
	 * showAd runs before the try, so the ad appears even when backgroundMusic.g() or w.c() fails.
	 */
	final void pauseGame() {
		showAd();

		try {
			backgroundMusic.g();

			setPauseTextVisible(true);

			w.c();
		} catch (final Exception e) {
		}
	}

	/**
	 * Reached when a() or b() fails. pauseMusic and finish sit in a try, but
	 * SaveManager.initialized is set and MainActivity is started regardless. With initialized
	 * true, a later ON volume action skips loadVolumeSettings.
	 */
	private void quitGame() {

		try {

			pauseMusic();
			finish();
		} catch (final Exception e) {
			
		}
		SaveManager.initialized = true;
		startActivity(new Intent(this, MainActivity.class));
	}

	/**
	 * Sets initialized like quitGame, but starts MainActivity before calling finish().
	 */
	final void returnToMainMenu() {
		SaveManager.initialized = true;
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	/**
	 * Set by a() and consumed by b(). A b() that follows an a() re-enters the paused state with
	 * the pause texts and the ad, while a b() with no earlier a() calls w.b() and restarts the
	 * music.
	 */
	boolean pausedByUser = false;

	/**
	 * super.b() runs first, then landscape orientation is requested again on every call. An
	 * exception on either path sends the player to the main menu through quitGame.
	 */
	@Override
	public void b() {
		super.b();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		try {
			if (pausedByUser) {
				pauseGame();
				pausedByUser = false;

			} else {
				w.b();
				resumeMusic();
			}
		} catch (Exception e) {
			quitGame();
		}
	}

	/**
	 * A new builder and listener are made for each dialog, but nothing happens while the previous
	 * dialog is still showing, so repeated calls do not stack dialogs. Both buttons share one
	 * ExitDialogClickListener, and cancelling goes to ExitDialogCancelListener.
	 */
	public void showExitDialog(Context context) {

		if (exitDialog == null || !exitDialog.isShowing()){

			exitDialogListener = new ExitDialogClickListener(this);

			exitDialogBuilder = new AlertDialog.Builder(context);
			exitDialogBuilder.setMessage("Do you really want to exit?")
			.setPositiveButton("Yes", exitDialogListener)
			.setNegativeButton("No", exitDialogListener);

			exitDialogBuilder.setCancelable(true);
			exitDialogBuilder.setOnCancelListener(new ExitDialogCancelListener(this));

			exitDialog = exitDialogBuilder.create();
			exitDialog.show();
		}
	}

	/**
	 * Returns true for every key code, including those that reach the default branch, which tells
	 * Android the key was handled; the system's own back and volume handling therefore does not
	 * run. Volume UP and DOWN first check canHandleVolumeAction, so presses at the limits do
	 * nothing.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			
			// The result of scene.b() decides the path: false asks for confirmation, and
			// true returns to the main menu at once.
			if(!scene.b()){
				showExitDialog(this);
			}else {
				returnToMainMenu();
			}
			break;
			
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (this.canHandleVolumeAction(VolumeAction.UP)) {
				handleVolumeAction(VolumeAction.UP);
			}
			break;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (this.canHandleVolumeAction(VolumeAction.DOWN)) {
				handleVolumeAction(VolumeAction.DOWN);
			}
			break;

		case KeyEvent.KEYCODE_VOLUME_MUTE:
			handleVolumeAction(VolumeAction.MUTE);
			break;

		case KeyEvent.KEYCODE_MENU: 

			// This pauses only when w.a() is true and scene.b() is false. Every other case
			// resumes.
			if (w.a()) { 
				if (!scene.b()) { 
					pauseGame();
					break;
				}
			}
			resumeGame();
			break;

		default:
			break;
		}
		return true;
	}

	/**
	 * Plays the existing music when there is one. Otherwise it retries loadSounds, which loads
	 * every sound again and ends by calling f() on the new music.
	 */
	private void resumeMusic() {

		if (backgroundMusic != null)
			backgroundMusic.f();
		else
			try {
				loadSounds();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Reads the music stream's maximum and current levels from the system AudioManager into the
	 * static SaveManager fields that later volume actions divide. Runs only from the ON action
	 * while SaveManager.initialized is false.
	 */
	private void loadVolumeSettings() {
		SaveManager.maxVolume = ((AudioManager) this.getSystemService(AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		SaveManager.volume = ((AudioManager) this.getSystemService(AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	private void pauseMusic() {
		if (backgroundMusic != null)
			backgroundMusic.g();
	}

	/**
	 * super.a() runs first. pausedByUser is set before the backgroundMusic.g() and w.c() calls, so
	 * the next b() pauses the game even if those calls throw and quitGame runs.
	 */
	@Override
	public void a() {
		super.a();

		pausedByUser = true;
		try {
			backgroundMusic.g();
			w.c();
		} catch (Exception e) {
			quitGame();
		}
	}

	/**
	 * adHelper is created here from the R.id.game_ad view and hidden at once; hideAd and showAd
	 * use it, so both need c() to have run first.
	 */
	@Override
	public void c() {

		adHelper = new AdBannerController(this, R.id.game_ad);
		hideAd();
	}

	/**
	 * The camera and the engine are both sized from ScreenLayout's width and height, and the
	 * camera keeps this.hud through camera.a. The touch controller is added only when TouchSupport
	 * reports support; a TouchSupportException is ignored so the engine is still returned.
	 */
	@Override
	public org.anddev.andengine.c.a_2 d() {

		camera = new org.anddev.andengine.c.a.a_2(0f, 0f, ScreenLayout.getScreenWidth(), ScreenLayout.getScreenHeight());
		camera.a(this.hud);


		final org.anddev.andengine.c.a_2 engine = new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(true, org.anddev.andengine.c.c.b_2.LANDSCAPE, new org.anddev.andengine.c.c.a.c_2(ScreenLayout.getScreenWidth(), ScreenLayout.getScreenHeight()), camera).b(true).a(true));

		try {
			if (TouchSupport.isSupported(this)) {
				engine.a(new TouchController());
				TouchSupport.register(this);
			}
		} catch (final TouchSupportException e) {

		}

		return engine;
	}

	/**
	 * Loads only the splash texture here, ahead of the game textures, and then the sounds. A
	 * failed sound load is printed and startup continues, leaving that sound and the later ones
	 * unassigned until resumeMusic retries.
	 */
	@Override
	public void e() {
		org.anddev.andengine.opengl.c.a.a.b_2.a("gfx/");
		this.splashTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.f_2.f);
		this.splashRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(this.splashTexture, this, "splash_screen.png", 0, 0);

		w.i().a(this.splashTexture);

		try {
			loadSounds();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaced in f(). createScene, restartGame, the back and menu keys and the touch handler all
	 * go through this static field.
	 */
	public static org.anddev.andengine.d.d.b_2 scene;

	/**
	 * Builds a new scene and puts the splash sprite on camera.m(), so d() must already have built
	 * the camera. It then applies scene.a(false) and returns right after handing a
	 * GameLoaderStarter, holding a new GameLoader, to runOnUiThread.
	 */
	@Override
	public org.anddev.andengine.d.d.b_2 f() {
		
		GameActivity.scene = new org.anddev.andengine.d.d.b_2(1);

		this.splashSprite = new org.anddev.andengine.d.f.d_2(0, 0, this.splashRegion);

		ScreenLayout.resetToScreenSize(this.splashSprite);

		camera.m().b(this.splashSprite);

		scene.a(false);

		final GameLoader loader = new GameLoader(this);
		runOnUiThread(new GameLoaderStarter(this, loader));

		return scene;
	}

	/**
	 * On any exception the five fallback counters hold 0 and an empty label, so getTotalScore then
	 * returns 0 instead of failing.
	 */
	public void loadSavedScores() {
		try {
			savedScores = SaveManager.loadStats(this);
		} catch (Exception e) {

			savedScores = new ItemSlots(new LabeledCounter(0,""), new LabeledCounter(0,""), new LabeledCounter(0,""), new LabeledCounter(0,""), new LabeledCounter(0,""));
		}
	}

	protected void hideAd() {
		adHelper.hide();
	}

	protected void showAd() {
		adHelper.show();
	}

	/**
	 * A null kind is ignored. boy maps to scream1, woman to scream4, man to scream3 and yeti to
	 * scream5.
	 */
	public static void playCharacterSound(final CharacterKind type) {
		if (type != null)
			switch (type) {
			case boy:
				GameActivity.playSound(GameActivity.scream1Sound);
				break;
			case woman:
				GameActivity.playSound(GameActivity.scream4Sound);
				break;
			case man:
				GameActivity.playSound(GameActivity.scream3Sound);
				break;
			case yeti:
				GameActivity.playSound(GameActivity.scream5Sound);
				break;
			default:
				break;
			}
	}

	/**
	 * Adds the counts of all five saved slots. savedScores must be loaded first; with the fallback
	 * slots from loadSavedScores the sum is 0.
	 */
	public static int getTotalScore() {
		return GameActivity.savedScores.getFirst().getCount() + GameActivity.savedScores.getSecond().getCount() + GameActivity.savedScores.getThird().getCount() + GameActivity.savedScores.getFourth().getCount() + GameActivity.savedScores.getFifth().getCount();
	}

	/**
	 * run() is called directly, so GameMusicStopper works with the given sound on the caller's
	 * thread.
	 */
	private static void playSound(final org.anddev.andengine.a.a.a_2 sound) {
		new GameMusicStopper(sound).run();
	}

	/**
	 * Receives the scene's events once createScene has called scene.a(this). Only events where f()
	 * is true are acted on, and every path returns true. The loop takes the first snowball slot
	 * whose enemy passes b_() and whose a() accepts the event's coordinates. It applies scene.q(),
	 * then a(false) and q() to that enemy, counts the catch through pickUpBall and returns, so at
	 * most one ball is caught per event. If the loop finishes, hitSomething is still false and the
	 * event becomes a throw at the same coordinates.
	 */
	@Override
	public boolean a(final org.anddev.andengine.d.d.b_2 pScene, final org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
		if (pSceneTouchEvent.f()) {
			this.hitSomething = false; 
			for (int i = 0; i < snowballPool.slots.length; i++) {
				if (snowballPool.slots[i].enemy.b_() && snowballPool.slots[i].enemy.a(pSceneTouchEvent.b(), pSceneTouchEvent.c())) {
					scene.q();
					snowballPool.slots[i].enemy.a(false);
					snowballPool.slots[i].enemy.q();

					hitSomething = true;
					pickUpBall();

					return true;
				}
			}
			if (!this.hitSomething)
				this.throwSnowballAt(pSceneTouchEvent.b(), pSceneTouchEvent.c());
			return true;
		}

		return true;
	}
}
