/*
 * Wires the news screen. The Retrofit APIs, DeepLinkBuilder and AdConfig are single shared
 * instances, ViewTracker is created anew for each request, and NewsViewModel is scoped to its
 * owner. The three presenters receive their view as a parameter at injection. Every get() is
 * resolved from the container by the constructor parameter's type.
 */
package yh

import da.NewsPresenter
import da.NewsView
import etalon.sports.ru.complaint.api.ComplaintApi
import etalon.sports.ru.news.api.NewsApi
import md.ComplaintPresenter
import md.ComplaintView
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pb.DeepLinkBuilder
import pd.AdConfig
import retrofit2.Retrofit
import sd.ViewTracker
import uh.NewsViewModel
import yk.DisplaySettingsPresenter
import yk.DisplaySettingsView

val newsModule = module {
    single { get<Retrofit>().create(NewsApi::class.java) }
    single { get<Retrofit>().create(ComplaintApi::class.java) }
    single { DeepLinkBuilder(get(), get()) }
    single { AdConfig() }
    factory { ViewTracker(get()) }
    viewModel { NewsViewModel(get(), get()) }
    factory { (view: NewsView) -> NewsPresenter(view) }
    factory { (view: ComplaintView) -> ComplaintPresenter(view, get()) }
    factory { (view: DisplaySettingsView) -> DisplaySettingsPresenter(view, get()) }
}
