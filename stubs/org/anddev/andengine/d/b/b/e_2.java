// Stand-in for the engine's color particle initializer, not the engine.
package org.anddev.andengine.d.b.b;

public class e_2 extends ParticleInitializer {

	public e_2(float red, float green, float blue) {
		super(red, green, blue);
	}
}
