// Stand-in for the engine's scale particle modifier, not the engine.
package org.anddev.andengine.d.b.c;

public class h extends ParticleModifier {

	public h(float fromScale, float toScale, float fromTime, float toTime) {
		super(fromScale, toScale, fromTime, toTime);
	}
}
