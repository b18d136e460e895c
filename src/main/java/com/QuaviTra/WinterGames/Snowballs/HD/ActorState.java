/*
 * Actor states; a character hit by a snowball adds score only while its state is not DIED.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

public enum ActorState {
	NEW, STAY, GO, CHARGE, SHOOT, DIED
}
