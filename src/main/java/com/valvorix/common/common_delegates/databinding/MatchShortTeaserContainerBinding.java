/*
 * View binding for R.layout.match_short_teaser_container: a LinearLayout root holding a show-all
 * text, a RecyclerView of cards and a CircleIndicator2. inflate creates the layout and passes it
 * to bind. bind finds the three children in a fixed order and builds the binding only when all of
 * them are present.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.common.common_delegates.R;
import me.relex.circleindicator.CircleIndicator2;

/**
 * Typed view references for the pager of short teaser cards with its indicator.
 */
public final class MatchShortTeaserContainerBinding implements ViewBinding {
  @NonNull
  public final CircleIndicator2 ciTeaser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView showAllButton;

  @NonNull
  private final LinearLayout rootView;

  private MatchShortTeaserContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView showAllButton, @NonNull RecyclerView recyclerView, @NonNull CircleIndicator2 ciTeaser) {
    this.rootView = rootView;
    this.showAllButton = showAllButton;
    this.recyclerView = recyclerView;
    this.ciTeaser = ciTeaser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchShortTeaserContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchShortTeaserContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_short_teaser_container, parent, false);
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
  public static MatchShortTeaserContainerBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break out of missingId it names
    // the child that was not found.
    int id;
    // Every failed lookup breaks to the single throw below the labelled block, and only the return
    // inside the block skips that throw.
    missingId: {
      id = R.id.show_all_button;
      TextView showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups run show_all_button, then recycler_view, then ci_teaser, so if the first two are
      // both missing, only show_all_button is reported.
      id = R.id.ci_teaser;
      CircleIndicator2 ciTeaser = ViewBindings.findChildViewById(rootView, id);
      if (ciTeaser == null) {
        break missingId;
      }

      return new MatchShortTeaserContainerBinding((LinearLayout) rootView, showAllButton, recyclerView, ciTeaser);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing indicator is
    // reported ending in id/ci_teaser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
