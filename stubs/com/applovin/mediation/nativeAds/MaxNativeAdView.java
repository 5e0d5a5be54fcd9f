/* Stand-in for the AppLovin MAX ad SDK, an ad service that is not rebuilt here: no network, no ads. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

/** A plain view that shows the word Ad. */
public class MaxNativeAdView extends TextView {
    public MaxNativeAdView(Context context) {
        super(context);
        setText("Ad");
    }
}
