/*
 * Moves one opponent through a timed cycle of states, driven by the per-frame update with the
 * seconds elapsed. After reset it waits idleDuration in NEW, then passes through CHARGE, GO and
 * SHOOT before returning to NEW. GO picks a random move bounded by screen zones, and SHOOT runs a
 * GameShotSpawner. die switches to DIED, which after dieDuration calls disappear, freeing its slot
 * in GameActivity.characterPool and leaving it in STAY.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import characters.CharacterKind;
import game.core.ScreenLayout;

import org.anddev.andengine.d.a.f_2;
import org.anddev.andengine.d.a.g;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.a.i;
import org.anddev.andengine.d.a.j;
import org.anddev.andengine.d.a.l;

import java.util.Random;

public class Enemy extends org.anddev.andengine.d.f.a_2 {

	ActorState state;
	/**
	 * Index into GameActivity.characterPool.slots; SHOOT and disappear both read that slot, so it
	 * must be set before either runs.
	 */
	public int slotIndex = 0;

	public static ActorState[] states = ActorState.values();

	/**
	 * True on the first update after entering a state; each state clears it once its one-time
	 * setup has run.
	 */
	private boolean firstFrame = true;
	private float dieDuration = 3f;
	private float idleDuration;
	private float aimDuration;
	private float chargeDuration;
	private float recoverDuration;
	private float stateTimer = 0;

	private int dirX;
	private int dirY;

	private Random random = new Random();
	private CharacterKind characterKind;

	public Enemy(float pX, float pY, org.anddev.andengine.opengl.c.e.d_2 pTextureRegion,
			CharacterKind characterKind) {
		super(pX, pY, pTextureRegion);
		this.characterKind = characterKind;

	}

	private void runShootSequence() {
		new GameShotSpawner(this).run();
	}

	public ActorState getState() {
		return this.state;
	}

	/**
	 * The state checks are separate ifs, not else-ifs, so a state entered during this update also
	 * runs its own block in the same update with the same secondsElapsed. Until reset is called,
	 * state is null and none of the blocks run.
	 */
	@Override
	public void a(final float secondsElapsed) {
		super.a(secondsElapsed);

		if (this.state == ActorState.NEW) {

			if (this.stateTimer > this.idleDuration) {
				a(true);
				this.state = ActorState.CHARGE;
				this.stateTimer = 0f;
				this.firstFrame = true;
			} else {
				this.stateTimer += secondsElapsed;
				if (this.firstFrame) {
					b(2);
					a(new l(
							new h(0.2f, i(), i() - 10.0f),
							new h(0.2f, i() - 10.0f, i())));
					this.firstFrame = false;
				}
			}

		}
		if (this.state == ActorState.CHARGE) {
			this.stateTimer += secondsElapsed;

			if (this.stateTimer > this.chargeDuration) {
				this.state = ActorState.GO;
				this.stateTimer = 0f;
				b(0);
				this.firstFrame = true;
			} else if (this.firstFrame) {
				b(1);
				this.firstFrame = false;
			}

		}
		if (this.state == ActorState.GO) {
			this.stateTimer += secondsElapsed;

			if (this.stateTimer > this.aimDuration) {
				this.state = ActorState.SHOOT;
				this.stateTimer = 0f;
				b(0);
				this.firstFrame = true;
				q();

			} else if (this.firstFrame) {
				// start moving animation
				b(0);
				// Vertical direction starts as a coin flip, then both directions are overridden
				// near the screen edges. Example: with a screen width of 800, h() above 640 forces
				// dirX to -1 and h() below 80 forces it to 1; i() above 70% or below 40% of the
				// height forces dirY to -1 or 1.
				dirY = 0;
				if (this.random.nextInt(2) == 1) {
					dirY = -1;
					this.a(1);
					this.c_().o();
				} else {
					dirY = 1;
					this.a(2);
					this.c_().o();
				}

				if (this.random.nextInt(2) == 1) {
					dirX = -1;
				} else {
					dirX = 1;
				}

				if (h() > ScreenLayout.getScreenWidth() * 0.8f) {
					dirX = -1;
				}

				if (h() < ScreenLayout.getScreenWidth() * 0.1f) {
					dirX = 1;
				}

				if (i() > ScreenLayout.getScreenHeight() * 0.7f) {
					dirY = -1;
				}

				if (i() < ScreenLayout.getScreenHeight() * 0.4f) {
					dirY = 1;
				}

				if (h() > E()
						|| i() > ScreenLayout.getScreenHeight() / 3.0f
								+ F()) {
					// Each axis moves a random whole multiple of 32 times its direction: 0 to 96
					// horizontally from nextInt(4) and 0 to 128 vertically from nextInt(5).
					a(new i(
							new g(1.0f, h(), h() + dirX
									* this.random.nextInt(4) * 32),
							new h(1.0f, i(), i() + dirY
									* this.random.nextInt(5) * 32)));
				}
				a(new f_2(
						new l(
								new j(0.125f, 0, -5),
								new j(0.125f, -5, 5),
								new j(0.125f, 5, 0))));
				this.firstFrame = false;
			}

		}

		if (this.state == ActorState.SHOOT) {

			// The timer only advances while this enemy's pool slot is active; once the slot is
			// inactive, a(false) is called on every update and the state stays SHOOT.
			if (GameActivity.characterPool.slots[this.slotIndex].active == true) {
				this.stateTimer += secondsElapsed;

				if (this.stateTimer > this.recoverDuration) {
					this.state = ActorState.NEW;
					this.stateTimer = 0f;
					b(2);
					this.firstFrame = true;
				} else {
					if (this.firstFrame) {

						a(new l(
								new j(0.2f, 0f, -10f),
								new j(0.1f, -10f, 0f)));

						runShootSequence();

						b(2);

					}
					this.firstFrame = false;
				}

			} else {
				// Hide the enemy once its slot is no longer active
				a(false);
			}

		}
		if (this.state == ActorState.DIED) {
			this.stateTimer += secondsElapsed;

			if (this.stateTimer > this.dieDuration) {
				disappear();
				this.firstFrame = false;
			} else {
				if (this.firstFrame) {

					q();

					// A random variant from 0 to 2 is drawn, but the woman, man and yeti kinds
					// always use variant 0; the half of the screen that h() falls in picks
					// mirrored signs for the offsets.
					int variant = random.nextInt(3);

					if (this.characterKind == CharacterKind.woman) {
						variant = 0;
					}
					if (this.characterKind == CharacterKind.man) {
						variant = 0;
					}
					if (this.characterKind == CharacterKind.yeti) {
						variant = 0;
					}

					if (h() < ScreenLayout.getScreenWidth() / 2.0f) {

						if (variant == 0) {
							b(3);
							a(new i(
									new j(0.4f, j(), j() - 10),
									new l(
											new h(0.6f, i(), i() + 40f),
											new h(0.2f, i() + 40f, i() + 45f)),
									new g(0.6f, h(), h() - 10)));

						}

						if (variant == 1) {
							b(2);
							a(new i(
									new j(0.6f, j(), j() - 270),
									new l(
											new h(0.6f, i(), i() + 40f),
											new h(0.2f, i() + 40f, i() + 45f)),
									new g(0.6f, h(), h() - 10)));

						}

						if (variant == 2) {
							b(2);
							a(new i(
									new j(0.3f, j(), j() - 90),
									new l(
											new h(0.2f, i(), i() - 20f),
											new h(0.2f, i(), i() - 20f))));
						}

					} else {
						if (variant == 0) {
							b(3);
							a(new i(
									new j(0.4f, j(), j() + 10),
									new l(
											new h(0.6f, i(), i() + 40f),
											new h(0.2f, i() + 40f, i() + 45f)),
									new g(0.6f, h(), h() + 10)));

						}

						if (variant == 1) {
							b(3);
							a(new i(
									new j(0.6f, j(), j() + 270),
									new l(
											new h(0.6f, i(), i() + 40f),
											new h(0.2f, i() + 40f, i() + 45f)),
									new g(0.6f, h(), h() + 10)));

						}

						if (variant == 2) {
							b(2);
							a(new i(
									new j(0.3f, j(), j() + 90),
									new l(
											new h(0.2f, i(), i() - 20f),
											new h(0.2f, i(), i() - 20f))));
						}

					}

					a(new org.anddev.andengine.d.a.a_2(
							2.0f, 1.0f, 0f));

				}

				this.firstFrame = false;
			}
		}
	}

	/**
	 * Each duration is the given base plus a random whole 0, 1 or 2 seconds, so an aimDurationGo
	 * of 1.5 gives 1.5, 2.5 or 3.5. Clearing the timer and firstFrame restarts the cycle from NEW.
	 */
	public void reset(final float idleDuration,
			final float startAimDuration, final float aimDurationGo,
			final float startChargeDuration, final float chargeDurationGo,
			final float startRecoverDuration) {

		this.state = ActorState.NEW;
		this.firstFrame = true;
		this.idleDuration = idleDuration;
		this.aimDuration = this.random.nextInt(3) + aimDurationGo;
		this.chargeDuration = this.random.nextInt(3) + startChargeDuration;
		this.recoverDuration = this.random.nextInt(3) + startRecoverDuration;
		this.stateTimer = 0;

	}

	/**
	 * Passes one point to a: the ball's h() plus half its E(), and its i() plus twice its F().
	 */
	public boolean collidesWith(final org.anddev.andengine.d.f.a_2 ball) {
		return a(ball.h()
				+ ball.E() / 2, ball.i() + ball.F()
				* 2);
	}

	public void die() {
		this.stateTimer = 0f;
		this.firstFrame = true;
		this.state = ActorState.DIED;
	}

	public void disappear() {
		this.firstFrame = false;
		a(false);

		GameActivity.characterPool.slots[this.slotIndex].active = false;

		this.state = ActorState.STAY;
	}

}
