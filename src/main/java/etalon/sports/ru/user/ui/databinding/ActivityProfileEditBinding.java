/*
 * View binding for the profile edit screen. bind casts the root to LinearLayout, and the
 * constructor looks up every field once, by id. The fields are the toolbar, the avatar image and
 * its pick button, and the username input with its count and error texts. They also include the
 * bio input with its count text, and the country row's button, flag image and name. Callers read
 * these fields directly instead of searching the hierarchy again, and getRoot returns the bound
 * root.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.user.ui.R;

public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final View btnPickAvatar;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView txtUsernameCount;

  @NonNull
  public final TextView txtErrorUsername;

  @NonNull
  public final EditText etBio;

  @NonNull
  public final TextView txtBioCount;

  @NonNull
  public final View flagButton;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtCountry;

  /**
   * Each lookup returns the first view with that id under the root.
   */
  private ActivityProfileEditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.imgAvatar = rootView.findViewById(R.id.imgAvatar);
    this.btnPickAvatar = rootView.findViewById(R.id.btnPickAvatar);
    this.etUsername = rootView.findViewById(R.id.etUsername);
    this.txtUsernameCount = rootView.findViewById(R.id.txtUsernameCount);
    this.txtErrorUsername = rootView.findViewById(R.id.txtErrorUsername);
    this.etBio = rootView.findViewById(R.id.etBio);
    this.txtBioCount = rootView.findViewById(R.id.txtBioCount);
    this.flagButton = rootView.findViewById(R.id.flagButton);
    this.imgFlag = rootView.findViewById(R.id.imgFlag);
    this.txtCountry = rootView.findViewById(R.id.txtCountry);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityProfileEditBinding((LinearLayout) rootView);
  }
}
