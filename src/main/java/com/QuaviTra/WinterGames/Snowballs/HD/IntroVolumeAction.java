/*
 * Four volume commands, with ordinals UP 0, DOWN 1, MUTE 2, ON 3.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Reordering these constants changes their ordinal values.
 */
enum IntroVolumeAction {
	UP, DOWN, MUTE, ON
}
