/*
 * Builds a NotificationsManager through AppModule, drawing the Context, ApiClient,
 * GetCurrentUserIdInteractor and SettingsLocalSource from their providers when it is asked for
 * one. The constructor and create only store the module and the providers, so nothing is resolved
 * or built until get() runs. get() resolves all four providers and hands the values to the static
 * provideNotificationsManager, which calls the module and rejects a null result.
 */
package org.talnotix.mu.di;

import android.content.Context;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.talnotix.mu.NotificationsManager;

public final class AppModuleProvideNotificationsManagerFactory implements Factory<NotificationsManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public AppModuleProvideNotificationsManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiClientProvider = apiClientProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public NotificationsManager get() {
        // Nothing is cached here, so every get() reads all four providers again and asks the
        // module again.
        return provideNotificationsManager(module, contextProvider.get(), apiClientProvider.get(), userInteractorProvider.get(), settingsProvider.get());
    }

    public static AppModuleProvideNotificationsManagerFactory create(AppModule module, Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new AppModuleProvideNotificationsManagerFactory(module, contextProvider, apiClientProvider, userInteractorProvider, settingsProvider);
    }

    public static NotificationsManager provideNotificationsManager(AppModule instance, Context context, ApiClient apiClient, GetCurrentUserIdInteractor userInteractor, SettingsLocalSource settings) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // an injection point never receives null.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsManager(context, apiClient, userInteractor, settings));
    }
}
