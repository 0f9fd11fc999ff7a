// Stand-in for gzuliyujiang ImagePicker's ActivityBuilder: the crop options, applied as a plain bitmap
// crop (centred, at the fixed aspect ratio), scaled to the requested size and saved in the cache.
package com.github.gzuliyujiang.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ActivityBuilder {
    // Multi-touch and guidelines only concern an interactive crop screen; the plain crop has none.
    private boolean multiTouch;
    private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    private CropImageView.CropShape shape = CropImageView.CropShape.RECTANGLE;
    private int reqWidth, reqHeight, ratioX = 1, ratioY = 1;
    private boolean fixRatio;

    public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
        multiTouch = enabled;
        return this;
    }

    public ActivityBuilder setGuidelines(CropImageView.Guidelines g) {
        guidelines = g;
        return this;
    }

    public ActivityBuilder setCropShape(CropImageView.CropShape s) {
        shape = s;
        return this;
    }

    public ActivityBuilder setRequestedSize(int width, int height) {
        reqWidth = width;
        reqHeight = height;
        return this;
    }

    public ActivityBuilder setFixAspectRatio(boolean fix) {
        fixRatio = fix;
        return this;
    }

    public ActivityBuilder setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        fixRatio = true;
        return this;
    }

    Uri crop(Context context, Uri source, File dir) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        o.inJustDecodeBounds = false;
        int limit = Math.max(2048, Math.max(reqWidth, reqHeight) * 2);
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize == 0 ? 1 : o.inSampleSize) > limit) {
            o.inSampleSize = o.inSampleSize == 0 ? 2 : o.inSampleSize * 2;
        }
        Bitmap src;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            src = BitmapFactory.decodeStream(in, null, o);
        }
        if (src == null) throw new IOException("not an image: " + source);
        int degrees = 0;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        } catch (Exception ignored) {
        }
        int w = src.getWidth(), h = src.getHeight(), x = 0, y = 0;
        if (degrees == 90 || degrees == 270) { // the crop rectangle is chosen on the upright image
            w = h;
            h = src.getWidth();
        }
        if (fixRatio && ratioX > 0 && ratioY > 0) {
            if ((long) w * ratioY > (long) h * ratioX) {
                int nw = (int) ((long) h * ratioX / ratioY);
                x = (w - nw) / 2;
                w = nw;
            } else {
                int nh = (int) ((long) w * ratioY / ratioX);
                y = (h - nh) / 2;
                h = nh;
            }
        }
        // The scale can be above 1, so in this stub a crop smaller than the requested size is
        // enlarged to fit it (a 400×400 crop with 800×800 requested gives scale 2 and an 800×800
        // file), while the library's setRequestedSize resizes inside by default and only shrinks.
        float scale = reqWidth > 0 && reqHeight > 0 ? Math.min((float) reqWidth / w, (float) reqHeight / h) : 1f;
        int ow = Math.max(1, Math.round(w * scale)), oh = Math.max(1, Math.round(h * scale));
        Matrix m = new Matrix();
        m.postRotate(degrees);
        RectF r = new RectF(0, 0, src.getWidth(), src.getHeight());
        m.mapRect(r);
        m.postTranslate(-r.left - x, -r.top - y);
        m.postScale(scale, scale);
        boolean oval = shape == CropImageView.CropShape.OVAL;
        Bitmap out = Bitmap.createBitmap(ow, oh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // An oval shape here makes the corners outside the oval transparent and saves a PNG,
        // unlike the library, where the oval only shapes the crop window and the cropped image
        // stays rectangular.
        if (oval) {
            BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(m);
            paint.setShader(shader);
            canvas.drawOval(new RectF(0, 0, ow, oh), paint);
        } else {
            canvas.drawBitmap(src, m, paint);
        }
        src.recycle();
        dir.mkdirs();
        File file = new File(dir, "CROP_" + System.currentTimeMillis() + (oval ? ".png" : ".jpg"));
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(oval ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        }
        out.recycle();
        return Uri.fromFile(file);
    }
}
