/*
 * View binding for the full-screen image screen. bind takes the inflated root, which must be a
 * FrameLayout, and the constructor looks up the image view and the toolbar by id once, so callers
 * reach them as fields instead of repeating the lookups.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.content.R;

public final class ActivityImageFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImageFullscreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.imageView = rootView.findViewById(R.id.imageView);
    this.toolbar = rootView.findViewById(R.id.toolbar);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFullscreenBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is any other kind of view.
    return new ActivityImageFullscreenBinding((FrameLayout) rootView);
  }
}
