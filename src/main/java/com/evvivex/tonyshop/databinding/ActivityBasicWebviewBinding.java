/*
 * Turns the web-page layout into a holder for the included title bar, a progress bar and a
 * WebView. Unlike the other screens, its root is a LinearLayout. inflate creates the tree and
 * calls bind. bind returns the holder only when all three lookups succeed, and otherwise throws
 * naming the first missing id.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityBasicWebviewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding of type IncludeTitleH5Binding rather than the common title binding the other
   * screens use.
   */
  @NonNull
  public final IncludeTitleH5Binding includeTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView wbBasic;

  private ActivityBasicWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleH5Binding includeTitle, @NonNull ProgressBar progressBar,
      @NonNull WebView wbBasic) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.progressBar = progressBar;
    this.wbBasic = wbBasic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent, when given, only supplies
    // layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_basic_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title bar's binding is built before the progress bar and WebView are checked.
      IncludeTitleH5Binding binding_includeTitle = IncludeTitleH5Binding.bind(includeTitle);

      id = R.id.progress_Bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wb_basic;
      WebView wbBasic = rootView.findViewById(id);
      if (wbBasic == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityBasicWebviewBinding((LinearLayout) rootView, binding_includeTitle,
          progressBar, wbBasic);
    }
    // If progress_Bar is missing, wb_basic is never searched and the message carries the progress
    // bar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
