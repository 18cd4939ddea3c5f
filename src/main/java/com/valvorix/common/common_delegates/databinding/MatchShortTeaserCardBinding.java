/*
 * View binding for R.layout.match_short_teaser_card, whose root is itself the RecyclerView, so
 * recyclerView and getRoot() return the same view. inflate creates the layout and passes it to
 * bind, which only checks the root for null and casts it; a root of another type fails the cast
 * with ClassCastException.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.common.common_delegates.R;

/**
 * Typed view references for a card of short match teasers: the list that is its root.
 */
public final class MatchShortTeaserCardBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  private final RecyclerView rootView;

  private MatchShortTeaserCardBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchShortTeaserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchShortTeaserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.match_short_teaser_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required: the first one not found aborts the bind with a NullPointerException
   * naming its resource.
   */
  @NonNull
  public static MatchShortTeaserCardBinding bind(@NonNull View rootView) {
    // The explicit check stops a null root before the casts, even though the parameter is
    // annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MatchShortTeaserCardBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
