/*
 * Provides the comments' Retrofit API as one instance built from the shared Retrofit.
 */
package etalon.sports.ru.comment.module

import etalon.sports.ru.comment.api.CommentApi
import org.koin.dsl.module
import retrofit2.Retrofit

/** The comments' objects; the screens that show comments register theirs here. */
val commentModule = module {
    single { get<Retrofit>().create(CommentApi::class.java) }
}
