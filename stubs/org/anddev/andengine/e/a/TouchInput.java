// Stand-in for the engine's touch controller, not the engine.
package org.anddev.andengine.e.a;

public interface TouchInput {
}
