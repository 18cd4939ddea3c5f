/*
 * Typed handles to the squad screen layout: the toolbar, the pull-to-refresh container, the squad
 * list and two included layouts. Each included layout gets its own binding, and every view is
 * looked up once in the constructor.
 */
package etalon.sports.ru.player.databinding;

import etalon.sports.ru.base.databinding.ViewZeroBinding;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.player.R;

public final class ActivitySquadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvSquad;

  @NonNull
  public final ViewZeroBinding ltSquadZero;

  @NonNull
  public final LayoutProgressBinding ltSquadProgress;

  private ActivitySquadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    this.rvSquad = rootView.findViewById(R.id.rvSquad);
    this.ltSquadZero = ViewZeroBinding.bind(rootView.findViewById(R.id.ltSquadZero));
    // LayoutProgressBinding.bind casts its view to FrameLayout, so the view under ltSquadProgress
    // must be one. Likewise, ltSquadZero must be the root of a layout that ViewZeroBinding can
    // bind.
    this.ltSquadProgress = LayoutProgressBinding.bind(rootView.findViewById(R.id.ltSquadProgress));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquadBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout; any other root type throws ClassCastException.
    return new ActivitySquadBinding((LinearLayout) rootView);
  }
}
