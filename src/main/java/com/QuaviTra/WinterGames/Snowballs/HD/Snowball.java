/*
 * Snowball sprite with a settled flag that SnowballLandingListener sets and SnowballPool.obtain
 * clears; isAlive forwards to b_() and is what the pool checks before it reuses a ball.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * A pooled snowball. It is settled once its throw has landed, and alive while it is shown.
 */
public class Snowball extends org.anddev.andengine.d.f.a_2 {
	/**
	 * Starts false, and obtain sets it back to false for every new flight.
	 */
	private boolean settled = false;

	public Snowball(float pX, float pY, org.anddev.andengine.opengl.c.e.d_2 pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public boolean isSettled() {
		return this.settled;
	}

	public void setSettled(final boolean settled) {
		this.settled = settled;
	}

	public boolean isAlive() {
		return b_();
	}
}
