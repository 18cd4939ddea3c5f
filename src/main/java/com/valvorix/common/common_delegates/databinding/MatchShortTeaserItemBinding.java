/*
 * View binding for R.layout.match_short_teaser_item, a ConstraintLayout row. It holds status, date
 * and live-minute texts, a favourite icon, a logo and two name lines for each side, and score and
 * penalty texts. inflate creates the row and passes it to bind, which looks up all twelve children
 * in order and builds the binding only when every one is found. Code that fills a row then uses
 * the fields instead of repeated findViewById calls.
 */
package com.valvorix.common.common_delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvorix.common.common_delegates.R;

/**
 * Typed view references for one short match teaser row.
 */
public final class MatchShortTeaserItemBinding implements ViewBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icMatchFavorite;

  @NonNull
  public final TextView liveMinute;

  @NonNull
  public final TextView penalty;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView teamAwayLogo;

  @NonNull
  public final TextView teamAwayName;

  @NonNull
  public final TextView teamAwayNameSecond;

  @NonNull
  public final ImageView teamHomeLogo;

  @NonNull
  public final TextView teamHomeName;

  @NonNull
  public final TextView teamHomeNameSecond;

  /**
   * rootView is private and is reached through getRoot(), which returns it typed as
   * ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor is private, so bind is the only way to create this binding, and bind checks
   * each child first; every field is therefore non-null once an instance exists.
   */
  private MatchShortTeaserItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView status, @NonNull TextView date, @NonNull TextView liveMinute, @NonNull ImageView icMatchFavorite, @NonNull ImageView teamHomeLogo, @NonNull TextView teamHomeName, @NonNull TextView teamHomeNameSecond, @NonNull TextView score, @NonNull TextView penalty, @NonNull TextView teamAwayName, @NonNull TextView teamAwayNameSecond, @NonNull ImageView teamAwayLogo) {
    this.rootView = rootView;
    this.status = status;
    this.date = date;
    this.liveMinute = liveMinute;
    this.icMatchFavorite = icMatchFavorite;
    this.teamHomeLogo = teamHomeLogo;
    this.teamHomeName = teamHomeName;
    this.teamHomeNameSecond = teamHomeNameSecond;
    this.score = score;
    this.penalty = penalty;
    this.teamAwayName = teamAwayName;
    this.teamAwayNameSecond = teamAwayNameSecond;
    this.teamAwayLogo = teamAwayLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes get no parent to turn them into layout params
   * until the row is added somewhere.
   */
  @NonNull
  public static MatchShortTeaserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchShortTeaserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater always gets false here and the root is added only afterwards, so bind works
    // on the same root whatever attachToParent is. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.match_short_teaser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required: the first one not found aborts the bind with a NullPointerException
   * naming its resource.
   */
  @NonNull
  public static MatchShortTeaserItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the code after the block can name whichever child failed.
    int id;
    // The lookups follow the constructor's parameter order, status first and team_away_logo last,
    // so a row missing both date and score reports only date.
    missingId: {
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.live_minute;
      TextView liveMinute = ViewBindings.findChildViewById(rootView, id);
      if (liveMinute == null) {
        break missingId;
      }

      id = R.id.ic_match_favorite;
      ImageView icMatchFavorite = ViewBindings.findChildViewById(rootView, id);
      if (icMatchFavorite == null) {
        break missingId;
      }

      id = R.id.team_home_logo;
      ImageView teamHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeLogo == null) {
        break missingId;
      }

      id = R.id.team_home_name;
      TextView teamHomeName = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeName == null) {
        break missingId;
      }

      // Both name lines on each side are looked up, so a layout that drops either second line
      // fails to bind.
      id = R.id.team_home_name_second;
      TextView teamHomeNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeNameSecond == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.penalty;
      TextView penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      id = R.id.team_away_name;
      TextView teamAwayName = ViewBindings.findChildViewById(rootView, id);
      if (teamAwayName == null) {
        break missingId;
      }

      id = R.id.team_away_name_second;
      TextView teamAwayNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (teamAwayNameSecond == null) {
        break missingId;
      }

      id = R.id.team_away_logo;
      ImageView teamAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamAwayLogo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MatchShortTeaserItemBinding((ConstraintLayout) rootView, status, date, liveMinute, icMatchFavorite, teamHomeLogo, teamHomeName, teamHomeNameSecond, score, penalty, teamAwayName, teamAwayNameSecond, teamAwayLogo);
    }
    // Reached only through a break, so id holds the last lookup tried, and the message ends with
    // that child's entry name, for example id/penalty when only penalty is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
