// Stand-in for the engine's ease function, not the engine.
package org.anddev.andengine.f.a.a;

public class b_2 {

	private static final b_2 INSTANCE = new b_2();

	public static b_2 a() {
		return INSTANCE;
	}
}
