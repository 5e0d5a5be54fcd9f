package com.Landenia.Eyes.Editor.Color.Changer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher. Opens My Photos and finishes. byteArray holds the encoded image that
 * SavedImageActivity shows.
 */
public class SplashActivity extends Activity {
    public static byte[] byteArray;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Activity_MyPhotosactivity.class));
        finish();
    }
}
