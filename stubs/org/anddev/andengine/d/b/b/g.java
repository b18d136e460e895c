// Stand-in for the engine's rotation particle initializer, not the engine.
package org.anddev.andengine.d.b.b;

public class g extends ParticleInitializer {

	public g(float minRotation, float maxRotation) {
		super(minRotation, maxRotation);
	}
}
