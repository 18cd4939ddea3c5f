/*
 * Produces the TagTransfersDependencies for Dagger by resolving ten providers and passing them to
 * TagsHeaderModule.provideTagTransfersDependencies. The constructor stores references only;
 * creation is deferred to get(). Every get() resolves each provider once, in field order, and
 * calls the module afresh without caching the result, so any sharing comes from how the providers
 * are scoped. A null result from the module stops at checkNotNullFromProvides as a
 * NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.domain.PlayersInteractor;
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamsRepository;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TagsHeaderModuleProvideTagTransfersDependenciesFactory implements Factory<TagTransfersDependencies> {
    /**
     * Receives every resolved value. Its provideTagTransfersDependencies builds the object that
     * this factory returns.
     */
    private final TagsHeaderModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<PlayersInteractor> playersInteractorProvider;
    /**
     * Supplies the TeamsRepository that the module receives as its teamsInteractor argument.
     */
    private final Provider<TeamsRepository> teamsInteractorProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<TransfersInteractor> transfersInteractorProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<LocalStorage> localStorageProvider;

    /**
     * No provider is called here, so building this factory never triggers creation of an
     * ApiClient, interactor or storage instance.
     */
    public TagsHeaderModuleProvideTagTransfersDependenciesFactory(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SettingsLocalSource> settingsProvider, Provider<PlayersInteractor> playersInteractorProvider, Provider<TeamsRepository> teamsInteractorProvider, Provider<ResourceManager> resourceManagerProvider, Provider<TransfersInteractor> transfersInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<LocalStorage> localStorageProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.playersInteractorProvider = playersInteractorProvider;
        this.teamsInteractorProvider = teamsInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.transfersInteractorProvider = transfersInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public TagTransfersDependencies get() {
        // Resolves the ten providers left to right. errorHandler and localStorage come last, so a
        // failure in an earlier provider means they are never requested on that call.
        return provideTagTransfersDependencies(module, apiClientProvider.get(), analyticsProvider.get(), settingsProvider.get(), playersInteractorProvider.get(), teamsInteractorProvider.get(), resourceManagerProvider.get(), transfersInteractorProvider.get(), errorHandlerProvider.get(), localStorageProvider.get());
    }

    /**
     * Static creation path used by the component, identical to the constructor. Its parameters
     * keep the same order as the module method.
     */
    public static TagsHeaderModuleProvideTagTransfersDependenciesFactory create(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SettingsLocalSource> settingsProvider, Provider<PlayersInteractor> playersInteractorProvider, Provider<TeamsRepository> teamsInteractorProvider, Provider<ResourceManager> resourceManagerProvider, Provider<TransfersInteractor> transfersInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<LocalStorage> localStorageProvider) {
        return new TagsHeaderModuleProvideTagTransfersDependenciesFactory(module, apiClientProvider, analyticsProvider, settingsProvider, playersInteractorProvider, teamsInteractorProvider, resourceManagerProvider, transfersInteractorProvider, errorHandlerProvider, localStorageProvider);
    }

    /**
     * Direct path for callers that already hold resolved instances. checkNotNullFromProvides turns
     * a null from the module into a NullPointerException, so the returned TagTransfersDependencies
     * is never null.
     */
    public static TagTransfersDependencies provideTagTransfersDependencies(TagsHeaderModule instance, ApiClient apiClient, AnalyticsTracker analytics, SettingsLocalSource settings, PlayersInteractor playersInteractor, TeamsRepository teamsInteractor, ResourceManager resourceManager, TransfersInteractor transfersInteractor, ResultHandler errorHandler, LocalStorage localStorage) {
        return Preconditions.checkNotNullFromProvides(instance.provideTagTransfersDependencies(apiClient, analytics, settings, playersInteractor, teamsInteractor, resourceManager, transfersInteractor, errorHandler, localStorage));
    }
}
