// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): with(context).permission(...).request(cb)
// asks through the Activity's permission API (the activity result registry, which calls
// ActivityCompat.requestPermissions) and reports the real outcome; startPermissionActivity opens the app's
// settings page and, on return, reports whether the permissions are granted.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) if (!this.permissions.contains(p)) this.permissions.add(p);
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) permission(group);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = findActivity(context);
        // Only a ComponentActivity is accepted here, so a plain android.app.Activity context
        // throws, which the library would serve.
        if (activity == null) throw new IllegalArgumentException("XXPermissions needs an Activity context");
        // The library in debug mode rejects an empty list and permissions missing from the
        // manifest; this stub checks neither, so an empty list goes straight to onGranted with an
        // empty list and all true.
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                permissions.toArray(new String[0]), () -> {
                    List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
                    for (String p : permissions) (isGranted(activity, p) ? granted : denied).add(p);
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (!denied.isEmpty()) {
                        boolean never = false;
                        for (String p : denied) never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                        callback.onDenied(denied, never);
                    }
                });
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String p : permissions) if (!isGranted(context, p)) return false;
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        startPermissionActivity(activity, permissions, null);
    }

    /**
     * This stub always opens the app details settings page, while the library picks a dedicated
     * page for special permissions; when the activity is not a ComponentActivity, the page opens
     * with no callback at all.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        ComponentActivity component = findActivity(activity);
        if (component == null) {
            activity.startActivity(intent);
            return;
        }
        launch(component, new ActivityResultContracts.StartActivityForResult(), intent, () -> {
            if (callback == null) return;
            if (isGranted(activity, permissions.toArray(new String[0]))) callback.onGranted();
            else callback.onDenied();
        });
    }

    /** Starts a one-off request on the activity's result registry and runs done once it answers. */
    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input, Runnable done) {
        List<ActivityResultLauncher<I>> holder = new ArrayList<>(1);
        holder.add(activity.getActivityResultRegistry().register("XXPermissions#" + SEQ.incrementAndGet(), contract,
                result -> {
                    holder.get(0).unregister();
                    done.run();
                }));
        try {
            holder.get(0).launch(input);
        } catch (RuntimeException e) {
            holder.get(0).unregister();
            throw e;
        }
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
