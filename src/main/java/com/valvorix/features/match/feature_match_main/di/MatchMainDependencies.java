/*
 * Lists what the outside must supply to build the match main component. DaggerMatchMainComponent
 * reads six getters through its nested providers and reads getResourceManager directly at
 * injection. A null from any getter throws NullPointerException when that getter is read.
 */
package com.valvorix.features.match.feature_match_main.di;

import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.module_injector.ModuleComponent;

public interface MatchMainDependencies extends ModuleComponent {
    ChatsBusinessLogic getChatsBusinessLogic();

    GetUnreadDiscussionsCountInteractor getDiscussionsBusinessLogic();

    EventMediator getEventMediator();

    AppNavigator getNavigationApi();

    ResourceManager getResourceManager();

    ScreensCounter getScreensCounter();

    GetCurrentUserIdInteractor getUserBusinessLogic();
}
