/*
 * Binds a progress bar and a hint text held by a LinearLayout root; ActivityCreatePostBinding
 * binds it from its lt_progress_with_hint include.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.blogs.R;

public final class LayoutProgressWithHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbWysiwyg;

  @NonNull
  public final TextView tvHint;

  private LayoutProgressWithHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    pbWysiwyg = rootView.findViewById(R.id.pb_wysiwyg);
    tvHint = rootView.findViewById(R.id.tv_hint);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressWithHintBinding bind(@NonNull View rootView) {
    // The include's root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutProgressWithHintBinding((LinearLayout) rootView);
  }
}
