/*
 * View references for the tournament layout, each looked up once in the constructor from a
 * FrameLayout root. The spinner, chip group, divider, list and scroll button get typed fields. The
 * included error and progress layouts are wrapped as bare ViewBinding objects, so callers reach
 * only their root views.
 */
package etalon.sports.ru.standing.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import etalon.sports.ru.other.ArrowButton;
import etalon.sports.ru.standing.R;

/**
 * Typed view references for the tournament screen: the season spinner, the filter chips, the
 * standings list and its states.
 */
public final class ActivityTournamentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ChipGroup seasonGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvStanding;

  @NonNull
  public final ArrowButton scrollButton;

  /** The included error state. */
  @NonNull
  public final ViewBinding stateLayout;

  /** The included progress. */
  @NonNull
  public final ViewBinding ltTournamentProgress;

  private ActivityTournamentBinding(@NonNull FrameLayout rootView) {
    // The layout must contain every id looked up below, because findViewById gives null for an
    // absent one.
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    spinner = rootView.findViewById(R.id.spinner);
    seasonGroup = rootView.findViewById(R.id.season_group);
    divider = rootView.findViewById(R.id.divider);
    refresh = rootView.findViewById(R.id.refresh);
    rvStanding = rootView.findViewById(R.id.rv_standing);
    scrollButton = rootView.findViewById(R.id.scroll_button);
    View state = rootView.findViewById(R.id.state_layout);
    // The lambda captures the view found just above, and getRoot returns that same instance every
    // time. Its children must be found through that view.
    stateLayout = () -> state;
    View progress = rootView.findViewById(R.id.lt_tournament_progress);
    ltTournamentProgress = () -> progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentBinding bind(@NonNull View rootView) {
    // Casts the root to FrameLayout; any other root type throws ClassCastException.
    return new ActivityTournamentBinding((FrameLayout) rootView);
  }
}
