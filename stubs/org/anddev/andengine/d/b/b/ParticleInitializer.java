// Stand-in for the engine's particle initializer, not the engine.
package org.anddev.andengine.d.b.b;

public abstract class ParticleInitializer {

	final float[] values;

	ParticleInitializer(float... values) {
		this.values = values;
	}
}
