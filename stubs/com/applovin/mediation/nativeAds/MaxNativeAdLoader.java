/* Stand-in for the AppLovin MAX ad SDK, an ad service that is not rebuilt here: no network, no ads. */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

/** Reports a loaded ad with a plain view to its listener at once. */
public class MaxNativeAdLoader {
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd());
    }

    /** The stand-in's ads hold nothing to free. */
    public void destroy(MaxAd ad) {
    }
}
