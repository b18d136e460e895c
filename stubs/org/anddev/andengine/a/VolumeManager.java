// Stand-in for the engine's sound manager and music manager, not the engine.
package org.anddev.andengine.a;

public class VolumeManager {

	private float masterVolume = 1;

	public void a(float masterVolume) {
		this.masterVolume = masterVolume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}
}
