// Stand-in for the engine's particle expire modifier, not the engine.
package org.anddev.andengine.d.b.c;

public class f_2 extends ParticleModifier {

	public f_2(float minLifeTime, float maxLifeTime) {
		super(minLifeTime, maxLifeTime);
	}
}
