// Stand-in for mPaaS H5SimplePlugin: a JS bridge plugin. Each page makes one of each registered
// plugin (MPNebula.registerH5Plugin); an event whose action the plugin's filter holds goes first to
// interceptEvent, then, if no plugin took it there, to handleEvent. True means taken.
package com.alipay.mobile.h5container.api;

public class H5SimplePlugin {
    public void onPrepare(H5EventFilter filter) {
    }

    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    /** The page closed. */
    public void onRelease() {
    }
}
