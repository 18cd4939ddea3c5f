/*
 * The country list is loaded on the first search, and that one result is kept and filtered in
 * memory for every later search. All work runs on a MainScope, so view calls happen on the main
 * thread and stop after detachView.
 */
package etalon.sports.ru.user.ui.location

import etalon.sports.ru.extension.logThrowable
import etalon.sports.ru.user.UserRepository
import etalon.sports.ru.user.domain.model.CountryModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The countries, loaded once, with [current] (an `iso2`) marked; a search keeps those whose name holds the query. */
class CountrySelectPresenter(
    private val current: String?,
    private val view: CountrySelectView,
    private val repository: UserRepository
) {
    private val scope = MainScope()
    /**
     * Being LAZY, nothing is requested until the first await; a failed load is kept, and every
     * later await rethrows it.
     */
    private val countries = scope.async(start = CoroutineStart.LAZY) {
        repository.countries().onEach { it.selected = it.iso2 == current }
    }

    fun search(query: String) {
        scope.launch {
            // This is true only while the first load is still pending.
            view.showLoading(!countries.isCompleted)
            try {
                // Example: " fra " is trimmed to "fra" and matches "France"; an empty query
                // matches every country.
                view.showCountries(countries.await().filter { it.name.contains(query.trim(), ignoreCase = true) })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.logThrowable()
            }
            view.showLoading(false)
        }
    }

    fun onCountrySelected(country: CountryModel) = view.returnCountry(country)

    /** No result reaches the view after this. */
    fun detachView() = scope.cancel()
}
