// Stand-in for the engine's multi-touch extension support check, not the extension.
package extensions;

import android.content.Context;
import android.content.pm.PackageManager;

public class TouchSupport {

	public static boolean isSupported(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

	/** Nothing more to do. */
	public static void register(Context context) {
	}
}
