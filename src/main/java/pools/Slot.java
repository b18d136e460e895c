/*
 * Plain holder shared by both pools: active is the in-play flag, and pool code writes it directly.
 * The constructor is package-private, so only code in pools can create slots.
 */
package pools;

import characters.CharacterKind;

/**
 * One place in a pool: its sprite, whether it is in play, and the character's kind (null for a
 * snowball).
 */
public class Slot<T> {
	public boolean active = false;
	public final T enemy;
	private final CharacterKind body;

	Slot(final T enemy, final CharacterKind body) {
		this.enemy = enemy;
		this.body = body;
	}

	public CharacterKind getBody() {
		return this.body;
	}
}
