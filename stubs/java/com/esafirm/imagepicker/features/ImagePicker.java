// Stand-in for esafirm ImagePicker (com.esafirm.imagepicker): start() opens ImagePickerActivity,
// which takes images from the system gallery (or camera) and returns their local file paths;
// shouldHandle and getImages read that result in onActivityResult.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    static final int RC_IMAGE_PICKER = 553;
    static final String EXTRA_PATHS = "selectedImages";
    static final String EXTRA_LIMIT = "limit";
    static final String EXTRA_CAMERA = "showCamera";
    static final String EXTRA_DIRECTORY = "imageDirectory";

    private final Activity activity;
    private boolean multi;
    private int limit = 1;
    private boolean showCamera;
    private String imageDirectory = "Camera";

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                images.add(new Image(path));
            }
        }
        return images;
    }

    /**
     * In this stub, folderMode, toolbarFolderTitle, toolbarImageTitle, toolbarArrowColor and
     * enableLog ignore their arguments, while esafirm ImagePicker applies them to its own picker
     * screen.
     */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        return this;
    }

    public ImagePicker toolbarArrowColor(int color) {
        return this;
    }

    public ImagePicker enableLog(boolean enable) {
        return this;
    }

    public ImagePicker multi() {
        multi = true;
        return this;
    }

    public ImagePicker limit(int limit) {
        this.limit = limit;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /**
     * In this stub, the name is a folder of the app's cache that every picked image is copied
     * into, while esafirm ImagePicker uses it as the folder where camera captures are saved.
     */
    public ImagePicker imageDirectory(String directory) {
        imageDirectory = directory;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(EXTRA_LIMIT, multi ? limit : 1)
                .putExtra(EXTRA_CAMERA, showCamera)
                .putExtra(EXTRA_DIRECTORY, imageDirectory);
        activity.startActivityForResult(intent, RC_IMAGE_PICKER);
    }
}
