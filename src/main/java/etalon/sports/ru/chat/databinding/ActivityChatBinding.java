/*
 * Binds the chat activity's FrameLayout root and, as a nested binding, its privacy include.
 */
package etalon.sports.ru.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.chat.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutChatPrivacyBinding incPrivacy;

  private ActivityChatBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The incPrivacy include must have a LinearLayout root, since LayoutChatPrivacyBinding casts
    // it.
    this.incPrivacy = LayoutChatPrivacyBinding.bind(rootView.findViewById(R.id.incPrivacy));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    return new ActivityChatBinding((FrameLayout) rootView);
  }
}
