// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the result of a request.
// onGranted gets the granted permissions (all: every one asked was granted); onDenied the denied ones
// (never: at least one was denied for good, so only the settings page can grant it).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
