// Stand-in for ypx ImagePicker's result fragment: a headless fragment that starts the system picker or
// camera, copies what comes back into the cache, and reports the ImageItems.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickerFragment extends Fragment {
    static class Request {
        OnImagePickCompleteListener listener;
        BaseSelectConfig config;
        File camera;
        String saveDir;
    }

    private Request request;

    /** Pictures taken or picked are kept in the app's cache, which utilcodex's file provider (in the manifest) shares. */
    static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "ypx");
    }

    static void start(Activity activity, Intent intent, Request request) {
        PickerFragment f = new PickerFragment();
        f.request = request;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, "ypx.picker").commitNow();
        try {
            f.startActivityForResult(intent, 1);
        } catch (RuntimeException e) { // no camera or picker app
            Log.w("ImagePicker", "cannot start " + intent, e);
            f.finish(null, PickerError.PICK_FAILED);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Request r = request;
        if (r == null) { // recreated after the process was gone: nobody to report to
            finish(null, null);
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && r.camera != null && r.camera.length() > 0) {
            uris.add(Uri.fromFile(r.camera));
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            finish(null, PickerError.CANCEL);
            return;
        }
        Context app = requireContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<ImageItem> items = new ArrayList<>();
            try {
                for (int i = 0; i < uris.size(); i++) items.add(read(app, uris.get(i), r, i));
                ArrayList<ImageItem> result = r.config != null ? ImagePicker.merge(r.config, items) : items;
                main.post(() -> finish(result, null));
            } catch (IOException | RuntimeException e) {
                Log.w("ImagePicker", "cannot read the picked image", e);
                main.post(() -> finish(null, PickerError.PICK_FAILED));
            }
        }).start();
    }

    private static ImageItem read(Context context, Uri uri, Request r, int index) throws IOException {
        ContentResolver cr = context.getContentResolver();
        File file;
        if (r.camera != null) {
            file = r.camera;
            if (r.saveDir != null) {
                File dir = new File(r.saveDir);
                dir.mkdirs();
                File kept = new File(dir, file.getName());
                copy(cr, uri, kept);
                file.delete();
                file = kept;
                uri = Uri.fromFile(kept);
            }
        } else {
            String type = cr.getType(uri), ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File dir = cacheDir(context);
            dir.mkdirs();
            file = new File(dir, "PICK_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
            copy(cr, uri, file);
        }
        ImageItem item = new ImageItem();
        item.setPath(file.getAbsolutePath());
        item.setUri(uri.toString());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        item.setWidth(o.outWidth);
        item.setHeight(o.outHeight);
        String type = "file".equals(uri.getScheme()) ? null : cr.getType(uri);
        item.setMimeType(type != null ? type : o.outMimeType);
        return item;
    }

    private static void copy(ContentResolver cr, Uri from, File to) throws IOException {
        try (InputStream in = cr.openInputStream(from); OutputStream out = new FileOutputStream(to)) {
            if (in == null) throw new IOException("cannot open " + from);
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    private void finish(ArrayList<ImageItem> items, PickerError error) {
        Request r = request;
        request = null;
        if (isAdded() && !getParentFragmentManager().isStateSaved()) getParentFragmentManager().beginTransaction().remove(this).commit();
        if (r == null || r.listener == null) return;
        if (items != null) r.listener.onImagePickComplete(items);
        else if (r.listener instanceof OnImagePickCompleteListener2) ((OnImagePickCompleteListener2) r.listener).onPickFailed(error);
    }
}
