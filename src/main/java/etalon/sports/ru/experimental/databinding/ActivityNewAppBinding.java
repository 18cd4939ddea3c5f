/*
 * View binding for the new-app popup. bind wraps the inflated root, and the constructor looks up
 * the button, description, title, logo and close icon by id once, so the screen reaches them as
 * fields.
 */
package etalon.sports.ru.experimental.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.experimental.R;

public final class ActivityNewAppBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView title;

  private ActivityNewAppBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.button = rootView.findViewById(R.id.button);
    this.description = rootView.findViewById(R.id.description);
    this.imgAppLogo = rootView.findViewById(R.id.img_app_logo);
    this.imgClose = rootView.findViewById(R.id.img_close);
    this.title = rootView.findViewById(R.id.title);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAppBinding bind(@NonNull View rootView) {
    // Any view type is accepted as the root, since it is kept as a plain View.
    return new ActivityNewAppBinding(rootView);
  }
}
