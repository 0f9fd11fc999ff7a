// Stand-in for mPaaS MPFramework: hands out the framework's services (here the H5Service).
package com.mpaas.framework.adapter.api;

import com.alipay.mobile.h5container.service.H5Service;

public class MPFramework {
    /** The service registered under this class name, or null. */
    public static Object getExternalService(String name) {
        return H5Service.class.getName().equals(name) ? H5Service.getInstance() : null;
    }
}
