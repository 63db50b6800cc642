// Stand-in for Drjacky ImagePicker (com.github.drjacky.imagepicker): builds the intent of
// ImagePickerActivity, which opens the system camera or gallery and hands back what it returns:
// the image uri as the result's data with "extra.file_path", or every picked uri in
// "extra.multiple_file_path".
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.github.drjacky.imagepicker.constant.ImageProvider;

import java.util.ArrayList;

public class ImagePicker {
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_FILE_PATH = "extra.file_path";
    static final String EXTRA_MULTIPLE_FILE_PATH = "extra.multiple_file_path";
    static final String EXTRA_PROVIDER = "extra.image_provider";
    static final String EXTRA_MULTIPLE = "extra.multiple";
    static final String EXTRA_MIME_TYPES = "extra.mime_types";
    static final String EXTRA_OUTPUT_FORMAT = "extra.output_format";

    public static final Companion Companion = new Companion();

    public static Builder with(Activity activity) {
        return Companion.with(activity);
    }

    public static ArrayList<Uri> getAllFile(Intent data) {
        ArrayList<Uri> uris = data == null ? null : data.getParcelableArrayListExtra(EXTRA_MULTIPLE_FILE_PATH);
        return uris == null ? new ArrayList<>() : uris;
    }

    public static class Companion {
        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static class Builder {
        private final Activity activity;
        private ImageProvider provider = ImageProvider.BOTH;
        private boolean multiple;
        private String[] mimeTypes = {"image/*"};
        private Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder setMultipleAllowed(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public Builder setOutputFormat(Bitmap.CompressFormat outputFormat) {
            this.outputFormat = outputFormat;
            return this;
        }

        public Intent createIntent() {
            return new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_PROVIDER, provider.name())
                    .putExtra(EXTRA_MULTIPLE, multiple)
                    .putExtra(EXTRA_MIME_TYPES, mimeTypes)
                    .putExtra(EXTRA_OUTPUT_FORMAT, outputFormat.name());
        }
    }
}
