// Stand-in for Drjacky ImagePicker's picker screen: opens the system camera or gallery (a
// chooser of both for BOTH) and returns the picked image in the shape ImagePicker's callers read.
// A camera photo (the capture's bitmap) is saved to the cache folder in the asked format.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK = 4201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent args = getIntent();
        String provider = args.getStringExtra(ImagePicker.EXTRA_PROVIDER);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, args.getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, args.getBooleanExtra(ImagePicker.EXTRA_MULTIPLE, false));
        Intent pick;
        if ("CAMERA".equals(provider)) {
            pick = camera;
        } else if ("GALLERY".equals(provider)) {
            pick = gallery;
        } else {
            pick = Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra("extra.error", e.getMessage()));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // The capture intent has no EXTRA_OUTPUT, so Android's camera returns only a small
                // thumbnail bitmap in the "data" extra, and the file saved here is that thumbnail.
                // The ImagePicker library captures the full-size photo to a file instead.
                uris.add(savePhoto((Bitmap) data.getExtras().get("data")));
            }
            Intent result = new Intent();
            if (uris.size() > 1) {
                result.setData(uris.get(0));
                result.putParcelableArrayListExtra(ImagePicker.EXTRA_MULTIPLE_FILE_PATH, uris);
            } else if (uris.size() == 1) {
                result.setData(uris.get(0));
                result.putExtra(ImagePicker.EXTRA_FILE_PATH, uris.get(0).toString());
            } else {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra("extra.error", e.getMessage()));
        }
        finish();
    }

    private Uri savePhoto(Bitmap bitmap) throws IOException {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                getIntent().getStringExtra(ImagePicker.EXTRA_OUTPUT_FORMAT));
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis()
                + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return Uri.fromFile(file);
    }
}
