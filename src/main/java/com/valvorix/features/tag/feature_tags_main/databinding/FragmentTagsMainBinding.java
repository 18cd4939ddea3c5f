/*
 * Holds typed references to the tag page's views, so the fragment reads fields instead of looking
 * views up by id. bind searches below the given root for each required child in a fixed order,
 * inside a labeled block. The first one missing breaks out with its id still in `id`, and bind
 * then throws a NullPointerException that names that resource. The shimmer include is wrapped in
 * its own TagsMainShimmerBinding, and the root has to be a CoordinatorLayout.
 */
package com.valvorix.features.tag.feature_tags_main.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valvorix.features.tag.feature_tags_main.R;

/**
 * Typed view references for the tag page layout, all resolved once in bind().
 */
public final class FragmentTagsMainBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * After the stub is inflated, Android removes the ViewStub from the hierarchy, but this field
   * still points at the stub rather than at the inflated view.
   */
  @NonNull
  public final ViewStub loadingStub;

  @NonNull
  public final AppCompatImageView profile;

  @NonNull
  public final AppCompatImageView search;

  /**
   * This is a nested binding, not a view; the included view itself is shimmer.getRoot().
   */
  @NonNull
  public final TagsMainShimmerBinding shimmer;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final View vTabLayoutDivider;

  @NonNull
  public final ViewPager2 vpContainer;

  private FragmentTagsMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout headerContainer,
      @NonNull ViewStub loadingStub, @NonNull AppCompatImageView profile,
      @NonNull AppCompatImageView search, @NonNull TagsMainShimmerBinding shimmer,
      @NonNull TabLayout tlTabs, @NonNull View toolbarBackground, @NonNull TextView tvBack,
      @NonNull View vTabLayoutDivider, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.loadingStub = loadingStub;
    this.profile = profile;
    this.search = search;
    this.shimmer = shimmer;
    this.tlTabs = tlTabs;
    this.toolbarBackground = toolbarBackground;
    this.tvBack = tvBack;
    this.vTabLayoutDivider = vTabLayoutDivider;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This returns the view passed to bind, already cast when the binding was built.
    return rootView;
  }

  @NonNull
  public static FragmentTagsMainBinding bind(@NonNull View rootView) {
    // `id` always holds the last id looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each `break missingId` jumps past the return inside the block to the throw after it. A fully
    // successful lookup returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the root's descendants, never the root itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.loading_stub;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.profile;
      AppCompatImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then wrapped by its own binding. A
      // missing include is reported like any other missing view.
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      TagsMainShimmerBinding binding_shimmer = TagsMainShimmerBinding.bind(shimmer);

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.v_tab_layout_divider;
      View vTabLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after every child
      // has been found.
      return new FragmentTagsMainBinding((CoordinatorLayout) rootView, appbar, contentContainer,
          headerContainer, loadingStub, profile, search, binding_shimmer, tlTabs, toolbarBackground,
          tvBack, vTabLayoutDivider, vpContainer);
    }
    // getResourceName gives the fully qualified name (package, type and entry), which makes the
    // message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
