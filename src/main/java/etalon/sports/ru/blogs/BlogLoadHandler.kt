/*
 * Drives the activity's progress indicator, pull-to-refresh and blog view from each blog load
 * resource it receives. LOADING shows progress only when no swipe refresh is running. SUCCESS and
 * ERROR both stop the progress indicator and the swipe refresh, then render whatever blog data
 * arrived. A null resource is ignored, and any other status only hides progress.
 */
package etalon.sports.ru.blogs

import bm.BlogEntity
import ca.Resource
import ca.Status
import hc.BlogPostBinding

private class BlogLoadHandler(private val binding: BlogPostBinding, private val activity: BlogPostActivity) :
        (Resource<BlogEntity>?) -> Unit {

    override fun invoke(resource: Resource<BlogEntity>?) {
        if (resource != null) {
            when(resource.status) {
                // Skipping this while swipe refresh is spinning avoids showing two progress
                // indicators at once.
                Status.LOADING -> if (!binding.swipeRefresh.isRefreshing) {
                    activity.showProgress(true)
                    activity.applyBlogState(resource, false)
                }
                Status.SUCCESS -> {
                    activity.showProgress(false)
                    binding.swipeRefresh.isRefreshing = false
                    activity.applyBlogState(resource, false)
                    if (resource.data != null) {
                        activity.showBlog(activity.blogViewModel.mapBlog(resource.data!!))
                        // Comments are reloaded only after a successful load with data; an error
                        // with data does not reload them.
                        activity.commentsController.refreshComments()
                    }
                }

                Status.ERROR -> {
                    activity.showProgress(false)
                    binding.swipeRefresh.isRefreshing = false
                    // On error, data that is still present is rendered with the state flag false;
                    // only when there is no data is true passed.
                    if (resource.data != null) {
                        activity.applyBlogState(resource, false)
                        activity.showBlog(activity.blogViewModel.mapBlog(resource.data!!))
                    } else {
                        activity.applyBlogState(resource, true)
                    }
                }

                else -> {
                    activity.showProgress(false)
                }
            }
        }
    }
}
