// Stand-in for the ad SDK's banner view, not the ad SDK.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows nothing: keeps the last request, with no network.
 */
public class AdView extends View {

	private AdRequest request;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attributes) {
		super(context, attributes);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
