// Stand-in for the engine's text, not the engine.
package org.anddev.andengine.d.g;

/**
 * Its size is estimated from the font size: one size high, half a size wide per character.
 */
public class a_2 extends org.anddev.andengine.d.c_2 {

	private final org.anddev.andengine.opengl.b.a_2 font;
	private String text;

	public a_2(float x, float y, org.anddev.andengine.opengl.b.a_2 font, String text, int capacity) {
		super(x, y);
		this.font = font;
		a(text);
	}

	public void a(String text) {
		this.text = text;
		width = font.a() * text.length() / 2;
		height = font.a();
	}

	public float d() {
		return width;
	}

	public float f() {
		return height;
	}

	public String getText() {
		return text;
	}
}
