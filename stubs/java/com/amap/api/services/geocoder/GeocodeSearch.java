// Stand-in for AMap search's GeocodeSearch. The served SDK sends every query to AMap's web service,
// which can't be reached here (it answers 1804, no network), so this plain stand-in holds no map
// data: an address search finds nothing, and a position has no name (an empty address line).
// Answers come on the main thread, as the SDK's do.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        OnGeocodeSearchListener l = listener;
        if (l != null) main.post(() -> l.onGeocodeSearched(new GeocodeResult(query, new ArrayList<>()), AMapException.CODE_AMAP_SUCCESS));
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        OnGeocodeSearchListener l = listener;
        if (l != null) main.post(() -> l.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress("")), AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }
}
