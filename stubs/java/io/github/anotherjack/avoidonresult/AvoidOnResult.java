// Stand-in for AvoidOnResult (io.github.anotherjack.avoidonresult): starts an activity for a result from
// an activity without overriding its onActivityResult, through the activity's result registry, and
// hands (resultCode, data) to the callback. ActivityNotFoundException reaches the caller.
package io.github.anotherjack.avoidonresult;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

public class AvoidOnResult {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final ComponentActivity activity;

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    public AvoidOnResult(Activity activity) {
        this.activity = (ComponentActivity) activity;
    }

    public void startForResult(Intent intent, Callback callback) {
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> started = activity.getActivityResultRegistry().register(
                "AvoidOnResult#" + SEQ.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result.getResultCode(), result.getData());
                });
        launcher[0] = started;
        try {
            started.launch(intent);
        } catch (RuntimeException e) {
            started.unregister();
            throw e;
        }
    }
}
