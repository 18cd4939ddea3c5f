/*
 * Holds the edit form's state and uses ProfileInteractor to load and save one user's profile. On
 * creation the container runs load, which fills both the typed fields and their saved copies.
 * Edits change only the typed fields, and isChanged compares them, trimmed, against the saved
 * copies. onSaveClick validates, sends trimmed values and adopts the server's reply as both typed
 * and saved values, so after a successful save nothing counts as changed.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.user.domain.ProfileInteractor
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * Set only by onSaveClick and cleared by the next name edit.
 */
enum class NameError { EMPTY, TOO_LONG }

/**
 * The fields as typed; savedName and savedBio are the values on the server.
 */
data class ProfileEditState(
    val isLoading: Boolean = true,
    val loadError: Throwable? = null,
    val name: String = "",
    val bio: String = "",
    val savedName: String = "",
    val savedBio: String = "",
    val nameError: NameError? = null,
    val isSaving: Boolean = false,
    val isSaved: Boolean = false,
    val saveError: Throwable? = null,
) {
    /**
     * Compares trimmed text, so adding outer spaces is not a change: saved "Ann" with typed "Ann "
     * gives false.
     */
    val isChanged: Boolean get() = name.trim() != savedName || bio.trim() != savedBio
}

/**
 * Edits the user's name and bio. A blank name or one over [NAME_MAX_LENGTH] characters is not
 * sent; nothing is sent when no field differs from the saved profile.
 */
class ProfileEditViewModel(
    private val userId: String,
    private val profileInteractor: ProfileInteractor,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<ProfileEditState, Nothing> {

    override val container = container<ProfileEditState, Nothing>(ProfileEditState(), onCreate = { load() })

    fun load() = intent {
        // A fresh default state discards unsaved edits and earlier errors and sets isLoading, so a
        // retry shows the spinner.
        reduce { ProfileEditState() }
        profileInteractor.getProfile(userId)
            .onSuccessSuspend { profile ->
                val bio = profile.bio.orEmpty()
                // A null bio becomes an empty string in both copies, so an untouched empty field
                // does not count as changed.
                reduce { ProfileEditState(isLoading = false, name = profile.name, bio = bio, savedName = profile.name, savedBio = bio) }
            }
            .onErrorSuspend { error -> reduce { state.copy(isLoading = false, loadError = error) } }
    }

    fun onNameChange(name: String) = intent { reduce { state.copy(name = name, nameError = null, isSaved = false) } }

    fun onBioChange(bio: String) = intent { reduce { state.copy(bio = bio, isSaved = false) } }

    fun onSaveClick() = intent {
        // Trimmed before the checks, so a name made only of spaces counts as empty and "  Ann  "
        // is measured as 3 characters.
        val name = state.name.trim()
        val nameError = when {
            name.isEmpty() -> NameError.EMPTY
            name.length > NAME_MAX_LENGTH -> NameError.TOO_LONG
            else -> null
        }
        if (nameError != null) {
            reduce { state.copy(nameError = nameError) }
            return@intent
        }
        // Validation runs first, so an invalid name shows its error even when isChanged is false.
        if (!state.isChanged) return@intent
        // Clearing saveError here removes the previous failure message while the new request runs.
        reduce { state.copy(isSaving = true, saveError = null) }
        profileInteractor.updateProfile(userId, name, state.bio.trim())
            .onSuccessSuspend { profile ->
                val bio = profile.bio.orEmpty()
                // Server values replace both typed and saved fields, so the form shows exactly
                // what was stored and isChanged becomes false.
                reduce { state.copy(isSaving = false, isSaved = true, name = profile.name, bio = bio, savedName = profile.name, savedBio = bio) }
            }
            .onErrorSuspend { error -> reduce { state.copy(isSaving = false, saveError = error) } }
    }

    fun goBack() = navigator.goBack()

    companion object {
        const val NAME_MAX_LENGTH = 30
    }
}
