// Stand-in for the engine's HUD, not the engine.
package org.anddev.andengine.c.a.a;

public class a_2 extends org.anddev.andengine.d.d.a_2 {

	public a_2() {
		super(null);
	}
}
