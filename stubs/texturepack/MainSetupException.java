// Stand-in for the engine's texture-pack extension error, not the extension.
package texturepack;

/**
 * The pack could not be read: a missing file or bad XML.
 */
public class MainSetupException extends Exception {

	MainSetupException(Throwable cause) {
		super(cause);
	}
}
