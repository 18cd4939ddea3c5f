/*
 * Holds a load's status, data and error, and runs a suspend loader into LiveData from a view
 * model's scope. The LiveData shows LOADING with the previous data first, then SUCCESS with the
 * result, or ERROR with the previous data.
 */
package etalon.sports.ru

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

enum class Status { SUCCESS, ERROR, LOADING, EMPTY }

/**
 * A load's state with the data it has: on error, the data kept from an earlier load, if any.
 */
class Resource<out T>(val status: Status, val data: T?, val error: Throwable?, val params: Map<Any, Any?>? = null)

/** Loads [block] into [data] in this view model's scope: loading, then its result, or its error with the data kept. */
fun <T> ViewModel.load(data: LiveData<Resource<T>>, block: suspend () -> T) {
    /**
     * Throws ClassCastException unless the LiveData is mutable; setting value directly needs the
     * main thread.
     */
    val live = data as MutableLiveData<Resource<T>>
    live.value = Resource(Status.LOADING, live.value?.data, null)
    viewModelScope.launch {
        live.value = try {
            Resource(Status.SUCCESS, block(), null)
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled load, such as when the view model is cleared, posts no
            // ERROR.
            throw e
        } catch (e: Exception) {
            Resource(Status.ERROR, live.value?.data, e)
        }
    }
}
