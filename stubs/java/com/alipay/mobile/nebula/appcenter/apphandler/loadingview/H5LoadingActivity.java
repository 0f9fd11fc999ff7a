// Stand-in for mPaaS H5LoadingActivity: the screen shown while a mini app starts (the view class
// set in MPTinyHelper, else a spinner); it then opens the page in H5Activity with its extras.
package com.alipay.mobile.nebula.appcenter.apphandler.loadingview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mpaas.nebula.adapter.api.MPTinyHelper;

import java.lang.reflect.Constructor;

public class H5LoadingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View loading = null;
        Class<? extends View> viewClass = MPTinyHelper.getInstance().getLoadingViewClass();
        if (viewClass != null) {
            for (Constructor<?> c : viewClass.getConstructors()) {
                if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(this)) {
                    try {
                        loading = (View) c.newInstance(this);
                    } catch (ReflectiveOperationException e) {
                        Log.w("H5LoadingActivity", "loading view not made", e);
                    }
                    break;
                }
            }
        }
        setContentView(loading != null ? loading : new ProgressBar(this));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing()) {
                startActivity(new Intent(this, H5Activity.class).putExtras(getIntent()));
                finish();
            }
        });
    }
}
