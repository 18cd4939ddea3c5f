/*
 * Registers Koin definitions: presenters built fresh on each request from runtime parameters, and
 * the Retrofit APIs created once.
 */
package etalon.sports.ru.feed.module

import etalon.sports.ru.complaint.ComplaintPresenter
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.api.ComplaintApi
import etalon.sports.ru.feed.FeedPresenter
import etalon.sports.ru.feed.FeedView
import etalon.sports.ru.feed.api.FeedApi
import org.koin.dsl.module
import retrofit2.Retrofit

val feedModule = module {
    // Callers pass startTime, pageSize and view in this order, and FeedApi and MainPreferences
    // come from the graph.
    factory { (startTime: Long, pageSize: Int, view: FeedView) -> FeedPresenter(startTime, pageSize, view, get(), get()) }
    factory { (view: ComplaintView) -> ComplaintPresenter(view, get()) }
}

val feedRepositoryModule = module {
    // One FeedApi for the app, made from the shared Retrofit.
    single { get<Retrofit>().create(FeedApi::class.java) }
    single { get<Retrofit>().create(ComplaintApi::class.java) }
}

val feedMatchModule = module { }
