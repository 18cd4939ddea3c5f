/*
 * Koin module of app-wide singletons, each made once on its first request. One Gson with the
 * custom deserializers feeds both the Retrofit converter and most database converters, so an
 * adapter registered there reaches the REST answers and those converters alike. The Retrofit
 * client also resolves the API root and adds the session token that sign-in stores to every
 * request.
 */
package etalon.sports.ru.base.module

import achievement.AchievementEntity
import bm.BlockBody
import bm.BlockElement
import bm.Tag
import chatevent.ChatEventEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.base.R
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.content.api.news.deserializer.BlockBodyEntityDeserializer
import etalon.sports.ru.content.api.news.deserializer.BlockElementEntityDeserializer
import etalon.sports.ru.content.api.news.deserializer.TagDeserializer
import etalon.sports.ru.chat.data.api.ChatEventEntityDeserializer
import etalon.sports.ru.team.api.deserializer.AchievementEntityDeserializer
import etalon.sports.ru.team.api.deserializer.WinnerDeserializer
import etalon.valvorix.com.db_module.AppDatabase
import etalon.valvorix.com.db_module.converters.ChatListConverter
import etalon.valvorix.com.db_module.converters.ChatMessagesConverters
import etalon.valvorix.com.db_module.converters.CommentChildConverter
import etalon.valvorix.com.db_module.converters.CurrentTournamentsConverter
import etalon.valvorix.com.db_module.converters.EventsConverters
import etalon.valvorix.com.db_module.converters.LastFiveConverter
import etalon.valvorix.com.db_module.converters.LastFiveConverters
import etalon.valvorix.com.db_module.converters.LastMatchesConverter
import etalon.valvorix.com.db_module.converters.LineupPositionLinesConverters
import etalon.valvorix.com.db_module.converters.LineupsConverters
import etalon.valvorix.com.db_module.converters.MatchOddListConverter
import etalon.valvorix.com.db_module.converters.MatchesConverter
import etalon.valvorix.com.db_module.converters.NationalityConverter
import etalon.valvorix.com.db_module.converters.OtherTourMatchConverters
import etalon.valvorix.com.db_module.converters.PlayerCareersConverter
import etalon.valvorix.com.db_module.converters.PlayerSeasonStatConverter
import etalon.valvorix.com.db_module.converters.RefereesConverters
import etalon.valvorix.com.db_module.converters.RosterConverter
import etalon.valvorix.com.db_module.converters.StatByYearTeamConverter
import etalon.valvorix.com.db_module.converters.SummaryStatisticSeasonConverter
import etalon.valvorix.com.db_module.converters.TeamSeasonConverter
import etalon.valvorix.com.db_module.converters.TeamStandingLineConverters
import etalon.valvorix.com.db_module.converters.UserRoleTypeConverter
import etalon.sports.ru.match.api.deserializer.EventEntityDeserializer
import etalon.sports.ru.match.api.deserializer.PenaltyShootoutStatusDeserializer
import etalon.sports.ru.match.api.deserializer.PeriodTypeDeserializer
import entity.RecentEvent
import etalon.sports.ru.user.ui.data.api.UserRecentEventEntityDeserializer
import event.Event
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.talnotix.mu.App
import pd.RemoteConfigRepository
import penalty.PenaltyShootoutStatus
import period.PeriodType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import teammodel.WinnerSide
import vi.MainPreferences

/** The root of the REST API: the host of the `api_url` setting. */
val API_ROOT = named("api_root")

/**
 * What the older screens share: the app's analytics, settings and intents, the REST client and the
 * database.
 */
val baseModule = module {
    // A single, so one Analytics instance and its reported log serve the whole process.
    single {
        val dependencies = androidContext().findFeatureDependencies(CommonMainDependencies::class.java)
        Analytics(dependencies.getAnalyticsComponent().tracker)
    }
    // The one MainPreferences through which sign-in and the REST client both read the session key.
    single { MainPreferences(androidContext()) }
    single { MatchIntentFactory(androidContext()) }
    // Casts the context to App, so androidContext must be the app's own Application class, or this
    // throws ClassCastException.
    single { RemoteConfigRepository((androidContext() as App).appServices.get().configRepository) }
    // toHttpUrl throws IllegalArgumentException unless the setting is an http or https URL.
    // resolve("/") drops the path, query and fragment, keeping the scheme, host and port with the
    // trailing slash that Retrofit's baseUrl requires.
    single(API_ROOT) { androidContext().getString(R.string.api_url).toHttpUrl().resolve("/").toString() }
    // The screens register the deserializers of their answers here.
    single {
        // registerTypeAdapter binds each deserializer to exactly that class, not its subclasses,
        // which would need registerTypeHierarchyAdapter.
        GsonBuilder()
            .registerTypeAdapter(AchievementEntity::class.java, AchievementEntityDeserializer())
            .registerTypeAdapter(WinnerSide::class.java, WinnerDeserializer())
            .registerTypeAdapter(Event::class.java, EventEntityDeserializer())
            .registerTypeAdapter(PenaltyShootoutStatus::class.java, PenaltyShootoutStatusDeserializer())
            .registerTypeAdapter(PeriodType::class.java, PeriodTypeDeserializer())
            .registerTypeAdapter(BlockBody::class.java, BlockBodyEntityDeserializer())
            .registerTypeAdapter(BlockElement::class.java, BlockElementEntityDeserializer())
            .registerTypeAdapter(Tag::class.java, TagDeserializer())
            .registerTypeAdapter(ChatEventEntity::class.java, ChatEventEntityDeserializer())
            .registerTypeAdapter(RecentEvent::class.java, UserRecentEventEntityDeserializer())
            .create()
    }
    // Each call carries the session token that sign-in keeps, as the user it acts for.
    single {
        // A delegated local's getter runs on every access, so the header uses the preference as
        // read when each request goes out, not when the client was built.
        val session by get<MainPreferences>().stringPreference("session_token", "")
        Retrofit.Builder()
            .baseUrl(get<String>(API_ROOT))
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("X-Auth-Token", session).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }
    // The database of the screens' saved data, with the converters its DAOs need.
    single {
        // Taken once so that all converters share it; CommentChildConverter alone is built without
        // Gson.
        val gson = get<Gson>()
        // Koin singles are created on first get, so the database is created only when something
        // first asks for it.
        AppDatabase.create(
            androidContext(),
            ChatListConverter(gson), UserRoleTypeConverter(gson), MatchOddListConverter(gson),
            ChatMessagesConverters(gson), EventsConverters(gson), LineupPositionLinesConverters(gson),
            LineupsConverters(gson), MatchesConverter(gson), OtherTourMatchConverters(gson),
            RefereesConverters(gson), SummaryStatisticSeasonConverter(gson), TeamSeasonConverter(gson),
            CommentChildConverter(), TeamStandingLineConverters(gson), LastFiveConverter(gson),
            CurrentTournamentsConverter(gson), RosterConverter(gson), LastFiveConverters(gson),
            LastMatchesConverter(gson), NationalityConverter(gson), PlayerCareersConverter(gson),
            PlayerSeasonStatConverter(gson), StatByYearTeamConverter(gson)
        )
    }
}
