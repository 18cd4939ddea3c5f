/*
 * Gives every auth form one shared flow. A subclass calls submit with a request and a success
 * action, and the Orbit container's AuthFormState tells the screen whether a request runs and what
 * last failed. Context.authComponent builds each form fragment's AuthComponent from the app's
 * feature dependencies.
 */
package com.valvorix.core.core_auth.presentation.screen

import android.content.Context
import androidx.lifecycle.ViewModel
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_auth.di.AuthComponent
import com.valvorix.core.core_auth.di.AuthDependencies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * A sign-in form: whether its request runs, and the error of the last one.
 */
data class AuthFormState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)

/**
 * The view model of a sign-in form: sends one request at a time and shows its failure.
 */
abstract class AuthFormViewModel : ViewModel(), ContainerHost<AuthFormState, Nothing> {
    override val container = container<AuthFormState, Nothing>(AuthFormState())

    /**
     * Runs [request]; a failure is shown, a success is handed to [onSuccess] on the main thread,
     * where the app's navigation runs.
     */
    protected fun <T : Any> submit(request: suspend () -> OperationResult<T>, onSuccess: (T) -> Unit) = intent {
        // Replacing the whole state clears the previous error while the new request runs.
        reduce { AuthFormState(isLoading = true) }
        request()
            .onSuccessSuspend { value ->
                withContext(Dispatchers.Main) { onSuccess(value) }
                // Loading is cleared only after onSuccess has returned, so the form stays busy
                // while navigation runs.
                reduce { AuthFormState() }
            }
            .onErrorSuspend { error -> reduce { AuthFormState(error = error) } }
    }
}

/**
 * The auth feature's component, from the dependencies that the app keeps for it.
 */
internal fun Context.authComponent(): AuthComponent = AuthComponent(findFeatureDependencies(AuthDependencies::class.java))
