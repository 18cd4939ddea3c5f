/*
 * Lists the sixteen outside objects the match-center component needs, each as a no-argument
 * getter. The component wraps each getter in its own Provider, which calls it on every get and
 * throws NullPointerException if it returns null. An implementation is passed to
 * MatchCenterComponent.Builder.setDependencies, which rejects a null argument.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.domain.FavoriteMatchesLocalDataSource;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_network.source.MatchCenterNetworkSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public abstract interface MatchCenterDependencies extends ModuleComponent {
  /**
   * Read through MatchesInteractorProvider, which feeds the all-matches and live presenters.
   */
  public abstract RemoveFavoriteMatchesInfoInteractor getMatchesInteractor();

  public abstract GetFavoriteMatchesInfoInteractor getMatchesUseCase();

  /**
   * Reaches only the repository factory, through DatabaseProvider.
   */
  public abstract FavoriteMatchesLocalDataSource getDatabaseRepository();

  /**
   * Needed only by the all-matches presenter.
   */
  public abstract GetTeaserAdInteractor getAdsInteractor();

  /**
   * Together with the result handler, main settings and database getters, this feeds the single
   * shared repository provider.
   */
  public abstract MatchCenterNetworkSource getNetworkSource();

  public abstract ResultHandler getResultHandler();

  /**
   * Read on every get of its provider, by all three presenter factories.
   */
  public abstract AppNavigator getNavigator();

  public abstract ResourceManager getResourceManager();

  public abstract SettingsLocalSource getMainSettings();

  public abstract EventMediator getEventMediator();

  /**
   * Consumed only by the analytics interactor factory, not by the presenters directly.
   */
  public abstract AnalyticsTracker getAnalytics();

  public abstract UserDataLocalSource getUserSettings();

  /**
   * The only getter used by fragment injection alone and by no factory; it is read lazily.
   */
  public abstract ScreensCounter getScreensCounter();

  public abstract ContentSubscriptionManager getContentSubscriptions();

  public abstract SaveFavoriteMatchesInfoInteractor getMatchesSource();

  /**
   * Read only by the main screen's presenter factory.
   */
  public abstract GetUnreadDiscussionsCountInteractor getDiscussions();
}
