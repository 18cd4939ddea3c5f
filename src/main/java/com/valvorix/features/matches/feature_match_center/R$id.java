/*
 * Holds integer view ids as mutable static fields. FragmentMatchCenterBinding reads them to look
 * up each required child view by id and to name the view that is missing.
 */
package com.valvorix.features.matches.feature_match_center;

public final class R$id {
  public static int composeViewId = 2131363156;

  public static int firstImageId = 2131361979;

  public static int fourthImageId = 2131362946;

  public static int linearLayoutId = 2131363155;

  public static int pagerId = 2131363456;

  public static int secondImageId = 2131362463;

  public static int tabLayoutId = 2131363147;

  public static int thirdImageId = 2131362470;
}
