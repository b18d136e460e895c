// Stand-in for the engine's entity, not the engine.
package org.anddev.andengine.d;

import java.util.ArrayList;

/**
 * Keeps position, rotation, scale, visibility, alpha, z-index, parent, children and modifiers.
 * The engine's f(float) updates it: modifiers first, then a(float), then the children.
 */
public class c_2 implements org.anddev.andengine.d.d.e_2 {

	/** Unscaled size, set by the subclasses. */
	protected float width;
	protected float height;
	private float x;
	private float y;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	private float scaleX = 1;
	private float scaleY = 1;
	private float scaleCenterX;
	private float scaleCenterY;
	private float alpha = 1;
	private boolean visible = true;
	private int zIndex;
	private c_2 parent;
	private final ArrayList<c_2> children = new ArrayList<>();
	private final ArrayList<org.anddev.andengine.f.a.e_2> modifiers = new ArrayList<>();

	public c_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	public boolean b_() {
		return visible;
	}

	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float h() {
		return x;
	}

	public float i() {
		return y;
	}

	public void b(float rotation) {
		this.rotation = rotation;
	}

	public float j() {
		return rotation;
	}

	public void b(float centerX, float centerY) {
		rotationCenterX = centerX;
		rotationCenterY = centerY;
	}

	public void c(float scaleX) {
		this.scaleX = scaleX;
	}

	public void d(float scaleY) {
		this.scaleY = scaleY;
	}

	public void e(float scale) {
		scaleX = scaleY = scale;
	}

	public float k() {
		return scaleX;
	}

	public float l() {
		return scaleY;
	}

	public void d(float centerX, float centerY) {
		scaleCenterX = centerX;
		scaleCenterY = centerY;
	}

	public float E() {
		return width * scaleX;
	}

	public float F() {
		return height * scaleY;
	}

	/** Sets the alpha. */
	public void p(float alpha) {
		this.alpha = alpha;
	}

	public void a(org.anddev.andengine.f.a.e_2 modifier) {
		modifiers.add(modifier);
	}

	public void q() {
		modifiers.clear();
	}

	public void b(c_2 child) {
		a(child, children.size());
	}

	public void a(c_2 child, int index) {
		if (child.parent != null)
			child.parent.children.remove(child);
		children.add(Math.min(index, children.size()), child);
		child.parent = this;
	}

	public void c(c_2 child) {
		if (children.remove(child))
			child.parent = null;
	}

	public void n() {
		for (c_2 child : children)
			child.parent = null;
		children.clear();
	}

	public void a(int zIndex) {
		this.zIndex = zIndex;
	}

	public c_2 c_() {
		return parent;
	}

	public void o() {
		children.sort((first, second) -> Integer.compare(first.zIndex, second.zIndex));
	}

	public int getChildCount() {
		return children.size();
	}

	public c_2 getChild(int index) {
		return children.get(index);
	}

	/** Per-frame update of this entity alone. */
	protected void a(float seconds) {
	}

	/** Whether the scene point lies on this entity. */
	public boolean a(float x, float y) {
		// The point is mapped back through position and scale but never rotation, unlike the
		// engine's shapes, whose hit test follows their rotation.
		float[] local = local(x, y);
		return local[0] >= 0 && local[1] >= 0 && local[0] < width && local[1] < height;
	}

	/** The area is touched at a local point; true takes the touch. */
	public boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY) {
		return false;
	}

	@Override
	public boolean g(org.anddev.andengine.e.a.a_2 event) {
		float[] local = local(event.b(), event.c());
		return a(event.b(), event.c()) && a(event, local[0], local[1]);
	}

	/** One engine tick: the modifiers, then a(float), then the children. */
	public void f(float seconds) {
		for (org.anddev.andengine.f.a.e_2 modifier : new ArrayList<>(modifiers))
			if (modifiers.contains(modifier) && modifier.a(seconds, this) >= 0)
				modifiers.remove(modifier);
		a(seconds);
		for (c_2 child : new ArrayList<>(children))
			if (child.parent == this)
				child.f(seconds);
	}

	private float[] local(float x, float y) {
		if (parent != null) {
			float[] p = parent.local(x, y);
			x = p[0];
			y = p[1];
		}
		return new float[] { (x - this.x - scaleCenterX) / scaleX + scaleCenterX, (y - this.y - scaleCenterY) / scaleY + scaleCenterY };
	}
}
