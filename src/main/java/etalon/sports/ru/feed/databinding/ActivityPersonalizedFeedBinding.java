/*
 * Holds typed references to a LinearLayout screen's list, progress bar, and skip and confirm
 * buttons, looked up once when bind wraps an inflated root.
 */
package etalon.sports.ru.feed.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.feed.R;

public final class ActivityPersonalizedFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Each view is found below the root with findViewById exactly once, so later reads of the fields
   * do no lookup.
   */
  private ActivityPersonalizedFeedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.skipButton = rootView.findViewById(R.id.skipButton);
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizedFeedBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other view makes the cast throw ClassCastException.
    return new ActivityPersonalizedFeedBinding((LinearLayout) rootView);
  }
}
