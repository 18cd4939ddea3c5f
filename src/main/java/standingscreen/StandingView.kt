/*
 * The calls StandingPresenter makes on the screen, from its main-thread scope.
 */
package standingscreen

import standingfilter.StandingState

interface StandingView {
    fun showFilters(state: StandingState?)

    fun showProgress(visible: Boolean)

    fun showError(error: Throwable)
}
