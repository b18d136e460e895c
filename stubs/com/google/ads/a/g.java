// Stand-in for the ad SDK's callback type, not the ad SDK.
package com.google.ads.a;

public interface g {
}
