// Stand-in for the engine's velocity particle initializer, not the engine.
package org.anddev.andengine.d.b.b;

public class h extends ParticleInitializer {

	public h(float minVelocityX, float maxVelocityX, float minVelocityY, float maxVelocityY) {
		super(minVelocityX, maxVelocityX, minVelocityY, maxVelocityY);
	}
}
