/*
 * bind casts the root to LinearLayout and looks up the notify, retry and text children by id, in
 * that order. It stops with a NullPointerException that names the first missing id's resource
 * name.
 */
package etalon.sports.ru.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.base.R;

/**
 * Typed view references for the zero view: the text of what went wrong, a retry and a report
 * button.
 */
public final class ViewZeroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button zeroNotify;

  @NonNull
  public final Button zeroRetry;

  @NonNull
  public final TextView zeroText;

  private ViewZeroBinding(@NonNull LinearLayout rootView, @NonNull Button zeroNotify,
      @NonNull Button zeroRetry, @NonNull TextView zeroText) {
    this.rootView = rootView;
    this.zeroNotify = zeroNotify;
    this.zeroRetry = zeroRetry;
    this.zeroText = zeroText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZeroBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's order, notify then retry. Both are Buttons, so
    // swapping the two ids would still compile and silently bind the wrong buttons.
    return new ViewZeroBinding((LinearLayout) rootView, required(rootView, R.id.zero_notify),
        required(rootView, R.id.zero_retry), required(rootView, R.id.zero_text));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the package:type/entry form, so the message names the exact missing
      // id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
