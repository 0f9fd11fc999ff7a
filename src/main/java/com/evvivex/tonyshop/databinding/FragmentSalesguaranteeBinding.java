/*
 * Wraps the fragment_salesguarantee layout, which consists of a single RecyclerView, so the root
 * and rvSouhou are the same view. inflate builds it and bind casts it; no ID lookup happens.
 */
package com.evvivex.tonyshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvivex.tonyshop.R;

public final class FragmentSalesguaranteeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSouhou;

  private FragmentSalesguaranteeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSouhou) {
    this.rootView = rootView;
    this.rvSouhou = rvSouhou;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesguaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesguaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RecyclerView itself; attaching is done below and
    // then requires a parent.
    View root = inflater.inflate(R.layout.fragment_salesguarantee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesguaranteeBinding bind(@NonNull View rootView) {
    // This is the only null check, because no findViewById call dereferences rootView. Without it,
    // a null root would pass the cast and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvSouhou = (RecyclerView) rootView;

    return new FragmentSalesguaranteeBinding((RecyclerView) rootView, rvSouhou);
  }
}
