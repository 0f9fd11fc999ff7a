// Stand-in for gzuliyujiang ImagePicker's PickCallback: what a camera or gallery pick reports back.
package com.github.gzuliyujiang.imagepicker;

import android.net.Uri;

public abstract class PickCallback {
    /** The camera permission was refused; the pick does not start. */
    public void onPermissionDenied(String[] permissions, String message) {
    }

    /** Called before the crop step (when cropping was asked for) to set its options. */
    public void cropConfig(ActivityBuilder builder) {
    }

    /** The picked (or shot) image, before any crop. */
    public void onPickImage(Uri imageUri) {
    }

    /** The cropped image, a file in the app's cache. */
    public void onCropImage(Uri imageUri) {
    }

    /** The user backed out of the camera or gallery, or the image could not be read. */
    public void onCanceled() {
    }
}
