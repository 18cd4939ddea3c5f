/*
 * Supplies a MainInteractor by reading a SettingsInteractor from its provider and passing it to
 * the module's mainInteractor method. Every get() repeats both steps, so any sharing depends on
 * the provider and the module.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_bl.settings.domain.SettingsInteractor;

import dagger.internal.Preconditions;

public final class MainInteractorFactory implements dagger.internal.Factory {

    private final CommonMainModule module;

    private final javax.inject.Provider settingsInteractorProvider;

    public MainInteractorFactory(CommonMainModule module, javax.inject.Provider settingsInteractor) {
        this.module = module;
        this.settingsInteractorProvider = settingsInteractor;
    }

    public static MainInteractorFactory create(CommonMainModule module, javax.inject.Provider settingsInteractor) {
        return new MainInteractorFactory(module, settingsInteractor);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static com.valvorix.common.common_main.domain.interactor.MainInteractor provideMainInteractor(CommonMainModule instance, SettingsInteractor settingsInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.mainInteractor(settingsInteractor));
    }

    @Override
    public com.valvorix.common.common_main.domain.interactor.MainInteractor get() {
        // The cast is unchecked at compile time; a provider yielding something other than a
        // SettingsInteractor fails here with ClassCastException.
        return provideMainInteractor(module, (SettingsInteractor) settingsInteractorProvider.get());
    }
}
