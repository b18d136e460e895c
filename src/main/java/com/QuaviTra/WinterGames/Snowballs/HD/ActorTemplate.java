/*
 * Pairs a texture region with a CharacterKind; both are set once in the constructor and are read
 * back only through the two getters.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import characters.CharacterKind;

public class ActorTemplate {
	private CharacterKind body;
	private org.anddev.andengine.opengl.c.e.d_2 texture;

	public ActorTemplate(final org.anddev.andengine.opengl.c.e.d_2 texture, final CharacterKind body) {
		this.body = body;
		this.texture = texture;
	}

	public CharacterKind getBody() {
		return body;
	}

	public org.anddev.andengine.opengl.c.e.d_2 getTexture() {
		return texture;
	}
}
