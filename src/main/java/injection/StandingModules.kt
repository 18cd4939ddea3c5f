package injection

import org.koin.dsl.module
import standingmodules.MatchTracker
import standingmodules.NewsTracker
import tournamentmodules.ScreenTracker

/** The standings' presenter, API and repository. */
fun standingModule() = module { includes(MatchTracker.create(), NewsTracker.create()) }

/** A tournament's seasons, of which the standings' presenter takes the current one. */
fun tournamentModule() = ScreenTracker.create()
