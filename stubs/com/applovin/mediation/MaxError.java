// Stand-in for AppLovin MAX's MaxError: an ad error.
package com.applovin.mediation;

/**
 * AppLovin's MaxError has getCode and getMessage; this one declares nothing.
 */
public interface MaxError {
}
