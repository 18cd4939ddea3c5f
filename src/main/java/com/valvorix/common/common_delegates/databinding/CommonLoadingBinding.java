/*
 * View binding for R.layout.common_loading. inflate builds the layout and hands it to bind, which
 * looks up the retry button once, so callers reach it through a field. The root must be a
 * FrameLayout, or the cast in bind fails with ClassCastException.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.common.common_delegates.R;

/**
 * Typed view references for the load error block: a retry button in the middle.
 */
public final class CommonLoadingBinding implements ViewBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  private final FrameLayout rootView;

  private CommonLoadingBinding(@NonNull FrameLayout rootView, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards, which still lets a
    // non-null parent supply layout params for the root. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingBinding bind(@NonNull View rootView) {
    int id = R.id.btn_retry;
    Button btnRetry = ViewBindings.findChildViewById(rootView, id);
    // A null here means the inflated layout has no btn_retry child; the message names that
    // resource.
    if (btnRetry == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CommonLoadingBinding((FrameLayout) rootView, btnRetry);
  }
}
