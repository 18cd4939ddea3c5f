/*
 * Binds the round list layout. bind resolves the progress, list, pull-to-refresh, toolbar and zero
 * view under the root in that order and throws on the first missing one, so the screen never holds
 * a half-bound layout.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.base.databinding.ViewZeroBinding;
import etalon.sports.ru.match.R;

/**
 * Typed view references for the other matches of a round: toolbar, the list under its pull to
 * refresh, the progress and the zero view.
 */
public final class ActivityOtherTourMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Wraps the view found at zero_view; its inner views are reached through this binding.
   */
  @NonNull
  public final ViewZeroBinding zeroView;

  private ActivityOtherTourMatchListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull ViewZeroBinding zeroView) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.zeroView = zeroView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherTourMatchListBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException before any lookup
    // runs.
    return new ActivityOtherTourMatchListBinding((LinearLayout) rootView,
        required(rootView, R.id.progress), required(rootView, R.id.recycler_view),
        required(rootView, R.id.swipe_refresh), required(rootView, R.id.toolbar),
        ViewZeroBinding.bind(required(rootView, R.id.zero_view)));
  }

  /**
   * findChildViewById returns null when the id is absent below the root, and that null is turned
   * into a NullPointerException naming the resource.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
