// Stand-in for the engine's music clip, not the engine.
package org.anddev.andengine.a.a;

public class a_2 {

	private boolean looping;
	private boolean playing;
	private int position;

	public void a(boolean looping) {
		this.looping = looping;
	}

	public void f() {
		// Only sets a flag; AndEngine's Music plays through a MediaPlayer.
		playing = true;
	}

	public void g() {
		playing = false;
	}

	public boolean d() {
		return playing;
	}

	public void a(int millis) {
		position = millis;
	}
}
