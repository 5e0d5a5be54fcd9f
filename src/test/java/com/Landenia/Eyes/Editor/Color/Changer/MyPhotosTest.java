/*
 * Robolectric tests for the launch path and the photo grid. Each grid test first puts three small
 * JPEGs into the media store, two in the album named after the app and one elsewhere. It then
 * opens the photo screen and checks what the grid holds and where taps and the back button lead.
 */
package com.Landenia.Eyes.Editor.Color.Changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.Landenia.Eyes.Editor.Color.Changer.model.ImagePathModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest {

    /**
     * Inserts a media store row with the given name and album folder. It then writes a 4 by 3 JPEG
     * through the returned URI so the row has real image data.
     */
    static void addImage(String name, String album) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, album + "/");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static GridView openAlbum() throws Exception {
        String album = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        addImage("first.jpg", album);
        // Added between the two album images, so the grid must skip it by folder while keeping the
        // others in order.
        addImage("other.jpg", "Camera");
        addImage("second.jpg", album);
        return Robolectric.setupActivity(Activity_MyPhotosactivity.class).findViewById(R.id.grid_view);
    }

    @Test
    public void splashOpensMyPhotos() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(Activity_MyPhotosactivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gridHoldsTheAlbumNewestFirstAndBackFinishes() throws Exception {
        GridView grid = openAlbum();
        // Two, not three: the image in the other folder is left out.
        assertEquals(2, grid.getAdapter().getCount());
        // Newest first, so the second insert comes before the first.
        assertTrue(((ImagePathModel) grid.getAdapter().getItem(0)).getAbsoluteImagePath().contains("/second"));
        assertTrue(((ImagePathModel) grid.getAdapter().getItem(1)).getAbsoluteImagePath().contains("/first"));
        Activity_MyPhotosactivity activity = (Activity_MyPhotosactivity) grid.getContext();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOpensThePhotoThroughTheProvider() throws Exception {
        GridView grid = openAlbum();
        // Clicks position 0, the newest image, with no cell view passed.
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The photo must go out as a content URI under the app's own provider authority, with a
        // read grant, so the viewing app can open it.
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.Landenia.Eyes.Editor.Color.Changer.provider", intent.getData().getAuthority());
        assertEquals("image/*", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
