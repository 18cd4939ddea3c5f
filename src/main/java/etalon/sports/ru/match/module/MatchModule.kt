package etalon.sports.ru.match.module

import com.google.gson.Gson
import etalon.sports.ru.match.MatchListView
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.api.MatchApi
import etalon.sports.ru.match.item.MatchTabView
import etalon.sports.ru.match.item.lineup.LineupPresenter
import etalon.sports.ru.match.item.summary.SummaryPresenter
import etalon.sports.ru.match.repository.MatchRepository
import etalon.valvorix.com.db_module.AppDatabase
import etalon.valvorix.com.db_module.converters.ChatListConverter
import etalon.valvorix.com.db_module.converters.ChatMessagesConverters
import etalon.valvorix.com.db_module.converters.CommentChildConverter
import etalon.valvorix.com.db_module.converters.CurrentTournamentsConverter
import etalon.valvorix.com.db_module.converters.EventsConverters
import etalon.valvorix.com.db_module.converters.LastFiveConverter
import etalon.valvorix.com.db_module.converters.LastFiveConverters
import etalon.valvorix.com.db_module.converters.LineupPositionLinesConverters
import etalon.valvorix.com.db_module.converters.LineupsConverters
import etalon.valvorix.com.db_module.converters.MatchOddListConverter
import etalon.valvorix.com.db_module.converters.MatchesConverter
import etalon.valvorix.com.db_module.converters.OtherTourMatchConverters
import etalon.valvorix.com.db_module.converters.RefereesConverters
import etalon.valvorix.com.db_module.converters.RosterConverter
import etalon.valvorix.com.db_module.converters.SummaryStatisticSeasonConverter
import etalon.valvorix.com.db_module.converters.TeamSeasonConverter
import etalon.valvorix.com.db_module.converters.TeamStandingLineConverters
import etalon.valvorix.com.db_module.converters.UserRoleTypeConverter
import etalon.valvorix.com.db_module.entity.match.lineup.LineupMatchEntity
import etalon.valvorix.com.db_module.entity.match.summary.SummaryMatchDataEntity
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

val matchNetworkModule = module {
    single { get<Retrofit>().create(MatchApi::class.java) }
}

/** The match's repository over the REST API and the database that keeps what it loads. */
val matchDataModule = module {
    single {
        val gson = get<Gson>()
        AppDatabase.create(
            androidContext(), ChatListConverter(gson), UserRoleTypeConverter(gson), MatchOddListConverter(gson),
            ChatMessagesConverters(gson), EventsConverters(gson), LineupPositionLinesConverters(gson), LineupsConverters(gson),
            MatchesConverter(gson), OtherTourMatchConverters(gson), RefereesConverters(gson), SummaryStatisticSeasonConverter(gson),
            TeamSeasonConverter(gson), CommentChildConverter(), TeamStandingLineConverters(gson), LastFiveConverter(gson),
            CurrentTournamentsConverter(gson), RosterConverter(gson), LastFiveConverters(gson)
        )
    }
    single { MatchRepository(get(), get()) }
}

val matchPresentationModule = module {
    factory { (view: MatchListView) -> MatchPresenter(view, get()) }
    factory { (view: MatchTabView<LineupMatchEntity>) -> LineupPresenter(view, get()) }
}

val summaryModule = module {
    factory { (view: MatchTabView<SummaryMatchDataEntity>) -> SummaryPresenter(view, get()) }
}
