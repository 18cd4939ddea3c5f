/*
 * Runs post deletion and reports its progress as a Resource through one LiveData that the screen
 * observes.
 */
package etalon.sports.ru.blogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import etalon.sports.ru.Resource
import etalon.sports.ru.Status
import etalon.sports.ru.feed.api.FeedApi
import kotlinx.coroutines.launch
import models.DeletedPost

/** Deletes the user's own posts. */
class BlogsViewModel(private val api: FeedApi) : ViewModel() {
    private val deletePost = MutableLiveData<Resource<DeletedPost>>()
    val deletePostState: LiveData<Resource<DeletedPost>> = deletePost

    fun deletePost(postId: String) {
        // LOADING is set at once on the calling thread, which must be the main thread, since this
        // assigns value directly.
        deletePost.value = Resource(Status.LOADING, null, null)
        viewModelScope.launch {
            // Any exception becomes ERROR with the throwable, so a failed delete still ends the
            // loading state.
            deletePost.value = try {
                Resource(Status.SUCCESS, api.deletePost(postId), null)
            } catch (e: Exception) {
                Resource(Status.ERROR, null, e)
            }
        }
    }
}
