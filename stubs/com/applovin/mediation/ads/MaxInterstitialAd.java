/* Stand-in for the AppLovin MAX ad SDK, an ad service that is not rebuilt here: no network, no ads. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** loadAd reports a loaded ad at once; showAd shows a plain full-screen dialog with the word Ad. */
public class MaxInterstitialAd {
    private final Activity activity;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(new MaxAd());
    }

    public void showAd() {
        TextView text = new TextView(activity);
        text.setText("Ad");
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(text);
        dialog.show();
    }
}
