/*
 * Binds a match screen layout once. bind looks up every required view under the root, fails fast
 * naming the first one missing, and hands them all to the private constructor, after which the
 * fields are plain references.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import etalon.sports.ru.base.databinding.ViewZeroBinding;
import etalon.sports.ru.match.R;

/**
 * Typed view references for the match screen: toolbar, tabs over their pager, the zero view, the
 * progress and the banner's container.
 */
public final class ActivityMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * The zero view is its own binding, built from the container found by id, so its children are
   * reached through it.
   */
  @NonNull
  public final ViewZeroBinding recyclerViewContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMatchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull ProgressBar progress, @NonNull ViewZeroBinding recyclerViewContainer,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.progress = progress;
    this.recyclerViewContainer = recyclerViewContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // The root cast comes first and throws ClassCastException if the root is not a LinearLayout.
    // The lookups then run in argument order, so the error names the first missing id, starting
    // from banner_container.
    return new ActivityMatchBinding((LinearLayout) rootView, required(rootView, R.id.banner_container),
        required(rootView, R.id.progress),
        ViewZeroBinding.bind(required(rootView, R.id.recycler_view_container)),
        required(rootView, R.id.tab_layout), required(rootView, R.id.toolbar),
        required(rootView, R.id.view_pager));
  }

  /**
   * Generic over the view type, so each call site takes the type of the constructor parameter it
   * fills. A view of another class then fails with ClassCastException at that call site.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName yields the full package:type/entry name, so the message says which id is
      // absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
