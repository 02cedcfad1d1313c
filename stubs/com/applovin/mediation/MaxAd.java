// Stand-in for AppLovin MAX's MaxAd (not served on Maven Central; ads are not rebuilt): an ad handle.
package com.applovin.mediation;

/**
 * AppLovin's MaxAd declares getters such as getAdUnitId and getNetworkName; this one declares
 * none.
 */
public interface MaxAd {
}
