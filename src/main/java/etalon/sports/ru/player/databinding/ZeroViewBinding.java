package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The zero view: its message and buttons are looked up by ZeroViewHolder.
 */
public final class ZeroViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ZeroViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroViewBinding bind(@NonNull View rootView) {
    return new ZeroViewBinding((LinearLayout) rootView);
  }
}
