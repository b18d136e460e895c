// Stand-in for the engine's multi-touch extension error, not the extension.
package extensions;

public class TouchSupportException extends Exception {
}
