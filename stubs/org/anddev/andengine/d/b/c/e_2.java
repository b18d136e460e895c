// Stand-in for the engine's color particle modifier, not the engine.
package org.anddev.andengine.d.b.c;

public class e_2 extends ParticleModifier {

	public e_2(float fromRed, float toRed, float fromGreen, float toGreen, float fromBlue, float toBlue, float fromTime, float toTime) {
		super(fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue, fromTime, toTime);
	}
}
