/*
 * Resource identifier of the match main screen layout.
 */
package com.valvorix.features.match.feature_match_main;

public final class R$layout {
    public static int matchMainLayout = 2131558518;
}
