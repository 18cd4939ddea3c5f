package etalon.sports.ru.betting.module

import org.koin.dsl.module

/** What the betting feature gives the screens that load it; nothing of it is in the build yet. */
val bettingModule = module { }
