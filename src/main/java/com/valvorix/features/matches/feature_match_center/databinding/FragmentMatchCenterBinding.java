/*
 * Binds a match-center layout to typed fields. bind looks up eight required child views by id
 * under a root view, casts the root to ConstraintLayout and returns a binding that holds them all.
 * The lookups run in a fixed order and stop at the first missing view, which raises a
 * NullPointerException naming that view's resource. The fields are final and set only in the
 * private constructor, so bind is the only way to obtain a binding.
 */
package com.valvorix.features.matches.feature_match_center.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valvorix.features.matches.feature_match_center.R;

public final class FragmentMatchCenterBinding implements ViewBinding {
  public final ComposeView composeView;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView fourthImage;

  public final LinearLayout linearLayout;

  public final ViewPager2 pager;

  public final AppCompatImageView secondImage;

  public final TabLayout tabLayout;

  public final AppCompatImageView thirdImage;

  /**
   * Kept private and exposed only through getRoot, already typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  private FragmentMatchCenterBinding(ConstraintLayout rootView,
      AppCompatImageView firstImage, AppCompatImageView secondImage,
      AppCompatImageView thirdImage, AppCompatImageView fourthImage,
      TabLayout tabLayout, LinearLayout linearLayout,
      ComposeView composeView, ViewPager2 pager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.tabLayout = tabLayout;
    this.linearLayout = linearLayout;
    this.composeView = composeView;
    this.pager = pager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMatchCenterBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that was not found.
    int id;
    // Every lookup breaks out of this block on null; the return inside it is reached only when all
    // eight views were found.
    missingId: {
      id = R.id.firstImageId;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id, which sends control to the error path after the block.
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImageId;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImageId;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImageId;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.tabLayoutId;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutId;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.composeViewId;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.pagerId;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other type throws
      // ClassCastException, and that happens only after all eight child views were found.
      return new FragmentMatchCenterBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, tabLayout, linearLayout, composeView, pager);
    }
    // Example: if the tab layout is absent, id still equals R.id.tabLayoutId here, so the message
    // names that resource. getResourceName throws its own NotFoundException if the resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
