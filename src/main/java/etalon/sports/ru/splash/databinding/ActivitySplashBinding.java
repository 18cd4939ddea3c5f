/*
 * Binds the splash layout, whose one referenced child is the progress bar. bind looks that child
 * up first and builds the binding only after it is found.
 */
package etalon.sports.ru.splash.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.splash.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ProgressBar progressSplash;

  @NonNull
  private final FrameLayout rootView;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressSplash) {
    this.rootView = rootView;
    this.progressSplash = progressSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id = R.id.progress_splash;
    // Searches the root's descendants. A layout without progress_splash fails here with a
    // NullPointerException naming the missing resource, instead of failing later on use.
    ProgressBar progressSplash = ViewBindings.findChildViewById(rootView, id);
    if (progressSplash == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ActivitySplashBinding((FrameLayout) rootView, progressSplash);
  }
}
