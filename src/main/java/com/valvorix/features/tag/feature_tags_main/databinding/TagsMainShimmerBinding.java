/*
 * Wraps the tag page's already-inflated loading placeholder. It has no children to look up, so
 * bind only checks for null and casts the root.
 */
package com.valvorix.features.tag.feature_tags_main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed view references for the tag page's loading placeholder.
 */
public final class TagsMainShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TagsMainShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsMainShimmerBinding bind(@NonNull View rootView) {
    // A null slipping past @NonNull fails here with the parameter's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new TagsMainShimmerBinding((FrameLayout) rootView);
  }
}
