package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Reordering these constants changes their ordinal values.
 */
enum MusicState {
	UP, DOWN, MUTE, ON
}
