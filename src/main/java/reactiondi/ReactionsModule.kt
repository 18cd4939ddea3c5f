/*
 * Creates a ReactionService for each handler parameter, and creates FeedApi once from the shared
 * Retrofit.
 */
package reactiondi

import feedapi.FeedApi
import org.koin.dsl.module
import reactions.ReactionHandler
import reactions.ReactionService
import retrofit2.Retrofit

val reactionsModule = module {
    factory { (handler: ReactionHandler) -> ReactionService(handler, get()) }
}

val reactionsDataModule = module {
    single { get<Retrofit>().create(FeedApi::class.java) }
}
