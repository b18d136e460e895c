/*
 * Each tick of the gift timer calls spawnFallingGift; the handler argument is unused. GameTest
 * expects a new gift about every 10 s.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Drops a gift each time the gift timer fires.
 */
class GiftTimerCallback implements org.anddev.andengine.c.b.c.TimerCallback {
	final GameActivity activity;

	GiftTimerCallback(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	public void a(org.anddev.andengine.c.b.c.b_2 pTimerHandler) {
		activity.spawnFallingGift();
	}
}
