package etalon.sports.ru.match.module

import org.koin.dsl.module

/** The live updates of the feed's match; the stand-in sends none. */
val matchSubscriptionModule = module { }
