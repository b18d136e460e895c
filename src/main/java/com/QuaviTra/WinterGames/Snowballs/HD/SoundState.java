/*
 * Four sound states: UP, DOWN, MUTE and ON, with no behaviour attached.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

enum SoundState {
	UP, DOWN, MUTE, ON
}
