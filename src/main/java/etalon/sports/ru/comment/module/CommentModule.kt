package etalon.sports.ru.comment.module

import org.koin.dsl.module

/** The comments' objects; the screens that show comments register theirs here. */
val commentModule = module { }
