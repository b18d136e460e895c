// Stand-in for the engine's scene, not the engine.
package org.anddev.andengine.d.d;

import java.util.ArrayList;

/**
 * An entity with touch areas, a child scene and a scene touch listener.
 */
public class b_2 extends org.anddev.andengine.d.c_2 {

	private final ArrayList<e_2> touchAreas = new ArrayList<>();
	private b_2 childScene;
	private d_2 touchListener;

	/**
	 * The layer count is ignored, unlike the engine's scene, which builds that many layers.
	 */
	public b_2(int layers) {
		super(0, 0);
	}

	public void a(e_2 touchArea) {
		touchAreas.add(touchArea);
	}

	public void b(e_2 touchArea) {
		touchAreas.remove(touchArea);
	}

	public void a(b_2 childScene) {
		this.childScene = childScene;
	}

	public boolean b() {
		return childScene != null;
	}

	public void c() {
		childScene = null;
	}

	public void a(d_2 touchListener) {
		this.touchListener = touchListener;
	}

	public b_2 getChildScene() {
		return childScene;
	}

	@Override
	public void f(float seconds) {
		super.f(seconds);
		if (childScene != null)
			childScene.f(seconds);
	}

	/** A touch: to the child scene's touch areas when there is one, else to the own ones, then to the listener. */
	public boolean a(org.anddev.andengine.e.a.a_2 event) {
		if (childScene != null)
			return childScene.b(event);
		return b(event) || touchListener != null && touchListener.a(this, event);
	}

	/** A touch offered to the touch areas, the last registered first. */
	public boolean b(org.anddev.andengine.e.a.a_2 event) {
		e_2[] areas = touchAreas.toArray(new e_2[0]);
		for (int i = areas.length - 1; i >= 0; i--)
			if (areas[i].g(event))
				return true;
		return false;
	}
}
