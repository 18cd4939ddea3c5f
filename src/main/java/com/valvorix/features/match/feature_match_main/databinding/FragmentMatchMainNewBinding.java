/*
 * Binds the match screen layout to typed fields. bind() looks up each required child of the given
 * root by id, in a fixed order. Only when all ten are found does it pass them, with the root, to
 * the private constructor. The fields are final and never reassigned, so a binding always holds
 * the views found at bind time, and getRoot() returns the same root that bind() received.
 */
package com.valvorix.features.match.feature_match_main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valvorix.features.match.feature_match_main.R;

/**
 * Typed view references for the match screen layout, all resolved once in bind().
 */
public final class FragmentMatchMainNewBinding implements ViewBinding {
  /**
   * Public and final: callers read the views directly, and bind() checked each one for null before
   * the constructor ran.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bottomContainerWrapper;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar centralProgress;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and reached through getRoot(); typed as CoordinatorLayout because bind() casts the
   * root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Private, so bind() is the only way to get an instance and its null checks cannot be skipped.
   */
  private FragmentMatchMainNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout bottomContainerWrapper,
      @NonNull ImageView btnBack, @NonNull ProgressBar centralProgress,
      @NonNull FrameLayout errorContainer, @NonNull FrameLayout headerContainer,
      @NonNull ImageView ivNotification, @NonNull ImageView ivProfile,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomContainerWrapper = bottomContainerWrapper;
    this.btnBack = btnBack;
    this.centralProgress = centralProgress;
    this.errorContainer = errorContainer;
    this.headerContainer = headerContainer;
    this.ivNotification = ivNotification;
    this.ivProfile = ivProfile;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Every child is required: the first one not found aborts the bind with a NullPointerException
   * naming its resource.
   */
  @NonNull
  public static FragmentMatchMainNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the missing id, which the
    // code after the block reads to name that view.
    int id;
    // A labelled block: any break jumps past it to the exception, and the return inside is its
    // only normal exit. Lookups stop at the first miss, so a missing btn_back is reported even
    // when tab_layout is also absent.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views under the root, not the root itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_container_wrapper;
      FrameLayout bottomContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.central_progress;
      ProgressBar centralProgress = ViewBindings.findChildViewById(rootView, id);
      if (centralProgress == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when every
      // child was found.
      return new FragmentMatchMainNewBinding((CoordinatorLayout) rootView, appBar,
          bottomContainerWrapper, btnBack, centralProgress, errorContainer, headerContainer,
          ivNotification, ivProfile, tabLayout, viewPager);
    }
    // getResourceName gives the full resource name (package, type and entry), so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
