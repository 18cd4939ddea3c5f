package etalon.sports.ru.user.module

import org.koin.dsl.module

/** What the user feature gives the screens that load it; nothing of it is in the build yet. */
val userModule = module { }
