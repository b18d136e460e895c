/*
 * Startup activity that shows a splash image, then a help screen with an animated play button, and
 * handles the Back and volume keys. The framework overrides build the camera and engine options,
 * load the splash texture and create a one-layer scene, after which an IntroLoadTask is started on
 * the UI thread. loadMenuTextures and createMenuScene build the help screen, and openMainActivity
 * replaces this activity with MainActivity. Volume is kept in SaveManager's static fields and
 * applied as volume divided by maxVolume.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.view.KeyEvent;

import game.core.SaveManager;
import game.core.ScreenLayout;

import org.anddev.andengine.ui.activity.BaseGameActivity;

@SuppressLint("FloatMath")
public class IntroActivity extends BaseGameActivity {

	org.anddev.andengine.d.d.b_2 scene;
	org.anddev.andengine.d.f.d_2 splashSprite;
	org.anddev.andengine.c.a.a_2 camera;
	org.anddev.andengine.c.a.a.a_2 hud = new org.anddev.andengine.c.a.a.a_2();
	private org.anddev.andengine.d.f.d_2 playButton;
	
	// ###########################################################
	// Help
	// ###########################################################
	private org.anddev.andengine.opengl.c.a.a.a_2 splashTexture;
	private org.anddev.andengine.opengl.c.a.a.a_2 helpTexture;
	private org.anddev.andengine.opengl.c.a.a.a_2 buttonTexture;
	private org.anddev.andengine.opengl.c.e.b_2 splashRegion;
	private org.anddev.andengine.opengl.c.e.b_2 helpRegion;
	private org.anddev.andengine.opengl.c.e.b_2 playButtonRegion;
	private org.anddev.andengine.d.f.d_2 helpSprite;
	// ###########################################################
	// Run
	// ###########################################################

	Handler handler = new Handler();
	Runnable exitTask = new IntroExitTask(this);

	// ###########################################################
	// Initialization
	// ###########################################################
	@Override
	public void a() {
		// If w.c() throws, the activity restarts itself through restartIntro instead of failing.
		super.a();
		try
		{
			w.c();
		} 
		catch (Exception e) 
		{
			restartIntro();
		}
	}

	/**
	 * Landscape is requested before w.b(), and an exception from w.b() also restarts the intro.
	 */
	@Override
	public void b() {

		super.b();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		try
		{ 
			w.b();
		} 
		catch (Exception e) 
		{
			restartIntro();
		}
	}

	@Override
	public void c() {
		
	}

	/**
	 * The camera and the size given to the engine options both use ScreenLayout's screen width and
	 * height, and the hud is attached to the camera before the options are built.
	 */
	@Override
	public org.anddev.andengine.c.a_2 d() { 

		this.camera = new org.anddev.andengine.c.a.a_2(0, 0,
				ScreenLayout.getScreenWidth(), ScreenLayout.getScreenHeight());

		camera.a(hud);
		camera.a(
				ScreenLayout.getScreenWidth() / 2,
				ScreenLayout.getScreenHeight() / 2);

		org.anddev.andengine.c.c.a_2 options = new org.anddev.andengine.c.c.a_2(
				true, org.anddev.andengine.c.c.b_2.LANDSCAPE,
				new org.anddev.andengine.c.c.a.c_2(ScreenLayout.getScreenWidth(),
						ScreenLayout.getScreenHeight()), camera);

		return new org.anddev.andengine.c.a_2(
				options.b(true));
	}

	/**
	 * Loads splash_screen.png at offset 0,0 of a 1024 by 1024 texture and hands the texture to
	 * w.i().a before the scene is created.
	 */
	@Override
	public void e() {

		// ## ## ## ## ##
		// Load Splash
		// ## ## ## ## ##
		org.anddev.andengine.opengl.c.a.a.b_2.a("gfx/");
		splashTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024,
				org.anddev.andengine.opengl.c.f_2.f);

		splashRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(
				splashTexture, this, "splash_screen.png", 0, 0);

		w.i().a(splashTexture);
		
	}

	/**
	 * The splash sprite is scaled by ScreenLayout's x and y scale and added through the camera's
	 * m(), not to the scene. The load task is posted with runOnUiThread only after the scene
	 * exists.
	 */
	@Override
	public org.anddev.andengine.d.d.b_2 f() {
		// show splash screen
		scene = new org.anddev.andengine.d.d.b_2(1);
		splashSprite = new org.anddev.andengine.d.f.d_2(0, 0, splashRegion);
		splashSprite.d(0, 0);
		splashSprite.c(ScreenLayout.getScaleX());
		splashSprite.d(ScreenLayout.getScaleY());

		camera.m().b(splashSprite);

		scene.a(false);
		IntroLoadTask loadTask = new IntroLoadTask(this);
		runOnUiThread(new IntroTaskStarter(this, loadTask));

		return scene;
	}

	/**
	 * finish follows startActivity, so Back from MainActivity does not return to the intro.
	 */
	final void openMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
		 
		finish();
	}
	
	/**
	 * Uses helpRegion and playButtonRegion, so loadMenuTextures must have run first. The help
	 * sprite is resized to the screen and put on layer 0.
	 */
	final void createMenuScene() {
		w.a(new org.anddev.andengine.d.h.c_2());

		helpSprite = new org.anddev.andengine.d.f.d_2(0, 0,
				helpRegion);
		ScreenLayout.resetToScreenSize(helpSprite);
		scene.a(helpSprite, 0);

		playButton = new IntroPlayButton(this, 0, 0,
				playButtonRegion);
		ScreenLayout.resetToHalfScreenSize(playButton);
		
		// Read from k() after resizing; it is the start and end value of the two one-second k
		// steps, with scale plus 0.1 in between.
		float scale = playButton.k();

		// x is the screen width minus 1.2 times the button's E(), and y is half the screen height
		// minus half its F(). Example: a width of 800 and an E() of 200 give x = 560.
		playButton.a_(
				ScreenLayout.getScreenWidth() - playButton.E() * 1.2f,
				ScreenLayout.getHalfScreenHeight() - playButton.F() / 2);
		playButton.a(new org.anddev.andengine.d.a.f_2(
				new org.anddev.andengine.d.a.l(
						new org.anddev.andengine.d.a.k(1.0f, scale, scale + 0.1f),
						new org.anddev.andengine.d.a.k(1.0f, scale + 0.1f, scale))));

		scene.b(playButton);
		scene.a(playButton);

	}

	/**
	 * Each texture first gets an EmptyTextureSource of its full size at 0,0 and then the image at
	 * 0,0: 1024 by 1024 for the help image and 256 by 256 for the play button. Both textures are
	 * handed to w.i().a together.
	 */
	final void loadMenuTextures() {
		// ## ## ## ## ##
		// Load Help Screen
		// ## ## ## ## ##
		org.anddev.andengine.opengl.c.a.a.b_2.a("gfx/");
		
		helpTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024,
				org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(helpTexture,
				new texturepack.EmptyTextureSource(1024, 1024), 0,
				0);

		helpRegion = org.anddev.andengine.opengl.c.a.a.b_2.a(helpTexture,
				this, "game/help.png", 0, 0);

		buttonTexture = new org.anddev.andengine.opengl.c.a.a.a_2(256, 256,
				org.anddev.andengine.opengl.c.f_2.f);
		org.anddev.andengine.opengl.c.a.a.b_2.a(buttonTexture,
				new texturepack.EmptyTextureSource(256, 256), 0, 0);

		playButtonRegion = org.anddev.andengine.opengl.c.a.a.b_2
				.a(buttonTexture, this, "info/button_play.png", 0, 0);

		w.i().a(helpTexture, buttonTexture);
	}

	// ###########################################################
	// Exit
	// ###########################################################

	private DialogInterface.OnClickListener exitListener;
	private AlertDialog.Builder exitDialogBuilder;
	private AlertDialog exitDialog;

	/**
	 * A new dialog is built only when none exists or the last one is no longer showing, so
	 * repeated Back presses do not stack dialogs.
	 */
	public void showExitDialog(final Context context) {
		if (exitDialog == null || !exitDialog.isShowing()) {

			this.exitListener = new IntroDialogClickListener(this);
			this.exitDialogBuilder = new AlertDialog.Builder(context);

			exitDialogBuilder
					.setMessage("Do you really want to exit?")
					.setPositiveButton("Yes", this.exitListener)
					.setNegativeButton("No", this.exitListener);

			exitDialogBuilder.setCancelable(true);
			exitDialogBuilder
					.setOnCancelListener(new IntroDialogCancelListener(
							this));

			this.exitDialog = this.exitDialogBuilder.create();
			this.exitDialog.show();
		}
	}

	// ###########################################################
	// Key event handler
	// ###########################################################

	@Override
	public boolean onKeyDown(final int keycode, final KeyEvent e) {
		// Every key returns true, so each key, including MENU and unlisted ones, is reported as
		// handled and skips the default handling. Back calls scene.c() when scene.b() holds and
		// otherwise asks to exit.
		switch (keycode) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			if (this.scene.b())
				this.scene.c();
			else
				showExitDialog(this);
			break;
		case KeyEvent.KEYCODE_VOLUME_MUTE:
			handleVolumeAction(IntroVolumeAction.MUTE);
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (canApplyVolumeAction(IntroVolumeAction.UP))
				handleVolumeAction(IntroVolumeAction.UP);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (canApplyVolumeAction(IntroVolumeAction.DOWN))
				handleVolumeAction(IntroVolumeAction.DOWN);
			break;
		default:
			break;
		}

		return true;
	}

	// ###########################################################
	// Volume
	// ###########################################################

	private boolean handleVolumeAction(final IntroVolumeAction action) {
		// Each action stores the new level in SaveManager.volume and passes volume divided by
		// maxVolume to both A().g().a and A().h().a; for example, 6 of 15 gives 0.4. MUTE passes 0
		// directly.
		boolean returnvalue = true;

		switch (action) {
		case UP:
			SaveManager.volume++;
			A().g().a(
					(float) SaveManager.volume / SaveManager.maxVolume);
			A().h().a(
					(float) SaveManager.volume / SaveManager.maxVolume);
			// save new sound setting
			SaveManager.saveSoundSettings(this);
			break;
		case DOWN:
			SaveManager.volume--;
			A().g().a(
					(float) SaveManager.volume / SaveManager.maxVolume);
			A().h().a(
					(float) SaveManager.volume / SaveManager.maxVolume);
			break;
		case MUTE:
			SaveManager.volume = 0;
			A().g().a(SaveManager.volume);
			A().h().a(SaveManager.volume);
			// save new sound setting
			SaveManager.saveSoundSettings(this);
			break;
		case ON:
			// The system music volume is read only while SaveManager is not yet initialized.
			if (!SaveManager.initialized) {
				readSystemVolume();
			}
			A().g().a(
					(float) SaveManager.volume / SaveManager.maxVolume);
			A().h().a(
					(float) SaveManager.volume / SaveManager.maxVolume);

			SaveManager.saveSoundSettings(this);
			break;
		default:
			returnvalue = false;
		}

		return returnvalue;
	}

	private boolean canApplyVolumeAction(final IntroVolumeAction action) {
		// UP is allowed only for 0 <= volume < maxVolume and DOWN only for 0 < volume <=
		// maxVolume; every other action returns false. At 15 of 15, UP is refused and DOWN
		// allowed.
		boolean returnValue = true;

		switch (action) {
		case UP:
			if (SaveManager.volume < 0 || SaveManager.volume >= SaveManager.maxVolume)
				returnValue = false;
			break;
		case DOWN:
			if (SaveManager.volume <= 0 || SaveManager.volume > SaveManager.maxVolume)
				returnValue = false;
			break;
		default:
			returnValue = false;
		}

		return returnValue;
	}

	private void readSystemVolume() {
	
		SaveManager.maxVolume = ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		SaveManager.volume = ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);

	}
	
	/**
	 * The try around finish lets an exception there still reach the restart. Setting initialized
	 * means the ON action will not read the system volume again.
	 */
	private void restartIntro() {

		try
		{
			finish();
		} catch (Exception e) {
		}
		
		SaveManager.initialized = true;
		this.startActivity(new Intent(this,
				IntroActivity.class));
	}
	
}
