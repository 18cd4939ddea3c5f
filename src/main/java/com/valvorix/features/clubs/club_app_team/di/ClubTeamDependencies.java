/*
 * Lists the five services the club team module takes from outside itself, each a getter with no
 * arguments. From Kotlin, getUserInteractor reads as userInteractor and gives a
 * GetCurrentUserIdInteractor.
 */
package com.valvorix.features.clubs.club_app_team.di;

import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.module_injector.ModuleComponent;

public interface ClubTeamDependencies extends ModuleComponent {
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    AnalyticsTracker getAnalytics();
    GetCurrentUserIdInteractor getUserInteractor();
    MatchesRepository getMatchesRepository();
}
