/*
 * Exposes SettingsLocalSource backed by SettingsLocalSourceImpl: get() fetches the implementation,
 * and CommonMainModule.bindSettings returns the same object typed as the interface after
 * checkNotNullFromProvides confirms it is not null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSourceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindSettingsFactory implements Factory<SettingsLocalSource> {
    private final CommonMainModule module;
    private final Provider<SettingsLocalSourceImpl> settingsImplProvider;

    public CommonMainModuleBindSettingsFactory(CommonMainModule module, Provider<SettingsLocalSourceImpl> settingsImplProvider) {
        this.module = module;
        this.settingsImplProvider = settingsImplProvider;
    }

    @Override
    public SettingsLocalSource get() {
        // Whether separate get() calls share one settings object depends only on the
        // implementation provider, since nothing is cached here.
        return bindSettings(module, settingsImplProvider.get());
    }

    public static CommonMainModuleBindSettingsFactory create(CommonMainModule module, Provider<SettingsLocalSourceImpl> settingsImplProvider) {
        return new CommonMainModuleBindSettingsFactory(module, settingsImplProvider);
    }

    public static SettingsLocalSource bindSettings(CommonMainModule instance, SettingsLocalSourceImpl settingsImpl) {
        return Preconditions.checkNotNullFromProvides(instance.bindSettings(settingsImpl));
    }
}
