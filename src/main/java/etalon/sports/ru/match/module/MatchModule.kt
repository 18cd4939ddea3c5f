/*
 * Declares the Koin bindings for the match screens: one MatchApi built from the shared Retrofit,
 * one MatchRepository for the whole app, and a new presenter for each view, with the view passed
 * as a parameter and the repository taken from the graph.
 */
package etalon.sports.ru.match.module

import etalon.sports.ru.match.MatchListView
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.api.MatchApi
import etalon.sports.ru.match.item.MatchTabView
import etalon.sports.ru.match.item.lineup.LineupPresenter
import etalon.sports.ru.match.item.summary.SummaryPresenter
import etalon.sports.ru.match.repository.MatchRepository
import etalon.valvorix.com.db_module.entity.match.lineup.LineupMatchEntity
import etalon.valvorix.com.db_module.entity.match.summary.SummaryMatchDataEntity
import org.koin.dsl.module
import retrofit2.Retrofit

val matchNetworkModule = module {
    single { get<Retrofit>().create(MatchApi::class.java) }
}

/** The match's repository over the REST API and the database (the base module's) that keeps what it loads. */
val matchDataModule = module {
    single { MatchRepository(get(), get()) }
}

val matchPresentationModule = module {
    // The view arrives as an injection parameter, for example parametersOf(this) in a fragment.
    factory { (view: MatchListView) -> MatchPresenter(view, get()) }
    factory { (view: MatchTabView<LineupMatchEntity>) -> LineupPresenter(view, get()) }
}

val summaryModule = module {
    factory { (view: MatchTabView<SummaryMatchDataEntity>) -> SummaryPresenter(view, get()) }
}
