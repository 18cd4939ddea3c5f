/*
 * Lists what the match header feature takes from the app graph. The fragment finds the
 * implementation in the application's dependency map under this interface's class. The component
 * reads the API client, resource manager, navigator, matches repository, subscription manager and
 * event mediator from it, and checks each for null.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.MatchInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface MatchHeaderDependencies extends ModuleComponent {
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    UserDataLocalSource getUserRepository();
    MatchInteractor getMatchInteractor();
    /**
     * The component passes this ContentSubscriptionManager as the view model factory's fifth
     * provider.
     */
    ContentSubscriptionManager getFavoritesInteractor();
    TagsRepository getTagsRepository();
    AppNavigator getNavigator();
    EventMediator getEventMediator();
    ResourceManager getResourceManager();
    MatchesRepository getMatchesRepository();
}
