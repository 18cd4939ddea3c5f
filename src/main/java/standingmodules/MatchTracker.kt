/*
 * Registers a Koin factory that builds a StandingPresenter for each view it is given, with both
 * repositories taken from the container.
 */
package standingmodules

import org.koin.dsl.module
import standingscreen.StandingPresenter
import standingscreen.StandingView

/** The standings' presenter. */
object MatchTracker {
    fun create() = module {
        factory { (view: StandingView) -> StandingPresenter(view, get(), get()) }
    }
}
