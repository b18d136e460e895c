// Stand-in for the ad SDK's dispatch type, not the ad SDK.
package com.google.ads.dispatch;

public interface j {
}
