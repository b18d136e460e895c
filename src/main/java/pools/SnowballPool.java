/*
 * Creates 20 snowballs up front and reuses them; the pool never grows, so obtain returns null once
 * all 20 are busy. obtain does not mark a slot, so the caller must call activate afterwards for
 * the slot to count as in play.
 */
package pools;

import com.QuaviTra.WinterGames.Snowballs.HD.Snowball;

/**
 * A fixed set of snowballs shared by the player's throws and the characters' shots.
 */
public class SnowballPool {
	public final Slot<Snowball>[] slots;

	@SuppressWarnings("unchecked")
	public SnowballPool(final org.anddev.andengine.opengl.c.e.d_2 region) {
		this.slots = new Slot[20];
		for (int i = 0; i < this.slots.length; i++) {
			final Snowball ball = new Snowball(0, 0, region);
			ball.a(false);
			this.slots[i] = new Slot<Snowball>(ball, null);
		}
	}

	/**
	 * A snowball that is neither in play nor flying, reset for a new flight; null when there is
	 * none.
	 */
	public Snowball obtain() {
		for (final Slot<Snowball> slot : this.slots) {
			// A ball counts as free only if its slot is inactive and isAlive is false, so a ball
			// still in flight is never handed out twice.
			if (!slot.active && !slot.enemy.isAlive()) {
				// q, e(1) and a(true) run on every reuse, and settled is cleared so a landing from
				// the previous flight does not carry over.
				slot.enemy.q();
				slot.enemy.e(1);
				slot.enemy.setSettled(false);
				slot.enemy.a(true);
				return slot.enemy;
			}
		}
		return null;
	}

	/** Puts the snowball's slot in play. */
	public void activate(final org.anddev.andengine.d.f.a_2 ball) {
		// Matches by identity and checks all slots; a ball that is not from this pool changes
		// nothing.
		for (final Slot<Snowball> slot : this.slots) {
			if (slot.enemy == ball) {
				slot.active = true;
			}
		}
	}
}
