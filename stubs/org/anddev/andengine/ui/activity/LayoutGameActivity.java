// Stand-in for the engine's layout game activity, not the engine.
package org.anddev.andengine.ui.activity;

import android.view.View;

/**
 * The content view is the layout p(); its view q() takes the touches.
 */
public abstract class LayoutGameActivity extends BaseGameActivity {

	@Override
	View createRenderView() {
		setContentView(p());
		return findViewById(q());
	}

	protected abstract int p();

	protected abstract int q();
}
