// Stand-in for the mPaaS standard scan screen that MPScan opens. No camera is here: its album
// button picks a picture with the system picker and MPScanner decodes it; a code found goes to the
// ScanCallback as the result Intent's data (processed); back ends the scan unprocessed.
package com.alipay.android.phone.scancode.export.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.scancode.export.ScanCallback;

import java.io.InputStream;

/**
 * Unlike the mPaaS screen, which reads codes through the camera preview, this one only decodes a
 * picture picked from the album; a picture without a code shows a toast and keeps the screen open.
 */
public class MPScanActivity extends Activity {
    private static final int REQ_PICK = 1;
    private ScanCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = MPScan.pending;
        MPScan.pending = null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView note = new TextView(this);
        note.setText("未检测到相机，请从相册选择二维码图片");
        Button album = new Button(this);
        album.setText("相册");
        album.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_PICK));
        root.addView(note);
        root.addView(album);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (requestCode != REQ_PICK || resultCode != RESULT_OK || uri == null) {
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // unreadable: no code
        }
        MPScanResult result = new MPScanner(this).scanFromBitmap(bitmap);
        if (result == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        } else {
            end(true, new Intent().setData(Uri.parse(result.getText())));
        }
    }

    @Override
    public void onBackPressed() {
        end(false, null);
    }

    @Override
    protected void onDestroy() {
        end(false, null);
        super.onDestroy();
    }

    private void end(boolean processed, Intent result) {
        ScanCallback c = callback;
        callback = null;
        if (!isFinishing()) {
            finish();
        }
        if (c != null) {
            c.onScanResult(processed, result);
        }
    }
}
