/*
 * Modifier listener bound to one ball: method a marks that ball settled and calls a(false) on it,
 * and method b does nothing.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Ends a thrown ball's flight: it lands, hides, and no longer hits anything.
 */
class SnowballLandingListener implements org.anddev.andengine.f.a.g {
	final GameActivity activity;
	private final org.anddev.andengine.d.f.a_2 ball;

	SnowballLandingListener(GameActivity gameActivity, org.anddev.andengine.d.f.a_2 ball) {
		activity = gameActivity;
		this.ball = ball;
	}

	@Override
	public void a(org.anddev.andengine.f.a.e_2 pModifier, Object pItem) {
		((Snowball) ball).setSettled(true);
		ball.a(false);
	}

	@Override
	public void b(org.anddev.andengine.f.a.e_2 pModifier, Object pItem) {
	}
}
