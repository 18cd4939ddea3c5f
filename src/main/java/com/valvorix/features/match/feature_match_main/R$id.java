/*
 * Holds resource identifiers for the views of the match main feature, used to look up toolbar,
 * tabs, pager, list state and action views. The numbers are fixed identifiers and are not
 * computed.
 */
package com.valvorix.features.match.feature_match_main;

public final class R$id {
    public static int contentViewId = 2131363147;
    public static int emptyViewId = 2131362151;
    public static int errorViewId = 2131362121;
    public static int progressBarId = 2131362090;
    public static int refreshLayoutId = 2131362234;
    public static int searchViewId = 2131362300;
    public static int tabLayoutId = 2131361944;
    public static int toolbarId = 2131362009;
    public static int viewPagerId = 2131362008;
    public static int containerId = 2131363456;
    public static int titleViewId = 2131362463;
    public static int buttonId = 2131363188;
    public static int iconViewId = 2131362470;
}
