/*
 * Koin modules for comments: a new CommentsPresenter per request, built from the four passed
 * parameters plus two resolved ones, and a data module that includes commentModule.
 */
package kd

import cd.CommentsPresenter
import cd.CommentsView
import etalon.sports.ru.comment.module.commentModule
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.tribuna.com.enums.ObjectType
import org.koin.dsl.module

val commentsModule = module {
    factory { (view: CommentsView, type: ObjectType, id: String, user: UserAuthorizedModel?) ->
        CommentsPresenter(view, type, id, user, get(), get())
    }
}

val commentsDataModule = module {
    includes(commentModule)
}
