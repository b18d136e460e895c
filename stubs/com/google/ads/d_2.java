// Stand-in for the ad SDK's context check, not the ad SDK.
package com.google.ads;

import android.content.Context;

public interface d_2 {

	boolean b(Context context);
}
