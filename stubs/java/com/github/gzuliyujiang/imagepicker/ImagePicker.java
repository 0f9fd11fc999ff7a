// Stand-in for gzuliyujiang ImagePicker's ImagePicker: camera and gallery picks through the system
// intents, started from the caller's activity, which hands its permission and activity results back
// here; then the optional crop (see ActivityBuilder) and the PickCallback.
package com.github.gzuliyujiang.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Arrays;

public final class ImagePicker {
    private static final int REQ_CAMERA = 0x3A01, REQ_GALLERY = 0x3A02, REQ_PERMISSION = 0x3A03;
    private static final ImagePicker INSTANCE = new ImagePicker();
    private PickCallback callback;
    private boolean crop;
    private File cameraFile;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void startCamera(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        this.crop = crop;
        // The camera permission only needs asking for when the app declares it.
        if (Build.VERSION.SDK_INT >= 23 && declares(activity, Manifest.permission.CAMERA)
                && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQ_PERMISSION);
            return;
        }
        openCamera(activity);
    }

    public void startGallery(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        this.crop = crop;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        }
        start(activity, intent, REQ_GALLERY);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQ_PERMISSION || callback == null) return;
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            openCamera(activity);
        } else {
            PickCallback cb = callback;
            callback = null;
            cb.onPermissionDenied(permissions, "没有相机权限，无法拍照");
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQ_CAMERA && requestCode != REQ_GALLERY) || callback == null) return;
        PickCallback cb = callback;
        callback = null;
        Uri uri = requestCode == REQ_CAMERA ? (cameraFile != null && cameraFile.length() > 0 ? Uri.fromFile(cameraFile) : null)
                : (data != null ? data.getData() : null);
        if (resultCode != Activity.RESULT_OK || uri == null) {
            cb.onCanceled();
            return;
        }
        cb.onPickImage(uri);
        if (!crop) return;
        ActivityBuilder builder = new ActivityBuilder();
        cb.cropConfig(builder);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Uri out = builder.crop(activity.getApplicationContext(), uri, cacheDir(activity));
                main.post(() -> cb.onCropImage(out));
            } catch (Exception e) {
                Log.w("ImagePicker", "crop failed", e);
                main.post(cb::onCanceled);
            }
        }).start();
    }

    /** Pictures taken or cropped are kept in the app's cache, which utilcodex's file provider (in the manifest) shares. */
    private static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "imagepicker");
    }

    private void openCamera(Activity activity) {
        File dir = cacheDir(activity);
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".utilcode.fileprovider", cameraFile))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, REQ_CAMERA);
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            PickCallback cb = callback;
            callback = null;
            cb.onCanceled();
        }
    }

    private static boolean declares(Activity activity, String permission) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
