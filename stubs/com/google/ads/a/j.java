// Stand-in for the ad SDK's state type, not the ad SDK.
package com.google.ads.a;

public interface j {
}
