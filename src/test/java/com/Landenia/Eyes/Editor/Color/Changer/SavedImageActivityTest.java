/*
 * Robolectric tests for the screen that shows a finished image. Before each test a 40 by 30 JPEG
 * is encoded into the shared byte array the screen reads, so each opening shows a known image. The
 * tests cover the back and home buttons and the rate prompt shown on each opening. They also cover
 * sharing through the media store, including a store that refuses inserts, and the ad counter kept
 * in shared preferences.
 */
package com.Landenia.Eyes.Editor.Color.Changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SavedImageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void encodeImage() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The field is static, so it must be set before the screen is opened.
        SplashActivity.byteArray = out.toByteArray();
    }

    private SavedImageActivity open() {
        return Robolectric.setupActivity(SavedImageActivity.class);
    }

    @Test
    public void showsTheImageAndBackAndHomeFinish() {
        SavedImageActivity activity = open();
        // The shown bitmap must keep the encoded 40 by 30 size.
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        // A fresh screen is needed, since the first one is already finishing after back.
        activity = open();
        activity.findViewById(R.id.homey_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndNotNowOnlyCloses() {
        open();
        // The rate prompt comes up on its own when the screen opens.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_rate).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.Landenia.Eyes.Editor.Color.Changer"), intent.getData());
        // The store page is started with a new-task flag, and the prompt closes after the tap.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(dialog.isShowing());

        open();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.dialog_ratedis).performClick();
        assertFalse(dialog.isShowing());
        // Not now starts nothing at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheImageFromTheStore() {
        open().findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // One matching row means the shared URI points at an image really inserted into the store.
        assertEquals(1, app.getContentResolver().query(stream, null, null, null, null).getCount());

        // A store that refuses the image leaves nothing to share, and the screen stays up.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        SavedImageActivity activity = open();
        activity.findViewById(R.id.share_btn).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void adsCounterStepsAndFullScreenAdShowsAtStepOne() {
        // The stored counter after each of four openings is 2, 3, 1, 2, so it runs through three
        // values and wraps.
        int[] counter = {2, 3, 1, 2};
        // Shown dialogs grow by 2, 1, 1, 2, so the ad comes on openings one and four, the two
        // openings that leave the counter at 2.
        int[] dialogs = {2, 3, 4, 6}; // the rate prompt at each opening, plus the full-screen ad at steps 1
        for (int i = 0; i < 4; i++) {
            SavedImageActivity activity = open();
            assertEquals(counter[i], app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).getInt("ADS_NUMBER", 0));
            assertEquals(dialogs[i], ShadowDialog.getShownDialogs().size());
            // Each new screen holds exactly one native ad view, since the native ad loader here
            // reports its view at once.
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_layout)).getChildCount());
        }
    }
}
