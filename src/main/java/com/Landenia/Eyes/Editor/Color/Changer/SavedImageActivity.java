/*
 * Shows a finished image handed over as a JPEG-style byte array in the static
 * SplashActivity.byteArray, along with a native ad, a counted full-screen ad step, a rate dialog
 * and share, back and home buttons. onCreate runs everything in one try block: ad setup, the ad
 * counter in shared preferences, decoding the bitmap, building the dialog, then binding the views.
 * Sharing redraws the on-screen ImageView into a bitmap, inserts it into the shared image store
 * through getImageUri and sends the resulting URI through a chooser.
 */
package com.Landenia.Eyes.Editor.Color.Changer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.Landenia.Eyes.Editor.Color.Changer.utils.ShowAds;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.io.ByteArrayOutputStream;

public class SavedImageActivity extends AppCompatActivity {
private String imgUrl;
    /**
     * Kept as a field so the share listener can read the displayed image later.
     */
    ImageView myImage;

    void createNativeAd() {
        //////////////Native ads//////////////////
        final MaxAd[] nativeAd = {null};
        final FrameLayout nativeAdContainer = findViewById(R.id.native_ad_layout);
        // The ad unit id comes from a string resource; loading is asynchronous and results arrive
        // through the listener below.
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(getString(R.string.nstine_ads_code), this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd[0] != null) {
                    // When the loader delivers a new ad, the previous one is destroyed before
                    // being replaced.
                    nativeAdLoader.destroy(nativeAd[0]);
                }

                // Save ad for cleanup.
                nativeAd[0] = ad;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                // The container is cleared first so it only ever holds the newest ad view.
                nativeAdContainer.addView(nativeAdView);

                Log.e("XXX", "onNativeAdLoaded");
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // A failed load is only logged, leaving the container as it was.
                Log.e("XXX", error.getMessage());
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });
        nativeAdLoader.loadAd();
        /////////////////////////////End native ads/////////////////////////////
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_image);
        // Everything after this point shares one catch, so an exception at any step skips all
        // later setup, such as the dialog or button listeners, and is only logged.
        try {
            createNativeAd();

            // The step counter lives in preferences named after the app_name string and starts at
            // 1 when never stored.
            int adsNumber = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).getInt("ADS_NUMBER", 1);
            int maxSteps = getResources().getInteger(R.integer.number_of_ads);
            // A number_of_ads of 0 turns off both the ad call and the counter update.
            if (maxSteps != 0) {
                new ShowAds(adsNumber, this).getAds();

                SharedPreferences pref = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // The counter cycles from 1 up to maxSteps: with maxSteps 3, stored values go 1 to
                // 2, 2 to 3, then 3 back to 1; a stored value above maxSteps also resets to 1.
                if (maxSteps >adsNumber) {
                    adsNumber++;
                    editor.putInt("ADS_NUMBER", adsNumber);
                    editor.apply();
                }
                else {
                    adsNumber = 1;
                    editor.putInt("ADS_NUMBER", adsNumber);
                    editor.apply();
                }
                Log.e("XXX", "adsNumber " + adsNumber);
            }



        // A null byte array leaves the bitmap null, so the image view ends up empty rather than
        // failing.
        Bitmap bitmap = SplashActivity.byteArray == null ? null : BitmapFactory.decodeByteArray(SplashActivity.byteArray, 0, SplashActivity.byteArray.length);


        ////////////////////////////////////////////Dialog///////////////////////////////////
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog;
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only so the inflated layout gets proper layout parameters;
        // attachToRoot is false, so the dialog owns the view.
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_saved, viewGroup, false);
        Button rateButton = dialogView.findViewById(R.id.dialog_rate);
        Button dismissButton = dialogView.findViewById(R.id.dialog_ratedis);
        dialogBuilder.setView(dialogView);

        // Create the alert dialog
        alertDialog = dialogBuilder.create();
        // Dropping the title and making the window background transparent leaves only the inflated
        // layout's own look visible.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Show the alert dialog
        alertDialog.show();
        // The dialog is shown on every creation of this screen; its button listeners are attached
        // right after, before any user tap can reach them.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = getApplicationContext().getPackageName();
                // If no app can open the store page, the exception is swallowed and the dialog is
                // still dismissed.
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the
                    // application context, not from this activity.
                    getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                }
                alertDialog.dismiss();

            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ////////////////////////////////////////////End Dialog///////////////////////////////////////

            Log.e("XXX","66666");
            myImage = findViewById(R.id.img);
            Log.e("XXX","77777");
            myImage.setImageBitmap(bitmap);
            Log.e("XXX","88888");

            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            Log.e("XXX","999999");

            findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The share uses the view as drawn at its on-screen size, not the decoded
                    // bitmap at full size.
                    myImage.buildDrawingCache();

                    // obtaining our Bitmap
                    Bitmap bm =  myImage.getDrawingCache();

                    // Make intent which is gonna send data to other apps
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("image/*");
                    // Each share inserts a new copy into the shared image store, so repeated
                    // shares add repeated gallery entries.
                    Uri uri = getImageUri(getApplicationContext(), bm);
                    // When the store refuses the insert, sharing stops without any message to the
                    // user.
                    if (uri == null) {
                        return;
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, "Share via"));

                }
            });
            Log.e("XXX","101010");
            // Home and back both just finish this activity, returning to whatever screen launched
            // it.
            findViewById(R.id.homey_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            Log.e("XXX", e.getLocalizedMessage());
        }
    }

    /**
     * Inserts the bitmap into the shared image store under the title "Title" and returns the
     * resulting content URI, or null when the store refuses it.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }
}
