// Stand-in for ypx ImagePicker's ImagePicker: multi-image picks through the system picker
// (ACTION_GET_CONTENT, several at once) and camera shots, reported as ImageItems whose path is a copy
// in the app's cache.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * Takes a photo with the camera app. saveDir: where the photo is kept (null: the app's cache).
     * needCrop: with no crop ratio to apply, the crop keeps the whole photo.
     */
    public static void takePhoto(Activity activity, String saveDir, boolean needCrop, OnImagePickCompleteListener listener) {
        File dir = PickerFragment.cacheDir(activity);
        dir.mkdirs();
        PickerFragment.Request r = new PickerFragment.Request();
        r.listener = listener;
        r.camera = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        r.saveDir = saveDir;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".utilcode.fileprovider", r.camera))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PickerFragment.start(activity, intent, r);
    }

    public static void pick(Activity activity, BaseSelectConfig config, OnImagePickCompleteListener listener) {
        PickerFragment.Request r = new PickerFragment.Request();
        r.listener = listener;
        r.config = config;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.getMaxCount() - config.getLastImageList().size() > 1);
        PickerFragment.start(activity, intent, r);
    }

    static ArrayList<ImageItem> merge(BaseSelectConfig config, ArrayList<ImageItem> picked) {
        ArrayList<ImageItem> all = new ArrayList<>(config.getLastImageList());
        for (ImageItem item : picked) {
            if (all.size() >= config.getMaxCount()) break;
            boolean known = false;
            for (ImageItem old : all) known |= item.getUri() != null && item.getUri().equals(old.getUri());
            if (!known) all.add(item);
        }
        return all;
    }
}
