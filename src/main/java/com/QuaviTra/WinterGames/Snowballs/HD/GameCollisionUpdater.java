/*
 * Given the elapsed seconds, a_(float) rescales every active character through scaleByDepth, then
 * tests each active character against each active, unsettled snowball from the static pools on
 * GameActivity. A hit deactivates the snowball, calls die on the character, plays sounds, moves
 * the snow spawn area onto the character and switches the snow emitter on, with
 * stopSnowEmitterTask posted 50 ms later.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

class GameCollisionUpdater implements org.anddev.andengine.c.b.b_2 {
	final GameActivity activity;

	GameCollisionUpdater(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	public void a_() {

	}

	@Override
	public void a_(final float pSecondsElapsed) {
		// All active characters are scaled in their own pass, which finishes before the first
		// collision test.
		for (int i = 0; i < GameActivity.characterPool.slots.length; i++) {
			if (GameActivity.characterPool.slots[i].active) {
				activity.scaleByDepth(GameActivity.characterPool.slots[i].enemy);
			}
		}

		for (int i = 0; i < GameActivity.characterPool.slots.length; i++) {
			if (GameActivity.characterPool.slots[i].active) {
				for (int j = 0; j < GameActivity.snowballPool.slots.length; j++) {
					if (GameActivity.snowballPool.slots[j].active) {
						if (!GameActivity.snowballPool.slots[j].enemy.isSettled()) {
							if (GameActivity.characterPool.slots[i].enemy.collidesWith(GameActivity.snowballPool.slots[j].enemy)) {

								// A snowball that hits a character already DIED is still used up
								// and still plays the random sound, but adds no score or boysDown
								// count.
								if (GameActivity.characterPool.slots[i].enemy.getState() != ActorState.DIED) {
									GameActivity.gameData.getHud().score.increment();
									activity.updateScoreText();
									GameActivity.gameData.getHud().boysDown.increment();
									GameActivity.playCharacterSound(GameActivity.characterPool.slots[i].getBody());
								}
								GameActivity.playRandomSound();
								GameActivity.characterPool.slots[i].enemy.die();
								// Clearing active here makes later characters in the outer loop
								// skip this snowball, so one snowball counts only against the
								// first colliding character by slot index.
								GameActivity.snowballPool.slots[j].active = false;

								// Example: with h() at 100 and E() at 40 the spawn x is 100 - 20 =
								// 80; y uses i() and F() the same way.
								activity.snowSpawnArea.a(GameActivity.characterPool.slots[i].enemy.h() - (GameActivity.characterPool.slots[i].enemy.E() / 2),
										GameActivity.characterPool.slots[i].enemy.i() - (GameActivity.characterPool.slots[i].enemy.F() / 2));
								GameActivity.snowEmitter.b(true);
								GameActivity.uiHandler.postDelayed(GameActivity.stopSnowEmitterTask, 50);
							}
						}
					}
					// This cleanup sits inside the active-character loop, so snowballs that are no
					// longer alive are deactivated only while at least one character slot is
					// active.
					if (!GameActivity.snowballPool.slots[j].enemy.isAlive()) {
						GameActivity.snowballPool.slots[j].active = false;
					}
				}
			}
		}

	}
}
