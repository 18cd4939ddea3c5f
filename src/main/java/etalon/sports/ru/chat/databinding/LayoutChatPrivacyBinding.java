/*
 * Binds the chat's privacy notice: its description and terms texts and the accept button.
 */
package etalon.sports.ru.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.chat.R;

public final class LayoutChatPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout ltPrivacy;

  @NonNull
  public final TextView tvPrivacyDescription;

  @NonNull
  public final TextView tvPrivacyTerms;

  @NonNull
  public final Button btnPrivacyAccept;

  private LayoutChatPrivacyBinding(@NonNull LinearLayout rootView) {
    // There is no separate root field: ltPrivacy is the root itself, and getRoot returns it.
    this.ltPrivacy = rootView;
    this.tvPrivacyDescription = rootView.findViewById(R.id.tvPrivacyDescription);
    this.tvPrivacyTerms = rootView.findViewById(R.id.tvPrivacyTerms);
    this.btnPrivacyAccept = rootView.findViewById(R.id.btnPrivacyAccept);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return ltPrivacy;
  }

  @NonNull
  public static LayoutChatPrivacyBinding bind(@NonNull View rootView) {
    // Reached through the incPrivacy field of ActivityChatBinding; the view must be a
    // LinearLayout, or the cast throws.
    return new LayoutChatPrivacyBinding((LinearLayout) rootView);
  }
}
