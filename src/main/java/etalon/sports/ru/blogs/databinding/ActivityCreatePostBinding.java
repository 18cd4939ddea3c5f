/*
 * Binds the post editor screen: the toolbar, the editor's web view, the progress views, an error
 * include and the privacy include.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.blogs.R;
import etalon.sports.ru.other.ValvorixWebView;

public final class ActivityCreatePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ValvorixWebView wvWysiwyg;

  @NonNull
  public final LayoutProgressWithHintBinding ltProgressWithHint;

  @NonNull
  public final ProgressBar pbCircle;

  /** The included error state. */
  @NonNull
  public final ViewBinding incError;

  @NonNull
  public final LayoutCreatePostPrivacyBinding incPrivacy;

  private ActivityCreatePostBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    wvWysiwyg = rootView.findViewById(R.id.wv_wysiwyg);
    // Bound through its own class, so the hint's progress bar and text are its fields.
    ltProgressWithHint = LayoutProgressWithHintBinding.bind(rootView.findViewById(R.id.lt_progress_with_hint));
    pbCircle = rootView.findViewById(R.id.pb_circle);
    View error = rootView.findViewById(R.id.inc_error);
    // No binding class is used for the error include, so a lambda stands as a ViewBinding whose
    // getRoot returns the view that was found.
    incError = () -> error;
    incPrivacy = LayoutCreatePostPrivacyBinding.bind(rootView.findViewById(R.id.inc_privacy));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws.
    return new ActivityCreatePostBinding((LinearLayout) rootView);
  }
}
