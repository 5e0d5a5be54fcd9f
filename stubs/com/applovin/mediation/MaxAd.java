/* Stand-in for the AppLovin MAX ad SDK, an ad service that is not rebuilt here: no network, no ads. */
package com.applovin.mediation;

public class MaxAd {
}
