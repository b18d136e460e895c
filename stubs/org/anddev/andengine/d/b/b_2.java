// Stand-in for the engine's particle system, not the engine.
package org.anddev.andengine.d.b;

import java.util.ArrayList;

import org.anddev.andengine.d.b.b.ParticleInitializer;
import org.anddev.andengine.d.b.c.ParticleModifier;

/**
 * Keeps its settings and whether it spawns; it makes no particles.
 */
public class b_2 extends org.anddev.andengine.d.c_2 {

	private final org.anddev.andengine.d.b.a.c_2 emitter;
	private final ArrayList<Object> settings = new ArrayList<>();
	private boolean spawning = true;

	/**
	 * The rates, limit and region are ignored and no particles appear, unlike the engine, which
	 * emits particles at that rate.
	 */
	public b_2(org.anddev.andengine.d.b.a.c_2 emitter, float minRate, float maxRate, int maxParticles, org.anddev.andengine.opengl.c.e.b_2 region) {
		super(0, 0);
		this.emitter = emitter;
	}

	public void a(ParticleInitializer initializer) {
		settings.add(initializer);
	}

	public void a(ParticleModifier modifier) {
		settings.add(modifier);
	}

	/** Blend function. */
	public void a(int source, int destination) {
	}

	public void b(boolean spawning) {
		this.spawning = spawning;
	}

	public boolean isSpawning() {
		return spawning;
	}
}
