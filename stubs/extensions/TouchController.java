// Stand-in for the engine's multi-touch extension controller, not the extension.
package extensions;

import org.anddev.andengine.e.a.TouchInput;

public class TouchController implements TouchInput {

	public TouchController() throws TouchSupportException {
	}
}
