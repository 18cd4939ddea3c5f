/*
 * Builds ProfileSettingsViewModel for the ViewModelProvider machinery from thirteen injected
 * Providers. Each Provider is held unresolved and asked for its instance only inside create, so
 * dependencies are obtained when a view model is requested rather than when the factory is
 * constructed. create accepts just the one view model class and fails for any other.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.auth.notification.AuthorizedStatusInteractor
import com.valvorix.common.common_utils.language.LanguagesProvider
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.DeleteAccountInteractor
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.ProfileSettingsStateReducer
import javax.inject.Provider

/**
 * Every field is a Provider so that building the factory resolves nothing; each dependency is
 * fetched by calling get() during create.
 */
class ProfileSettingsViewModelFactory(
    private val settingsInteractor: Provider<SettingsInteractor>,
    private val analyticsInteractor: Provider<AnalyticsInteractor>,
    private val appNavigator: Provider<AppNavigator>,
    private val stateReducer: Provider<ProfileSettingsStateReducer>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val settingsLocalSource: Provider<SettingsLocalSource>,
    private val authorizedStatusInteractor: Provider<AuthorizedStatusInteractor>,
    private val deleteAccountInteractor: Provider<DeleteAccountInteractor>,
    private val authInteractor: Provider<AuthInteractor>,
    private val hasUserActiveAnySubscriptionInteractor: Provider<HasActiveSubscriptionInteractor>,
    private val getSubscriptionSettingsVariantInteractor: Provider<GetSubscriptionSettingsVariantInteractor>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val languagesProvider: Provider<LanguagesProvider>,
) : ViewModelProvider.Factory {

    /**
     * Calls get() on every Provider and hands the results to the view model constructor by
     * position, so the argument order must match that constructor's parameter order. The two
     * subscription interactors are passed in the reverse of their field order here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other modelClass makes require throw IllegalArgumentException before any Provider is
        // touched.
        require(modelClass == ProfileSettingsViewModel::class.java)
        // The unchecked cast to T holds because the require above has already matched modelClass
        // to ProfileSettingsViewModel.
        @Suppress("UNCHECKED_CAST")
        return ProfileSettingsViewModel(
            settingsInteractor.get(),
            analyticsInteractor.get(),
            appNavigator.get(),
            stateReducer.get(),
            userDataLocalSource.get(),
            settingsLocalSource.get(),
            authorizedStatusInteractor.get(),
            deleteAccountInteractor.get(),
            authInteractor.get(),
            getSubscriptionSettingsVariantInteractor.get(),
            hasUserActiveAnySubscriptionInteractor.get(),
            getCurrentUserIdInteractor.get(),
            languagesProvider.get()
        ) as T
    }
}
