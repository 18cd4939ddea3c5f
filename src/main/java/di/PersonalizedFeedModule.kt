/*
 * Koin bindings: one shared Retrofit-created API, and a new presenter per view parameter, with its
 * other two arguments resolved by type.
 */
package di

import org.koin.dsl.module
import personalization.PersonalizedFeedApi
import personalization.PersonalizedFeedPresenter
import personalization.PersonalizedFeedView
import retrofit2.Retrofit

val personalizedFeedModule = module {
    single { get<Retrofit>().create(PersonalizedFeedApi::class.java) }
    factory { (view: PersonalizedFeedView) -> PersonalizedFeedPresenter(view, get(), get()) }
}
