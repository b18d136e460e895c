/*
 * Builds one Enemy slot per template and keeps the template's body kind on that slot. obtain hands
 * out the enemy of the first inactive slot with its slotIndex set, and activate later marks that
 * index active. obtain alone does not mark the slot, so two obtain calls with no activate between
 * them return the same enemy.
 */
package pools;

import com.QuaviTra.WinterGames.Snowballs.HD.ActorTemplate;
import com.QuaviTra.WinterGames.Snowballs.HD.Enemy;

/**
 * One character per template, reused from wave to wave.
 */
public class CharacterPool {
	public final Slot<Enemy>[] slots;

	@SuppressWarnings("unchecked")
	public CharacterPool(final ActorTemplate[] templates) {
		// The slot count equals the template count, so an empty template array gives a pool whose
		// obtain always returns null.
		this.slots = new Slot[templates.length];
		for (int i = 0; i < templates.length; i++) {
			this.slots[i] = new Slot<Enemy>(new Enemy(0, 0, templates[i].getTexture(),
					templates[i].getBody()), templates[i].getBody());
		}
	}

	/**
	 * The character of a slot that is not in play, reset to start a new round; null when every
	 * slot is in play.
	 */
	public Enemy obtain() {
		for (int i = 0; i < this.slots.length; i++) {
			if (!this.slots[i].active) {
				final Enemy enemy = this.slots[i].enemy;
				enemy.reset(1, 1, 1, 1, 1, 1);
				// activate finds the slot through slotIndex, so it must be set before the enemy is
				// handed out.
				enemy.slotIndex = i;
				return enemy;
			}
		}
		return null;
	}

	/** Puts the character's slot in play. */
	public void activate(final Enemy enemy) {
		// Relies on the slotIndex set by this pool's obtain; an enemy taken from elsewhere would
		// index the wrong slot or go out of range.
		this.slots[enemy.slotIndex].active = true;
	}
}
