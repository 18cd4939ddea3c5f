/*
 * Pure functions that each take the settings state and return a copy with one concern changed; the
 * settings view model calls them inside its reductions, and nothing is stored here.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.state

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionSettingsVariantType

/**
 * The settings screen. userId is null while nobody is signed in; the subscription entry shows when
 * the remote config places it in settings.
 */
data class ProfileSettingsState(
    val userId: String? = null,
    val language: String = "",
    val canChangeLanguage: Boolean = false,
    val showSubscription: Boolean = false,
    val hasActiveSubscription: Boolean = false,
    val isDeleteConfirmShown: Boolean = false,
    val isDeleting: Boolean = false,
    val deleteError: Throwable? = null,
)

class ProfileSettingsStateReducer {
    fun showUser(state: ProfileSettingsState, userId: String?) = state.copy(userId = userId)

    /**
     * The language entry is changeable only when more than one language exists: a count of 1 gives
     * false, 2 gives true.
     */
    fun showLanguage(state: ProfileSettingsState, languageName: String, languagesCount: Int) =
        state.copy(language = languageName, canChangeLanguage = languagesCount > 1)

    fun showSubscription(state: ProfileSettingsState, variant: SubscriptionSettingsVariantType?, hasActiveSubscription: Boolean) =
        state.copy(showSubscription = variant != null, hasActiveSubscription = hasActiveSubscription)

    /**
     * Any earlier deletion error is dropped both when the dialog opens and when it closes.
     */
    fun showDeleteConfirm(state: ProfileSettingsState, shown: Boolean) =
        state.copy(isDeleteConfirmShown = shown, deleteError = null)

    /**
     * The confirmation dialog is hidden while the deletion runs.
     */
    fun showDeleting(state: ProfileSettingsState) = state.copy(isDeleteConfirmShown = false, isDeleting = true)

    fun showDeleteError(state: ProfileSettingsState, error: Throwable) = state.copy(isDeleting = false, deleteError = error)

    fun signedOut(state: ProfileSettingsState) = state.copy(userId = null, isDeleting = false, isDeleteConfirmShown = false)
}
