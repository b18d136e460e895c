// Stand-in for the ad SDK's options type, not the ad SDK.
package com.google.ads;

public interface g {
}
