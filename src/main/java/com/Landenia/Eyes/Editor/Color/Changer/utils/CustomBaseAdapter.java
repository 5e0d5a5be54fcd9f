/*
 * Feeds a grid with one image cell per path, from a list it holds by reference. The grid asks
 * getCount for the size. getView then builds or reuses a cell and decodes that path's file into it
 * on every call, on the calling thread.
 */
package com.Landenia.Eyes.Editor.Color.Changer.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Landenia.Eyes.Editor.Color.Changer.model.ImagePathModel;

import java.util.ArrayList;

/**
 * Grid cells, each showing the image at one path.
 */
public class CustomBaseAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ImagePathModel> imagePathModelArrayList;

    public CustomBaseAdapter(Context context, ArrayList<ImagePathModel> imagePathModelArrayList) {
        this.context = context;
        this.imagePathModelArrayList = imagePathModelArrayList;
    }

    public int getCount() {
        return imagePathModelArrayList.size();
    }

    public Object getItem(int position) {
        return imagePathModelArrayList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // A 120 dp cell height turned into pixels: at density 2.0 this is 240.
            int size = (int) (120 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // This is set on every bind so a reused cell does not keep its earlier image. A file that
        // cannot be decoded gives null and leaves the cell empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePathModelArrayList.get(position).getAbsoluteImagePath()));
        return imageView;
    }
}
