/*
 * Loads a user's profile through ProfileInteractor and marks whether it belongs to the signed-in
 * user by comparing ids with UserDataLocalSource. The container starts in the loading state and
 * loads nothing on its own; the screen calls load on each resume. Navigation calls go straight to
 * AppNavigator.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.user.domain.ProfileInteractor
import com.valvorix.common.common_models.domain.user.UserProfile
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * isOwn: the profile is the signed-in user's, who may edit it.
 */
data class ProfileState(
    val isLoading: Boolean = true,
    val profile: UserProfile? = null,
    val isOwn: Boolean = false,
    val error: Throwable? = null,
)

/**
 * A user's profile, loaded from the server.
 */
class ProfileViewModel(
    private val userId: String,
    private val profileInteractor: ProfileInteractor,
    private val userDataLocalSource: UserDataLocalSource,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<ProfileState, Nothing> {

    override val container = container<ProfileState, Nothing>(ProfileState())

    /**
     * Called each time the screen shows, so changes saved on the edit screen appear.
     */
    fun load() = intent {
        // Only the first load shows the spinner; later loads keep the old profile visible and
        // clear any previous error.
        reduce { state.copy(isLoading = state.profile == null, error = null) }
        profileInteractor.getProfile(userId)
            .onSuccessSuspend { profile ->
                reduce { ProfileState(isLoading = false, profile = profile, isOwn = userId == userDataLocalSource.getUserId()) }
            }
            .onErrorSuspend { error -> reduce { state.copy(isLoading = false, error = error) } }
    }

    fun onEditClick() = navigator.openFavorites(userId)

    fun goBack() = navigator.goBack()
}
