/*
 * Koin module giving a new FavoritesViewModel per request, built with the passed LikeHandler.
 */
package likesdi

import likes.FavoritesViewModel
import likes.LikeHandler
import org.koin.dsl.module

val likesModule = module {
    factory { (handler: LikeHandler) -> FavoritesViewModel(handler, get()) }
}
