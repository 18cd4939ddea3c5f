/*
 * Assigns the lazily resolved ViewModelProvider.Factory to the fragment's factoryCreator field;
 * the factory is created only on first Lazy.get().
 */
package com.valvorix.features.match.feature_match_home.presentation.screen;

public abstract class MatchHomeFragment_MembersInjector {
    public static void injectAndroidInjector(MatchHomeFragment instance, dagger.Lazy<androidx.lifecycle.ViewModelProvider.Factory> factoryCreator) {
        instance.factoryCreator = factoryCreator;
    }
}
