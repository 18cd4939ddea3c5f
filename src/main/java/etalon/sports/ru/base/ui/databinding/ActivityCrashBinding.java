/*
 * Holds the crash screen's root LinearLayout and its button, message and restart views, looked up
 * once in bind so callers need no repeated findViewById.
 */
package etalon.sports.ru.base.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.base.ui.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button restart;

  private ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView message, @NonNull Button restart) {
    this.rootView = rootView;
    this.button = button;
    this.message = message;
    this.restart = restart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException; the three children
    // are found by id anywhere under it.
    return new ActivityCrashBinding((LinearLayout) rootView, rootView.findViewById(R.id.button),
        rootView.findViewById(R.id.message), rootView.findViewById(R.id.restart));
  }
}
