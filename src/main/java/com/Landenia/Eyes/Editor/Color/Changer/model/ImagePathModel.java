package com.Landenia.Eyes.Editor.Color.Changer.model;

/**
 * The file path of one image in the grid.
 */
public class ImagePathModel {
    private String absoluteImagePath;

    public ImagePathModel(String absoluteImagePath) {
        this.absoluteImagePath = absoluteImagePath;
    }

    public String getAbsoluteImagePath() {
        return absoluteImagePath;
    }
}
