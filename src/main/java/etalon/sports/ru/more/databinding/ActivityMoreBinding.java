/*
 * Holds direct references to the views of the More screen's layout, each looked up once by id when
 * the binding is created, so callers never search the view tree again. bind is the only entry
 * point: it takes the layout's root, which must be a LinearLayout, and the constructor fills every
 * field from that root. Most fields are typed as plain View, so callers use only View methods on
 * them or cast them themselves.
 */
package etalon.sports.ru.more.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.more.R;

public final class ActivityMoreBinding implements ViewBinding {
  /**
   * This is the root that was passed to bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar moreNavigateBack;

  @NonNull
  public final View itemUserEdit;

  @NonNull
  public final ImageView imgAvatarSettings;

  @NonNull
  public final View dividerBottomAvatar;

  @NonNull
  public final View moreAbout;

  @NonNull
  public final View txtAboutInfo;

  @NonNull
  public final View moreSettings;

  @NonNull
  public final View containerLang;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final View moreClearCache;

  @NonNull
  public final View morePrivacy;

  @NonNull
  public final View moreSupport;

  @NonNull
  public final View moreVersion;

  @NonNull
  public final View moreDeveloper;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View txtLogout;

  private ActivityMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Toolbar and TextView fields are assigned without a cast because the generic findViewById
    // infers the field's type.
    this.moreNavigateBack = rootView.findViewById(R.id.moreNavigateBack);
    this.itemUserEdit = rootView.findViewById(R.id.itemUserEdit);
    this.imgAvatarSettings = rootView.findViewById(R.id.imgAvatarSettings);
    this.dividerBottomAvatar = rootView.findViewById(R.id.dividerBottomAvatar);
    this.moreAbout = rootView.findViewById(R.id.moreAbout);
    this.txtAboutInfo = rootView.findViewById(R.id.txtAboutInfo);
    this.moreSettings = rootView.findViewById(R.id.moreSettings);
    this.containerLang = rootView.findViewById(R.id.containerLang);
    this.txtLanguage = rootView.findViewById(R.id.txtLanguage);
    this.moreClearCache = rootView.findViewById(R.id.moreClearCache);
    this.morePrivacy = rootView.findViewById(R.id.morePrivacy);
    this.moreSupport = rootView.findViewById(R.id.moreSupport);
    this.moreVersion = rootView.findViewById(R.id.moreVersion);
    this.moreDeveloper = rootView.findViewById(R.id.moreDeveloper);
    this.dividerTop = rootView.findViewById(R.id.dividerTop);
    this.txtLogout = rootView.findViewById(R.id.txtLogout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is any other view type.
    return new ActivityMoreBinding((LinearLayout) rootView);
  }
}
