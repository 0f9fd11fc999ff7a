// Stand-in for mPaaS LBS: LBSLocationManagerProxy. There is no location provider: the position is
// the one last given to setLastKnownLocation (by a run's harness or a test). A request answers at
// once with it (or fails with ERROR_NO_LOCATION); listeners stay registered and get each newer
// position until removeUpdates.
package com.alipay.mobile.common.lbs;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LBSLocationManagerProxy {
    public static final int ERROR_NO_LOCATION = 12;
    private static final LBSLocationManagerProxy INSTANCE = new LBSLocationManagerProxy();

    private final Set<LBSLocationListener> listeners = new CopyOnWriteArraySet<>();
    private volatile LBSLocation last;

    public static LBSLocationManagerProxy getInstance() {
        return INSTANCE;
    }

    /** Sets the current position and hands it to the registered listeners. */
    public void setLastKnownLocation(LBSLocation location) {
        last = location;
        if (location != null) {
            for (LBSLocationListener l : listeners) {
                l.onLocationUpdate(location);
            }
        }
    }

    public LBSLocation getLastKnownLocation(Context context) {
        return last;
    }

    public void doRequestLocationUpdates(Context context, boolean needAddress, LBSLocationListener listener,
                                         long interval, long timeout, boolean onceOnly, String bizType,
                                         boolean useCache, String flag) {
        listeners.add(listener);
        LBSLocation location = last;
        if (location != null) {
            listener.onLocationUpdate(location);
        } else {
            listener.onLocationFailed(ERROR_NO_LOCATION);
        }
    }

    public void removeUpdates(Context context, LBSLocationListener listener) {
        listeners.remove(listener);
    }
}
