/*
 * Binds the post editor's privacy notice: a FrameLayout root that holds an inner ltPrivacy layout
 * with the privacy and terms texts and a close button.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.blogs.R;

public final class LayoutCreatePostPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ltPrivacy;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final Button btnClose;

  private LayoutCreatePostPrivacyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The inner layout is a separate view from the root, so hiding it leaves the FrameLayout in
    // place.
    ltPrivacy = rootView.findViewById(R.id.lt_privacy);
    tvPrivacy = rootView.findViewById(R.id.tv_privacy);
    tvTerms = rootView.findViewById(R.id.tv_terms);
    btnClose = rootView.findViewById(R.id.btn_close);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePostPrivacyBinding bind(@NonNull View rootView) {
    // ActivityCreatePostBinding calls this on the inc_privacy view, which must therefore be a
    // FrameLayout, or the cast throws.
    return new LayoutCreatePostPrivacyBinding((FrameLayout) rootView);
  }
}
