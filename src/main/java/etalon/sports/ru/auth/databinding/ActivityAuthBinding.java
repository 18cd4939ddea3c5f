/*
 * View binding for the auth layout: a FrameLayout root with no bound children. bind casts the
 * given view, so a root of any other type throws ClassCastException.
 */
package etalon.sports.ru.auth.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAuthBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    return new ActivityAuthBinding((FrameLayout) rootView);
  }
}
