/*
 * Holds view references found once when bind wraps a FrameLayout root. Plain views get typed
 * fields, while the two included layouts are exposed only as ViewBinding objects whose root is the
 * included view.
 */
package etalon.sports.ru.standing.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.standing.R;

/**
 * Typed view references for the standings in a match's context: the list and its states.
 */
public final class ActivityHomeTournamentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvStanding;

  /** The included error state. */
  @NonNull
  public final ViewBinding viewState;

  /** The included progress. */
  @NonNull
  public final ViewBinding ltTournamentProgress;

  private ActivityHomeTournamentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    refresh = rootView.findViewById(R.id.refresh);
    rvStanding = rootView.findViewById(R.id.rv_standing);
    View state = rootView.findViewById(R.id.view_state);
    // ViewBinding has the single method getRoot, so a lambda implements it. It returns the view
    // captured at bind time, with no typed access to its children.
    viewState = () -> state;
    View progress = rootView.findViewById(R.id.lt_tournament_progress);
    ltTournamentProgress = () -> progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTournamentBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ActivityHomeTournamentBinding((FrameLayout) rootView);
  }
}
