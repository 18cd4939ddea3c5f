/*
 * Loads the popup list from the repository and hands the entry for the given app key to the view.
 * All subscriptions collect in one CompositeDisposable.
 */
package etalon.sports.ru.experimental.newapp

import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logThrowable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Shows the popup that the remote config's list gives for this app's key. */
internal class NewAppPresenter(private val view: NewAppView, private val repository: NewAppRepository) {

    private val disposables = CompositeDisposable()

    fun loadNewAppInfo(app: String) {
        // The first entry with a matching key wins. When nothing matches, nothing is shown, and a
        // failure is only logged.
        disposables.add(
            repository.getNewAppInfo().applySchedulers().subscribe(
                { items -> items.firstOrNull { it.app == app }?.let { view.showNewAppInfo(it.info) } },
                { it.logThrowable() }
            )
        )
    }

    /**
     * After dispose, the composite also disposes any subscription added later, so loadNewAppInfo
     * then shows nothing.
     */
    fun dispose() = disposables.dispose()
}
