/*
 * View binding for the country picker screen. bind casts the root to LinearLayout, and the
 * constructor finds the toolbar, the country list and the progress view once, by id. Callers then
 * reach them as fields instead of searching again. getRoot returns that same root.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.user.ui.R;

public final class ActivityCountrySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final View progress;

  private ActivityCountrySelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.countryRecyclerView = rootView.findViewById(R.id.countryRecyclerView);
    this.progress = rootView.findViewById(R.id.progress);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySelectBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityCountrySelectBinding((LinearLayout) rootView);
  }
}
