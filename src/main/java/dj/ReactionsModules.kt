/*
 * Declares the reaction POST and splits its Koin wiring in two. One module builds a presenter for
 * each view passed as a parameter; the other holds a single Retrofit-created ReactionApi.
 */
package dj

import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import yi.ReactionPresenter
import yi.ReactionView

interface ReactionApi {
    /** objectType, objectId, reaction (like, dislike, none); answers the object's new count. */
    @POST("reactions")
    suspend fun react(@Body body: Map<String, String>): Map<String, Double>
}

val reactionsModule = module {
    factory { (view: ReactionView) -> ReactionPresenter(view, get()) }
}

val reactionsDataModule = module {
    single { get<Retrofit>().create(ReactionApi::class.java) }
}
