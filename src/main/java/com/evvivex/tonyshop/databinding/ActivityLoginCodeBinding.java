/*
 * Binds the activity_login_code layout: bind resolves the code input, the included title and two
 * hint text views by id and throws naming the first one absent, while inflate builds the tree and
 * feeds its root to bind. The fields are final and set once by the private constructor.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final IncludeTitleCommonBinding includeTitle;

  @NonNull
  public final AppCompatTextView tvCodeHint;

  @NonNull
  public final AppCompatTextView tvTimerHint;

  private ActivityLoginCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etCode, @NonNull IncludeTitleCommonBinding includeTitle,
      @NonNull AppCompatTextView tvCodeHint, @NonNull AppCompatTextView tvTimerHint) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.includeTitle = includeTitle;
    this.tvCodeHint = tvCodeHint;
    this.tvTimerHint = tvTimerHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    // If et_code is missing, the block exits at once with id = R.id.et_code, and include_title,
    // tv_code_hint and tv_timer_hint are never searched.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the included layout's root, reached only once the include has been found.
      IncludeTitleCommonBinding binding_includeTitle = IncludeTitleCommonBinding.bind(includeTitle);

      id = R.id.tv_code_hint;
      AppCompatTextView tvCodeHint = rootView.findViewById(id);
      if (tvCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_timer_hint;
      AppCompatTextView tvTimerHint = rootView.findViewById(id);
      if (tvTimerHint == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat top element.
      return new ActivityLoginCodeBinding((LinearLayoutCompat) rootView, etCode,
          binding_includeTitle, tvCodeHint, tvTimerHint);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
