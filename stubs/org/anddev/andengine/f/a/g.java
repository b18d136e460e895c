// Stand-in for the engine's modifier listener, not the engine.
package org.anddev.andengine.f.a;

public interface g {

	/** The modifier has finished. */
	void a(e_2 modifier, Object item);

	/** The modifier has started. */
	void b(e_2 modifier, Object item);
}
