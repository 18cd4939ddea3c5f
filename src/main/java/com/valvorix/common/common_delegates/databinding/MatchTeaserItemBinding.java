/*
 * Holds direct references to every view of one match teaser row, so adapters need no lookups while
 * binding. Instances come only from bind, which is either called on an existing view or reached
 * through one of the inflate overloads. The private constructor just stores what bind found. bind
 * looks up each child id in a fixed order and stops at the first one that is absent; if all are
 * present it wraps the root. The root view doubles as containerWrapper, so both fields point at
 * the same FrameLayout.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.common.common_delegates.R;

/**
 * Typed view references for one full match teaser row.
 */
public final class MatchTeaserItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout bettingContainer;

  @NonNull
  public final TextView bettingValueFirst;

  @NonNull
  public final TextView bettingValueRepeat;

  @NonNull
  public final TextView bettingValueSecond;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as the root: bind passes the root for both, so it is never looked up by id.
   */
  @NonNull
  public final FrameLayout containerWrapper;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView penaltyAway;

  @NonNull
  public final TextView penaltyHome;

  @NonNull
  public final LinearLayout penaltyScoreContainer;

  @NonNull
  public final TextView scoreAway;

  @NonNull
  public final ImageView scoreCentralIcon;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView scoreHome;

  @NonNull
  public final TextView status;

  @NonNull
  public final View statusSeparator;

  @NonNull
  public final ImageView teamAwayIcon;

  @NonNull
  public final TextView teamAwayName;

  @NonNull
  public final ImageView teamHomeIcon;

  @NonNull
  public final TextView teamHomeName;

  /**
   * Returned by getRoot, and also the view whose descendants bind searched.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private, so every instance comes through bind with all children already found; this is what
   * lets every field be marked non-null.
   */
  private MatchTeaserItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerWrapper, @NonNull ConstraintLayout container, @NonNull TextView status, @NonNull View statusSeparator, @NonNull TextView date, @NonNull ImageView favoriteIcon, @NonNull ImageView teamHomeIcon, @NonNull TextView teamHomeName, @NonNull LinearLayout scoreContainer, @NonNull TextView scoreHome, @NonNull ImageView scoreCentralIcon, @NonNull TextView scoreAway, @NonNull LinearLayout penaltyScoreContainer, @NonNull TextView penaltyHome, @NonNull TextView penaltyAway, @NonNull TextView teamAwayName, @NonNull ImageView teamAwayIcon, @NonNull LinearLayout bettingContainer, @NonNull TextView bettingValueFirst, @NonNull TextView bettingValueRepeat, @NonNull TextView bettingValueSecond) {
    this.rootView = rootView;
    this.containerWrapper = containerWrapper;
    this.container = container;
    this.status = status;
    this.statusSeparator = statusSeparator;
    this.date = date;
    this.favoriteIcon = favoriteIcon;
    this.teamHomeIcon = teamHomeIcon;
    this.teamHomeName = teamHomeName;
    this.scoreContainer = scoreContainer;
    this.scoreHome = scoreHome;
    this.scoreCentralIcon = scoreCentralIcon;
    this.scoreAway = scoreAway;
    this.penaltyScoreContainer = penaltyScoreContainer;
    this.penaltyHome = penaltyHome;
    this.penaltyAway = penaltyAway;
    this.teamAwayName = teamAwayName;
    this.teamAwayIcon = teamAwayIcon;
    this.bettingContainer = bettingContainer;
    this.bettingValueFirst = bettingValueFirst;
    this.bettingValueRepeat = bettingValueRepeat;
    this.bettingValueSecond = bettingValueSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTeaserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, and the caller adds the root to a hierarchy later. With a
    // null parent, LayoutInflater does not build layout params from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeaserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then attaches by hand below. This way the
    // returned view is the inflated root rather than the parent, which LayoutInflater returns when
    // it attaches. Passing parent still lets the root get layout params fit for that parent.
    View root = inflater.inflate(R.layout.match_teaser_item, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated view goes through the same checks as any other view handed to bind.
    return bind(root);
  }

  /**
   * Every child is required: the first one not found aborts the bind with a NullPointerException
   * naming its resource.
   */
  @NonNull
  public static MatchTeaserItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labelled block: every break skips the return at its end and lands on the throw below.
    missingId: {
      id = R.id.container;
      // Lookups run in this order, and the first missing one is the one reported. For example, if
      // both status and date are absent, the error names status.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_separator;
      View statusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (statusSeparator == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.team_home_icon;
      ImageView teamHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeIcon == null) {
        break missingId;
      }

      id = R.id.team_home_name;
      TextView teamHomeName = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeName == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_home;
      TextView scoreHome = ViewBindings.findChildViewById(rootView, id);
      if (scoreHome == null) {
        break missingId;
      }

      id = R.id.score_central_icon;
      ImageView scoreCentralIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreCentralIcon == null) {
        break missingId;
      }

      id = R.id.score_away;
      TextView scoreAway = ViewBindings.findChildViewById(rootView, id);
      if (scoreAway == null) {
        break missingId;
      }

      id = R.id.penalty_score_container;
      LinearLayout penaltyScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltyScoreContainer == null) {
        break missingId;
      }

      id = R.id.penalty_home;
      TextView penaltyHome = ViewBindings.findChildViewById(rootView, id);
      if (penaltyHome == null) {
        break missingId;
      }

      id = R.id.penalty_away;
      TextView penaltyAway = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAway == null) {
        break missingId;
      }

      id = R.id.team_away_name;
      TextView teamAwayName = ViewBindings.findChildViewById(rootView, id);
      if (teamAwayName == null) {
        break missingId;
      }

      id = R.id.team_away_icon;
      ImageView teamAwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamAwayIcon == null) {
        break missingId;
      }

      id = R.id.betting_container;
      LinearLayout bettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bettingContainer == null) {
        break missingId;
      }

      id = R.id.betting_value_first;
      TextView bettingValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (bettingValueFirst == null) {
        break missingId;
      }

      id = R.id.betting_value_repeat;
      TextView bettingValueRepeat = ViewBindings.findChildViewById(rootView, id);
      if (bettingValueRepeat == null) {
        break missingId;
      }

      id = R.id.betting_value_second;
      TextView bettingValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (bettingValueSecond == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails with ClassCastException; the same root
      // fills both the root and containerWrapper slots.
      return new MatchTeaserItemBinding((FrameLayout) rootView, (FrameLayout) rootView, container, status, statusSeparator, date, favoriteIcon, teamHomeIcon, teamHomeName, scoreContainer, scoreHome, scoreCentralIcon, scoreAway, penaltyScoreContainer, penaltyHome, penaltyAway, teamAwayName, teamAwayIcon, bettingContainer, bettingValueFirst, bettingValueRepeat, bettingValueSecond);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
