/*
 * View binding for the photo crop screen. bind casts the root to LinearLayout, and the constructor
 * looks up the toolbar, the KropView and the progressAvatarLoad view once, by id. Callers read
 * them as fields afterwards, and getRoot returns the root that was bound.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.avito.android.krop.KropView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.user.ui.R;

public final class ActivityPhotoCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KropView kropView;

  @NonNull
  public final View progressAvatarLoad;

  private ActivityPhotoCropBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.kropView = rootView.findViewById(R.id.kropView);
    this.progressAvatarLoad = rootView.findViewById(R.id.progressAvatarLoad);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCropBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException.
    return new ActivityPhotoCropBinding((LinearLayout) rootView);
  }
}
