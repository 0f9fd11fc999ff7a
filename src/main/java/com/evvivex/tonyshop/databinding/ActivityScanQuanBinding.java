/*
 * Holds typed references to the views of the scan-quan layout, rooted at a LinearLayoutCompat.
 * inflate creates the layout unattached, optionally adds it to the given parent, and passes the
 * root to bind. bind finds the seven required views in a fixed order, stops at the first one that
 * is absent, and throws with that view's resource name. The private constructor only runs after
 * all lookups succeed, so each field is non-null on any instance.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;
import com.evvivex.tonyshop.mini.scan.APTextureView;
import com.evvivex.tonyshop.mini.scan.ScanView;

public final class ActivityScanQuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flScan;

  /**
   * A nested binding wrapping the included title layout, whose own views are reached through it.
   */
  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final LinearLayoutCompat llCheckSuccess;

  @NonNull
  public final LinearLayoutCompat llPhoto;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final APTextureView surfaceView;

  @NonNull
  public final AppCompatTextView tvContinue;

  private ActivityScanQuanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flScan, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull LinearLayoutCompat llCheckSuccess, @NonNull LinearLayoutCompat llPhoto,
      @NonNull ScanView scanView, @NonNull APTextureView surfaceView,
      @NonNull AppCompatTextView tvContinue) {
    this.rootView = rootView;
    this.flScan = flScan;
    this.includeTitle = includeTitle;
    this.llCheckSuccess = llCheckSuccess;
    this.llPhoto = llPhoto;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is created without being attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching is done afterwards by addView. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_scan_quan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQuanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The lookups run in this fixed order. If several views are absent, only the first absent one
    // in this order is reported.
    missingId: {
      id = R.id.fl_scan;
      FrameLayout flScan = rootView.findViewById(id);
      if (flScan == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is wrapped only after the null check above, so the nested bind gets a
      // view that exists.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.ll_check_success;
      LinearLayoutCompat llCheckSuccess = rootView.findViewById(id);
      if (llCheckSuccess == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayoutCompat llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      APTextureView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; any other type makes this cast throw
      // ClassCastException.
      return new ActivityScanQuanBinding((LinearLayoutCompat) rootView, flScan,
          binding_includeTitle, llCheckSuccess, llPhoto, scanView, surfaceView, tvContinue);
    }
    // Runs only after a break, when id names the missing view; its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
