/*
 * Loads and shows one full-screen ad when built with the value 1, and does nothing for any other
 * value. The ad is shown as soon as its load callback fires. A failed load is only logged, so the
 * screen carries on without an ad.
 */
package com.Landenia.Eyes.Editor.Color.Changer.utils;

import android.app.Activity;
import android.util.Log;

import com.Landenia.Eyes.Editor.Color.Changer.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Shows a full-screen ad at the first step (adsNumber 1) of each cycle of the ADS_NUMBER counter.
 */
public class ShowAds {
    private int adsNumber;
    private Activity activity;

    public ShowAds(int adsNumber, Activity activity) {
        this.adsNumber = adsNumber;
        this.activity = activity;
    }

    public void getAds() {
        if (adsNumber != 1) {
            return;
        }
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_ads_code), activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Showing from the callback means the ad appears only once loading has finished.
                interstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("XXX", error.getMessage());
            }
        });
        interstitialAd.loadAd();
    }
}
