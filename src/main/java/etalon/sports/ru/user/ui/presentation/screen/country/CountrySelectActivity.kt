/*
 * Shows a searchable list of countries and returns the one the user picks to the calling screen.
 * The presenter is built with the "current_country" extra from the launch intent and with this
 * activity as its view. It calls back through showCountries, setLoading and onCountrySelected.
 * onCreate attaches the adapter before the first search so results have somewhere to go, the
 * menu's search field sends each query to the presenter, and onDestroy disposes the presenter
 * before the activity is torn down.
 */
package etalon.sports.ru.user.ui.presentation.screen.country

import adapter.CountryAdapter
import etalon.sports.ru.analytics.AnalyticsScreen
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import etalon.sports.ru.base.ui.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import countryselect.CountrySelectPresenter
import countryselect.CountrySelectView
import databinding.ActivityCountrySelectBinding
import di.DataModule
import di.DomainModule
import di.NetworkModule
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.ui.R
import injection.CountrySelectModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class CountrySelectActivity : BaseActivity(), CountrySelectView {

    /**
     * The presenter is injected lazily, so the intent is read on first use, after the activity
     * exists. A missing extra gives null.
     */
    private val presenter: CountrySelectPresenter by inject {
        parametersOf(intent?.getStringExtra("current_country"), this)
    }

    private val viewBinding: ActivityCountrySelectBinding by viewBinding(
        ActivityCountrySelectBinding::bind,
        R.id.country_select_container
    )
    /**
     * A row tap only reports the country to the presenter. The presenter decides when to call
     * onCountrySelected.
     */
    private val adapter: CountryAdapter = CountryAdapter { country ->
        presenter.onCountryClick(country)
    }

    override fun showCountries(countries: List<CountryModel>) {
        adapter.setItems(countries)
    }

    override fun getAnalyticsParams(): Map<String, Any> = AnalyticsScreen.COUNTRY_LIST.toMap()

    override fun getDelegates(): List<Module> = listOf(
        DataModule.create(),
        DomainModule.create(),
        NetworkModule.create(),
        CountrySelectModule.create()
    )

    override fun setLoading(loading: Boolean) {
        viewBinding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int = R.layout.activity_country_select

    override fun trackEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getAnalyticsParams())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        viewBinding.recyclerView.adapter = adapter
        // This sends the same empty query the search field sends when it is cleared, so the list
        // is filled before the user types.
        presenter.search("")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_country_select, menu)
        val item: MenuItem = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // On submit the field is iconified and collapsed before the query is sent.
                // Returning false leaves the SearchView's own submit handling in place.
                if (!searchView.isIconified) {
                    searchView.isIconified = true
                }
                item.collapseActionView()
                presenter.search(query)
                return false
            }

            // Every text change sends a new search, and this code does no debouncing.
            override fun onQueryTextChange(newText: String): Boolean {
                presenter.search(newText)
                return false
            }
        })
        return true
    }

    override fun onDestroy() {
        // The presenter is disposed before super.onDestroy, while the view it calls back into
        // still exists.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        prepareOnResume()
        updateOnResume()
    }

    override fun onCountrySelected(country: CountryModel) {
        // The picked country goes back under the "country" extra. This putExtra overload requires
        // CountryModel to be Parcelable or Serializable.
        setResult(RESULT_OK, Intent().putExtra("country", country))
        finish()
    }

    companion object
}
