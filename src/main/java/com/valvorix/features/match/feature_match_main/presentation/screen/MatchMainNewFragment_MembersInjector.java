/*
 * Static setters that put the view model factory and the pages provider into a
 * MatchMainNewFragment's fields; each call replaces whatever the field held.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen;

import com.valvorix.features.match.feature_match_main.presentation.screen.view_model.MatchMainViewModelFactory;

public abstract class MatchMainNewFragment_MembersInjector {
    public static void injectViewModelFactory(MatchMainNewFragment instance, MatchMainViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMatchMainPagesProvider(MatchMainNewFragment instance, MatchMainPagesProvider matchMainPagesProvider) {
        instance.matchMainPagesProvider = matchMainPagesProvider;
    }
}
