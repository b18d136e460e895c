// Stand-in for the engine's particle modifier, not the engine.
package org.anddev.andengine.d.b.c;

public abstract class ParticleModifier {

	final float[] values;

	ParticleModifier(float... values) {
		this.values = values;
	}
}
