// Stand-in for the ad SDK's ad request, not the ad SDK.
package com.google.ads;

public class AdRequest {

	private boolean testing;

	/** Test mode. */
	public void a(boolean testing) {
		this.testing = testing;
	}
}
