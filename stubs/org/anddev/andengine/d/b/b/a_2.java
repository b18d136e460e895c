// Stand-in for the engine's alpha particle initializer, not the engine.
package org.anddev.andengine.d.b.b;

public class a_2 extends ParticleInitializer {

	public a_2(float alpha) {
		super(alpha);
	}
}
