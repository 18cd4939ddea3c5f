/*
 * Gives typed references to the views of the fragment_swipe_refresh_with_recycler layout, so
 * callers never look views up by id. Both inflate overloads build the layout and hand it to
 * bind(), which finds the list by id and wraps the root. The root of the layout is itself the
 * swipe-refresh container, so rootView and srlContainer always hold the same object.
 */
package com.valvorix.common.common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.common.common_ui.R;

/**
 * Typed view references for the swipe-to-refresh list layout, resolved once in bind().
 */
public final class FragmentSwipeRefreshWithRecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlContainer;

  @NonNull
  private final SwipeRefreshLayout rootView;

  private FragmentSwipeRefreshWithRecyclerBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout srlContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.srlContainer = srlContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeRefreshWithRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipeRefreshWithRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand, so it is attached
    // exactly once. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_swipe_refresh_with_recycler, parent, false);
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
  public static FragmentSwipeRefreshWithRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the code breaks out of this labeled block to the error path below, with
    // id still set to the resource that was not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to SwipeRefreshLayout and used for both fields, so bind() requires the
      // root of the layout to be that class, and any other class of view throws a
      // ClassCastException.
      return new FragmentSwipeRefreshWithRecyclerBinding((SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
