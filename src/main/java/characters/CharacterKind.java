/*
 * Four character kinds; each character slot records one, and snowball slots record none.
 */
package characters;

/**
 * The kinds of character a stage sends; each has its own scream and fall.
 */
public enum CharacterKind {
	boy, man, woman, yeti
}
