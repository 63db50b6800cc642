// Stand-in for the FishBun image picker (com.sangcomz.fishbun): startAlbum() opens
// FishBunActivity from the fragment; it takes up to the picker count of images from the system
// gallery (camera offered when asked) and returns their local paths in "intent_path".
package com.sangcomz.fishbun;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

public class FishBun {
    static final String INTENT_PATH = "intent_path";
    static final String EXTRA_COUNT = "fishbun.count";
    static final String EXTRA_CAMERA = "fishbun.camera";
    static final String EXTRA_NOTHING_SELECTED = "fishbun.nothing_selected";

    private final Fragment fragment;
    private int pickerCount = 10;
    private int requestCode = 27;
    private boolean camera;
    private String nothingSelected;

    private FishBun(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FishBun with(Fragment fragment) {
        return new FishBun(fragment);
    }

    /**
     * This setter and the others that only return this are ignored: the stub's picker has no album
     * grid, thumbnails, bar colors, buttons or auto close to configure, unlike FishBun's own album
     * screens.
     */
    public FishBun setImageAdapter(GlideAdapter adapter) {
        return this;
    }

    public FishBun setAlbumThumbnailSize(int size) {
        return this;
    }

    public FishBun setActionBarColor(int color, int statusBarColor) {
        return this;
    }

    public FishBun setPickerCount(int count) {
        pickerCount = Math.max(1, count);
        return this;
    }

    public FishBun setPickerSpanCount(int spanCount) {
        return this;
    }

    public FishBun setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        return this;
    }

    public FishBun setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FishBun setCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public FishBun textOnNothingSelected(String message) {
        nothingSelected = message;
        return this;
    }

    public FishBun setButtonInAlbumActivity(boolean show) {
        return this;
    }

    public FishBun setReachLimitAutomaticClose(boolean close) {
        return this;
    }

    public void startAlbum() {
        Intent intent = new Intent(fragment.requireContext(), FishBunActivity.class)
                .putExtra(EXTRA_COUNT, pickerCount)
                .putExtra(EXTRA_CAMERA, camera)
                .putExtra(EXTRA_NOTHING_SELECTED, nothingSelected);
        fragment.startActivityForResult(intent, requestCode);
    }
}
