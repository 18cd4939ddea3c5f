/*
 * Typed references to the ban screen's views: a LinearLayout root, the days field, the radio group
 * and the toolbar. bind looks up each child by id and throws as soon as one is missing. A layout
 * that drops or renames an id therefore fails at bind time, not at first use.
 */
package etalon.sports.ru.bans.feature.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.bans.feature.R;

public final class ActivityBansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBanDays;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBansBinding(@NonNull LinearLayout rootView, @NonNull EditText etBanDays,
      @NonNull RadioGroup radioGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etBanDays = etBanDays;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBansBinding bind(@NonNull View rootView) {
    // The children's types come from the constructor's parameters, so a view of another type under
    // one of these ids throws ClassCastException here.
    return new ActivityBansBinding((LinearLayout) rootView, required(rootView, R.id.et_ban_days),
        required(rootView, R.id.radio_group), required(rootView, R.id.toolbar));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
