/*
 * Typed handles to the player profile layout, all found once when bind wraps the root view.
 * errorLayout is the included view, wrapped in its own ViewZeroBinding.
 */
package etalon.sports.ru.player.databinding;

import etalon.sports.ru.base.databinding.ViewZeroBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.player.R;

public final class ActivityPlayerProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewZeroBinding errorLayout;

  private ActivityPlayerProfileBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.progress = rootView.findViewById(R.id.progress);
    this.errorLayout = ViewZeroBinding.bind(rootView.findViewById(R.id.errorLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerProfileBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException. The layout must also
    // contain the progress and errorLayout ids, because findViewById gives null for an absent id.
    return new ActivityPlayerProfileBinding((FrameLayout) rootView);
  }
}
