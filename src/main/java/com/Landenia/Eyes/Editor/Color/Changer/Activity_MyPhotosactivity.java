/*
 * Lists the images in the device's shared image store whose folder (bucket) name equals the
 * app_name string, and opens a tapped one in an external viewer. onCreate wires the back button,
 * then initView attaches the grid click handler, initObject creates the list, and
 * generateItemsList fills that list from the image query and binds it to the grid through
 * CustomBaseAdapter. The grid click handler looks items up by position in that same list, so it
 * stays in step with what the adapter shows.
 */
package com.Landenia.Eyes.Editor.Color.Changer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.Landenia.Eyes.Editor.Color.Changer.model.ImagePathModel;
import com.Landenia.Eyes.Editor.Color.Changer.utils.CustomBaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Activity_MyPhotosactivity extends Activity {

    private CustomBaseAdapter customBaseAdapter;
    private GridView gridview;
    private Context context = this;
    /**
     * Filled by getAllShownImagesPath, which returns this same list object to the adapter; the
     * click handler indexes into it by grid position.
     */
    private ArrayList<ImagePathModel> imagePathModelArrayList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myphotosactivtiy);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Activity_MyPhotosactivity.this.finish();
            }
        });

        // Order matters: the list must exist before generateItemsList appends to it, and the grid
        // must be found before an adapter is set on it.
        initView();
        initObject();
        generateItemsList();
    }


    private void initView() {
        gridview = findViewById(R.id.grid_view);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The file path is turned into a content URI through FileProvider; the
                    // authority string must match the provider declared for the app, and a file
                    // outside the provider's configured paths throws IllegalArgumentException.
                    intent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(),
                            "com.Landenia.Eyes.Editor.Color.Changer.provider",
                            new File(imagePathModelArrayList.get(position).getAbsoluteImagePath())), "image/*");
                    // Gives the receiving viewer temporary read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("XXX", e.getLocalizedMessage());
                }
            }
        });
    }


    private void initObject() {
        imagePathModelArrayList = new ArrayList<>();
    }


    private void generateItemsList() {
        customBaseAdapter = new CustomBaseAdapter(context, getAllShownImagesPath());
        gridview.setAdapter(customBaseAdapter);
    }


    private ArrayList<ImagePathModel> getAllShownImagesPath() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The _data column holds the file path used later to build the File; the bucket column is
        // the containing folder's name.
        String[] projection = new String[]{"_id", "_data", "bucket_display_name", "bucket_id", "_display_name"};
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, projection, null, null, null);
        int dataIndex = cursor.getColumnIndexOrThrow("_data");
        int displayNameIndex = cursor.getColumnIndexOrThrow("_display_name");
        int bucketNameIndex = cursor.getColumnIndexOrThrow("bucket_display_name");
        while (cursor.moveToNext()) {
            Log.e("XXX111", "" + cursor.getString(bucketNameIndex));
            // Rows with no bucket name are skipped by the null check before equals, so only images
            // in a folder named like the app are kept.
            if (cursor.getString(bucketNameIndex) != null && cursor.getString(bucketNameIndex).equals(getString(R.string.app_name))) {
                imagePathModelArrayList.add(new ImagePathModel(cursor.getString(dataIndex)));
                Log.e("XXX1", "" + cursor.getString(bucketNameIndex));
            }
        }
        cursor.close();
        // Flips the provider's row order, so rows returned A, B, C are shown C, B, A.
        Collections.reverse(imagePathModelArrayList);

        return imagePathModelArrayList;
    }

}
