/*
 * Asks the view to track itself on every resume; after detach, resume does nothing.
 */
package tracking

interface TrackingView {
    fun trackScreenView()
}

/** Reports the screen's view each time it shows, until detached. */
class TrackingPresenter(private var view: TrackingView?) {

    fun resume() {
        view?.trackScreenView()
    }

    fun detach() {
        view = null
    }
}
