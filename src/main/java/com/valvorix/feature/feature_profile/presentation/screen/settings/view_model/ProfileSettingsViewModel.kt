/*
 * Drives the settings screen. load() fills the state from the sign-in status, the language
 * settings and the subscription checks, and each click handler logs an analytics event and then
 * navigates or changes the state. Every state change goes through ProfileSettingsStateReducer
 * inside an Orbit intent. Account deletion takes three steps: a click shows the confirmation,
 * confirm marks the deletion as running and calls the interactor, and its result either clears the
 * user from the screen state or keeps the error for display.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.auth.notification.AuthorizedStatusInteractor
import com.valvorix.common.common_utils.language.LanguagesProvider
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.settings.languageName
import com.valvorix.feature.feature_profile.domain.interactor.user.DeleteAccountInteractor
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.ProfileSettingsState
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.ProfileSettingsStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The settings screen: the user's entries (profile, editing, sign-out, account deletion), the
 * content language, notifications, rules, the subscription and the developer settings. Each entry
 * opens its screen through the app's navigator.
 */
class ProfileSettingsViewModel(
    private val settingsInteractor: SettingsInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val appNavigator: AppNavigator,
    private val stateReducer: ProfileSettingsStateReducer,
    private val userDataLocalSource: UserDataLocalSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val authorizedStatusInteractor: AuthorizedStatusInteractor,
    private val deleteAccountInteractor: DeleteAccountInteractor,
    private val authInteractor: AuthInteractor,
    private val getSubscriptionSettingsVariantInteractor: GetSubscriptionSettingsVariantInteractor,
    private val hasUserActiveAnySubscriptionInteractor: HasActiveSubscriptionInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val languagesProvider: LanguagesProvider,
) : ViewModel(), ContainerHost<ProfileSettingsState, Nothing> {

    /**
     * Starts with no user, an empty language name and the subscription entry hidden until load()
     * runs.
     */
    override val container = container<ProfileSettingsState, Nothing>(ProfileSettingsState())

    /**
     * The screen calls this each time it shows, so a language or a sign-in changed elsewhere
     * appears.
     */
    fun load() = intent {
        // The user id is asked for only when authorized; a failed lookup gives null, so the
        // profile entry then leads to the auth screen.
        val userId = if (authorizedStatusInteractor.isAuthorized()) getCurrentUserIdInteractor.execute().getOrNull() else null
        reduce { stateReducer.showUser(state, userId) }
        // The language entry gets the name languageName gives for the saved language, and whether
        // there is more than one language to choose from.
        reduce { stateReducer.showLanguage(state, languageName(settingsInteractor.getLanguage()), languagesProvider.getLanguages().size) }
        val variant = getSubscriptionSettingsVariantInteractor.execute()
        // A failed check counts as no active subscription.
        val hasActiveSubscription = hasUserActiveAnySubscriptionInteractor.execute().getOrNull() ?: false
        reduce { stateReducer.showSubscription(state, variant, hasActiveSubscription) }
    }

    fun onProfileClick() = intent {
        analyticsInteractor.trackSettingsClick("profile")
        // With a user id the profile entry opens the user's settings for that id; with none it
        // opens the auth screen.
        state.userId?.let(appNavigator::openUserSettings) ?: appNavigator.openAuthScreen()
    }

    fun onEditProfileClick() = intent {
        analyticsInteractor.trackSettingsClick("edit_profile")
        // Without a signed-in user this only logs the click and does not navigate.
        state.userId?.let(appNavigator::openFavorites)
    }

    fun onNotificationsClick() = open("notifications") { appNavigator.openPrivacy() }

    fun onLanguageClick() = open("language") { appNavigator.openHelp() }

    fun onRulesClick() = open("rules") { appNavigator.openCalendar() }

    fun onSubscriptionClick() = open("subscription") { appNavigator.openHomeTab() }

    fun onHiddenSettingsClick() = open("hidden_settings") { appNavigator.openCatalog() }

    fun onLogoutClick() = intent {
        analyticsInteractor.trackSettingsClick("logout")
        // The stored user id is overwritten before the screen state drops the user and the delete
        // flags.
        userDataLocalSource.saveUserId("")
        reduce { stateReducer.signedOut(state) }
    }

    fun onDeleteAccountClick() = intent { reduce { stateReducer.showDeleteConfirm(state, true) } }

    fun onDeleteAccountDismiss() = intent { reduce { stateReducer.showDeleteConfirm(state, false) } }

    /**
     * The deletion is logged before it runs, and the state shows it running until the result
     * arrives; success then clears the user from the state, and failure stores the error and stops
     * the running flag.
     */
    fun onDeleteAccountConfirm() = intent {
        analyticsInteractor.trackSettingsClick("delete_account")
        reduce { stateReducer.showDeleting(state) }
        deleteAccountInteractor.execute()
            .onSuccessSuspend { reduce { stateReducer.signedOut(state) } }
            .onErrorSuspend { error -> reduce { stateReducer.showDeleteError(state, error) } }
    }

    fun goBack() = appNavigator.goBack()

    /**
     * Logs the click under item before calling navigate, so every simple entry records its
     * analytics event first.
     */
    private fun open(item: String, navigate: () -> Unit) {
        analyticsInteractor.trackSettingsClick(item)
        navigate()
    }
}
