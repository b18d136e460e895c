/*
 * Names the four volume commands: up, down, mute and on.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

enum VolumeAction {
		UP, DOWN, MUTE, ON
	}
