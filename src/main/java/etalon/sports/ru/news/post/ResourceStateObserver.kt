/*
 * Drives the news screen from a stream of news resource states. It toggles the progress views,
 * reports each state through onLoadingResult, and binds the mapped news whenever data is present.
 * On success it also starts loading comments and related news.
 */
package etalon.sports.ru.news.post

import databinding.ActivityNewsBinding
import etalon.tribuna.com.db_module.entity.content.NewsEntity
import resource.Resource
import resource.Status

internal class ResourceStateObserver(
    private val binding: ActivityNewsBinding,
    private val activity: NewsActivity,
) : Function1<Resource<NewsEntity>?, Unit> {
    override fun invoke(p1: Resource<NewsEntity>?) {
        // A null emission is skipped entirely, so the progress and refresh indicators stay as they
        // were.
        p1 ?: return
        when (p1.status) {
            Status.SUCCESS -> {
                activity.showProgress(false)
                binding.swipeRefresh.isRefreshing = false
                activity.onLoadingResult(p1, false)
                p1.data?.let { news ->
                    activity.onBindNews(activity.commentsViewModel.mapNews(news as NewsEntity))
                    // Comments and related news are requested only after the news has been bound,
                    // and only when the success carries data.
                    activity.newsViewModel.loadComments()
                    activity.newsViewModel.loadRelatedNews()
                }
            }

            Status.ERROR -> {
                activity.showProgress(false)
                binding.swipeRefresh.isRefreshing = false
                // An error that still carries data is shown like a success, but comments and
                // related news are not loaded, and the early return skips the true flag below.
                p1.data?.let { news ->
                    activity.onLoadingResult(p1, false)
                    activity.onBindNews(activity.commentsViewModel.mapNews(news as NewsEntity))
                    return@invoke
                }
                // Only an error without any data passes true to onLoadingResult.
                activity.onLoadingResult(p1, true)
            }

            // While a user refresh is running, a loading state changes nothing. Otherwise it shows
            // the progress view and reports the state with a false flag.
            Status.LOADING -> {
                // The swipe indicator already shows progress while the user refreshes.
                if (!binding.swipeRefresh.isRefreshing) {
                    activity.showProgress(true)
                    activity.onLoadingResult(p1, false)
                    return
                }
            }

            else -> activity.showProgress(false)
        }
    }
}
