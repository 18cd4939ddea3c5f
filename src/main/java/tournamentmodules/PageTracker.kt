/*
 * Registers a Koin factory that builds a TournamentPresenter for each view, with its
 * SeasonRepository taken from the container.
 */
package tournamentmodules

import org.koin.dsl.module
import tournamentscreen.TournamentPresenter
import tournamentscreen.TournamentView

/** The tournament screen's presenter. */
object PageTracker {
    fun create() = module {
        factory { (view: TournamentView) -> TournamentPresenter(view, get()) }
    }
}
