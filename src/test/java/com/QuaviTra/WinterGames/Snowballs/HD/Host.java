/*
 * Static helpers that stand in for the device in Robolectric tests of the game's activities.
 * launch creates and sets up an activity, then lets the work it queued run. idle moves the main
 * looper's clock forward so posted and timed callbacks fire. The touch helpers send motion events
 * to the render view, and texts reads the text out of an entity tree. Tests call launch first and
 * use the activity it returns with the other helpers, and every wait they need goes through idle.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The host's part, as a device does it: start an activity, let it load, run time, touch it. */
final class Host {
	private Host() {
	}

	/** Builds the activity with its AsyncTasks held until it is set up, then runs them. */
	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// AsyncTasks started during setup are held in this executor instead of running at once, so
		// they run only after setup has returned, through runAll below.
		final PausedExecutorService tasks = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		final T activity = Robolectric.buildActivity(type, intent).setup().get();
		tasks.runAll();
		// A tenth of a second lets what those tasks posted to the main looper, and anything due
		// within that time, run before the caller inspects the activity.
		idle(0.1);
		return activity;
	}

	static void idle(double seconds) {
		// The seconds are truncated to whole milliseconds: 0.1 gives 100 ms, and anything under
		// 0.001 gives 0.
		ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static void touch(Activity activity, int action, float x, float y) {
		View view = activity.findViewById(R.id.game_rendersurfaceview);
		if (view == null)
			view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Down time and event time are both now and the meta state is 0, so only the action and
		// position carry meaning.
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	static void tap(Activity activity, float x, float y) {
		// A down, then an up, at the same point and the same instant, with no move between them.
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of the part of the screen that the entity covers. */
	static void tap(Activity activity, org.anddev.andengine.d.c_2 entity) {
		float sumX = 0, sumY = 0;
		int count = 0;
		// Samples every 4th point from 0 to 2044 on both axes, 512 by 512 points, and averages
		// those where entity.a is true: if only x = 100 and x = 104 hit, the tap goes to x = 102.
		// Anything that no sample point hits gives the error below.
		for (int x = 0; x < 2048; x += 4)
			for (int y = 0; y < 2048; y += 4)
				if (entity.a(x, y)) {
					sumX += x;
					sumY += y;
					count++;
				}
		if (count == 0)
			throw new AssertionError("not on the screen");
		tap(activity, sumX / count, sumY / count);
	}

	/** The texts below the entity, depth first, the hidden ones too. */
	static List<String> texts(org.anddev.andengine.d.c_2 entity) {
		final List<String> texts = new ArrayList<>();
		// Each node's own text comes before its children's, so the list is in depth-first
		// pre-order.
		if (entity instanceof org.anddev.andengine.d.g.a_2)
			texts.add(((org.anddev.andengine.d.g.a_2) entity).getText());
		for (int i = 0; i < entity.getChildCount(); i++)
			texts.addAll(texts(entity.getChild(i)));
		return texts;
	}
}
