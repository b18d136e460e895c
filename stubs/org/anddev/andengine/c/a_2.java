// Stand-in for the engine's engine, not the engine.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.a.VolumeManager;
import org.anddev.andengine.c.b.b_2;
import org.anddev.andengine.e.a.TouchInput;
import org.anddev.andengine.opengl.b.FontManager;
import org.anddev.andengine.opengl.c.TextureManager;

/**
 * While started, ticks on the main looper every 1/30 s: the update handlers in order, then the
 * scene and the camera's HUD; and touches on the render view go to the HUD's touch areas, then to
 * the scene.
 */
public class a_2 implements Runnable, View.OnTouchListener {

	private final org.anddev.andengine.c.a.a_2 camera;
	private final ArrayList<b_2> updateHandlers = new ArrayList<>();
	private final VolumeManager soundManager = new VolumeManager();
	private final VolumeManager musicManager = new VolumeManager();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private org.anddev.andengine.d.d.b_2 scene;
	private TouchInput touchController;
	private boolean running;
	private long start;
	private long last;
	private int ticks;

	public a_2(org.anddev.andengine.c.c.a_2 options) {
		camera = options.c();
	}

	public boolean a() {
		return running;
	}

	public void b() {
		if (running)
			return;
		running = true;
		start = last = SystemClock.uptimeMillis();
		ticks = 0;
		handler.postAtTime(this, start + ++ticks * 1000L / 30);
	}

	public void c() {
		running = false;
		handler.removeCallbacks(this);
	}

	public void a(b_2 updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void a(TouchInput touchController) {
		this.touchController = touchController;
	}

	/** Sets the scene that is updated and touched. */
	public void a(org.anddev.andengine.d.d.b_2 scene) {
		this.scene = scene;
	}

	public VolumeManager g() {
		return soundManager;
	}

	public VolumeManager h() {
		return musicManager;
	}

	public TextureManager i() {
		return textureManager;
	}

	public FontManager j() {
		return fontManager;
	}

	public org.anddev.andengine.d.d.b_2 getScene() {
		return scene;
	}

	public org.anddev.andengine.c.a.a_2 getCamera() {
		return camera;
	}

	/**
	 * These ticks run on the main looper at 30 per second, while AndEngine's Engine runs its
	 * updates on its own update thread.
	 */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - last) / 1000f;
		last = now;
		handler.postAtTime(this, start + ++ticks * 1000L / 30);
		for (b_2 updateHandler : new ArrayList<>(updateHandlers))
			updateHandler.a_(seconds);
		if (scene != null)
			scene.f(seconds);
		if (camera.m() != null)
			camera.m().f(seconds);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (!running)
			return true;
		// The view's raw pixel coordinates go to the HUD and the scene unchanged, whereas
		// AndEngine's Engine first converts them from surface coordinates to the camera's scene
		// coordinates.
		org.anddev.andengine.e.a.a_2 event = new org.anddev.andengine.e.a.a_2(motionEvent.getAction(), motionEvent.getX(), motionEvent.getY());
		if (!(camera.m() != null && camera.m().b(event)) && scene != null)
			scene.a(event);
		return true;
	}
}
