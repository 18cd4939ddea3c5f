package etalon.sports.ru.base.module

import com.google.gson.GsonBuilder
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.base.R
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.match.api.deserializer.EventEntityDeserializer
import etalon.sports.ru.match.api.deserializer.PenaltyShootoutStatusDeserializer
import etalon.sports.ru.match.api.deserializer.PeriodTypeDeserializer
import event.Event
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import penalty.PenaltyShootoutStatus
import period.PeriodType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vi.MainPreferences

/** The root of the REST API: the host of the `api_url` setting. */
val API_ROOT = named("api_root")

/**
 * What the older screens share: the app's analytics, settings and intents, and the REST client.
 */
val baseModule = module {
    single {
        val dependencies = androidContext().findFeatureDependencies(CommonMainDependencies::class.java)
        Analytics(dependencies.getAnalyticsComponent().tracker)
    }
    single { MainPreferences(androidContext()) }
    single { MatchIntentFactory(androidContext()) }
    single(API_ROOT) { androidContext().getString(R.string.api_url).toHttpUrl().resolve("/").toString() }
    // The screens register the deserializers of their answers here.
    single {
        GsonBuilder()
            .registerTypeAdapter(Event::class.java, EventEntityDeserializer())
            .registerTypeAdapter(PenaltyShootoutStatus::class.java, PenaltyShootoutStatusDeserializer())
            .registerTypeAdapter(PeriodType::class.java, PeriodTypeDeserializer())
            .create()
    }
    single {
        Retrofit.Builder()
            .baseUrl(get<String>(API_ROOT))
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }
}
