// Stand-in for the engine's screen orientation, not the engine.
package org.anddev.andengine.c.c;

public enum b_2 {
	LANDSCAPE
}
