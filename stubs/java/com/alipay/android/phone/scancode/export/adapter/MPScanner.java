// Stand-in for mPaaS scan code: MPScanner. Opening the camera reports ERROR_NO_CAMERA to the
// listener (there is no camera here); scanFromBitmap decodes for real with ZXing.
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.view.TextureView;

import com.alipay.android.phone.scancode.export.listener.MPScanListener;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class MPScanner {
    private final Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
    private MPScanListener listener;
    private TextureView displayView;
    private Rect scanRegion;
    private ToneGenerator tone;

    /** The context is not needed: there is no camera to open. */
    public MPScanner(Context context) {
    }

    /** The kinds of code scanFromBitmap reads; none set reads every kind. */
    public void setRecognizeType(MPRecognizeType... types) {
        formats.clear();
        for (MPRecognizeType t : types) {
            formats.addAll(t.formats);
        }
    }

    public void setMPScanListener(MPScanListener listener) {
        this.listener = listener;
    }

    /** Where the camera preview would show; kept, as no preview runs here. */
    public void setDisplayView(TextureView view) {
        displayView = view;
    }

    /** The part of the preview to read; kept, as no preview runs here. */
    public void setScanRegion(Rect region) {
        scanRegion = region;
    }

    /** No camera is open, so this is null. */
    public Camera getCamera() {
        return null;
    }

    public void openCameraAndStartScan() {
        if (listener != null) {
            listener.onError(new MPScanError(MPScanError.ERROR_NO_CAMERA, "no camera"));
        }
    }

    /** Nothing was opened, so there is nothing to close. */
    public void closeCameraAndStopScan() {
    }

    public MPScanResult scanFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (!formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(formats));
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        for (BinaryBitmap image : new BinaryBitmap[]{new BinaryBitmap(new HybridBinarizer(source)),
                new BinaryBitmap(new GlobalHistogramBinarizer(source))}) {
            try {
                return new MPScanResult(reader.decodeWithState(image).getText());
            } catch (NotFoundException e) {
                reader.reset();
            }
        }
        return null;
    }

    public synchronized void beep() {
        try {
            if (tone == null) {
                tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (RuntimeException e) {
            tone = null; // no audio output
        }
    }

    public synchronized void release() {
        closeCameraAndStopScan();
        listener = null;
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
