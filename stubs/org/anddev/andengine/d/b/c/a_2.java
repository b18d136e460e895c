// Stand-in for the engine's alpha particle modifier, not the engine.
package org.anddev.andengine.d.b.c;

public class a_2 extends ParticleModifier {

	public a_2(float fromAlpha, float toAlpha, float fromTime, float toTime) {
		super(fromAlpha, toAlpha, fromTime, toTime);
	}
}
