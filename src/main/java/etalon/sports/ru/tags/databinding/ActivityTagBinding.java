/*
 * Typed handles to the tag screen layout, found once from a LinearLayout root: toolbar,
 * pull-to-refresh, the list, a progress bar, and the layoutZero include bound through
 * ViewZeroBinding.
 */
package etalon.sports.ru.tags.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.base.databinding.ViewZeroBinding;
import etalon.sports.ru.tags.R;

public final class ActivityTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ltRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ViewZeroBinding layoutZero;

  @NonNull
  public final ProgressBar progress;

  private ActivityTagBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // ltRoot is the root itself, not a separate child, so both fields point to the same view.
    this.ltRoot = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    this.recycler = rootView.findViewById(R.id.recycler);
    this.layoutZero = ViewZeroBinding.bind(rootView.findViewById(R.id.layoutZero));
    this.progress = rootView.findViewById(R.id.progress);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, and any other type throws ClassCastException. layoutZero
    // must exist, because ViewZeroBinding.bind receives whatever findViewById returns.
    return new ActivityTagBinding((LinearLayout) rootView);
  }
}
