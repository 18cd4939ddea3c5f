/*
 * Builds AppServices for the graph from the module and seven providers. get asks each provider in
 * a fixed order (settings, api client, user data, resources, dispatchers, remote config,
 * notifications manager) and hands the values to the module. The static create and
 * provideAppServices let the graph build a factory or the value itself without calling the
 * constructor. No state is kept beyond the module and the providers.
 */
package org.talnotix.mu.di;

import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.talnotix.mu.AppServices;
import org.talnotix.mu.NotificationsManager;

public final class AppModuleProvideAppServicesFactory implements Factory<AppServices> {
    private final AppModule module;
    /**
     * Providers rather than values are held, so each get receives whatever instance the graph's
     * binding for that type yields, a fresh one or a shared one.
     */
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<CommonCoroutineDispatchers> dispatchersProvider;
    private final Provider<RemoteConfigSource> configRepositoryProvider;
    private final Provider<NotificationsManager> notificationsManagerProvider;

    /**
     * Stores the providers without calling any of them, so nothing is built until get.
     */
    public AppModuleProvideAppServicesFactory(AppModule module, Provider<SettingsLocalSource> settingsProvider, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ResourceManager> resourceManagerProvider, Provider<CommonCoroutineDispatchers> dispatchersProvider, Provider<RemoteConfigSource> configRepositoryProvider, Provider<NotificationsManager> notificationsManagerProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.notificationsManagerProvider = notificationsManagerProvider;
    }

    @Override
    public AppServices get() {
        // Every get asks all seven providers again and builds a new AppServices; App wraps this in
        // a dagger Lazy, which calls get once and keeps the result.
        return provideAppServices(module, settingsProvider.get(), apiClientProvider.get(), userRepositoryProvider.get(), resourceManagerProvider.get(), dispatchersProvider.get(), configRepositoryProvider.get(), notificationsManagerProvider.get());
    }

    /**
     * A static alternative to the constructor, with the same arguments.
     */
    public static AppModuleProvideAppServicesFactory create(AppModule module, Provider<SettingsLocalSource> settingsProvider, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ResourceManager> resourceManagerProvider, Provider<CommonCoroutineDispatchers> dispatchersProvider, Provider<RemoteConfigSource> configRepositoryProvider, Provider<NotificationsManager> notificationsManagerProvider) {
        return new AppModuleProvideAppServicesFactory(module, settingsProvider, apiClientProvider, userRepositoryProvider, resourceManagerProvider, dispatchersProvider, configRepositoryProvider, notificationsManagerProvider);
    }

    /**
     * Static, so the graph can build AppServices from values it already holds, without a factory
     * instance.
     */
    public static AppServices provideAppServices(AppModule instance, SettingsLocalSource settings, ApiClient apiClient, UserDataLocalSource userRepository, ResourceManager resourceManager, CommonCoroutineDispatchers dispatchers, RemoteConfigSource configRepository, NotificationsManager notificationsManager) {
        // The check throws if the module returns null, which its non-null Kotlin return type rules
        // out here.
        return Preconditions.checkNotNullFromProvides(instance.provideAppServices(settings, apiClient, userRepository, resourceManager, dispatchers, configRepository, notificationsManager));
    }
}
