/*
 * Reads the current endpoint, the default endpoint and the inspector flag from ApiClient when its
 * container is created, and keeps the typed endpoint in state. Edits only change state; nothing
 * reaches the client until a save passes the check and calls setEndpoint.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import androidx.lifecycle.ViewModel
import com.valvorix.core.core_api.ApiClient
import com.valvorix.core.core_navigation_api.AppNavigator
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * endpoint is the field as typed, empty for the default endpoint.
 */
data class HiddenSettingsState(
    val endpoint: String = "",
    val defaultEndpoint: String = "",
    val isInspectorEnabled: Boolean = false,
    val isEndpointInvalid: Boolean = false,
    val isSaved: Boolean = false,
)

/**
 * Developer settings: the GraphQL endpoint that the app uses from its next start, and whether
 * the network inspector runs.
 */
class HiddenSettingsViewModel(
    private val apiClient: ApiClient,
    private val navigator: AppNavigator,
) : ViewModel(), ContainerHost<HiddenSettingsState, Nothing> {

    override val container = container<HiddenSettingsState, Nothing>(HiddenSettingsState(), onCreate = {
        reduce {
            // The field starts with the client's current endpoint; when that is empty, the
            // fragment shows the default as a placeholder.
            HiddenSettingsState(
                endpoint = apiClient.endpoint(),
                defaultEndpoint = apiClient.defaultEndpointUrl(),
                isInspectorEnabled = apiClient.network().networkInspector().isEnabled,
            )
        }
    })

    fun onEndpointChange(endpoint: String) = intent { reduce { state.copy(endpoint = endpoint, isEndpointInvalid = false, isSaved = false) } }

    /**
     * A blank field goes back to the default endpoint; anything else must be an http(s) URL.
     */
    fun onSaveClick() = intent {
        // Surrounding spaces are dropped before the check and before saving, and the trimmed value
        // replaces the field's text.
        val endpoint = state.endpoint.trim()
        if (endpoint.isNotEmpty() && !endpoint.startsWith("http://") && !endpoint.startsWith("https://")) {
            // The typed text is left as it is, so the user can correct it.
            reduce { state.copy(isEndpointInvalid = true) }
            return@intent
        }
        apiClient.setEndpoint(endpoint)
        reduce { state.copy(endpoint = endpoint, isSaved = true) }
    }

    fun goBack() = navigator.goBack()
}
