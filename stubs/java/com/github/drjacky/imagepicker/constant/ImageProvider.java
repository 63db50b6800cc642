// Stand-in for Drjacky ImagePicker's ImageProvider: where the picker takes the image from.
package com.github.drjacky.imagepicker.constant;

public enum ImageProvider {
    BOTH, GALLERY, CAMERA
}
