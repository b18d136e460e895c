// Stand-in for the engine's game activity, not the engine.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * onCreate: w = d(), the content view (its touches go to the engine), e(), the scene from f() set on
 * the engine, then c(). a() and b() run only when the paused flag changes, so a subclass may call
 * super.onPause() or super.onResume() from them.
 */
public abstract class BaseGameActivity extends Activity {

	protected org.anddev.andengine.c.a_2 w;
	private boolean paused = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		w = d();
		createRenderView().setOnTouchListener(w);
		// Resources and the scene load during onCreate here, while the engine loads them on the
		// first resume.
		e();
		w.a(f());
		c();
	}

	View createRenderView() {
		View view = new View(this);
		setContentView(view);
		return view;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			paused = false;
			b();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!paused) {
			paused = true;
			a();
		}
	}

	public org.anddev.andengine.c.a_2 A() {
		return w;
	}

	public void a() {
	}

	public void b() {
	}

	public abstract void c();

	public abstract org.anddev.andengine.c.a_2 d();

	public abstract void e();

	public abstract org.anddev.andengine.d.d.b_2 f();
}
