/*
 * Lets the user pick a country from a searchable list and hands the choice back to the calling
 * screen as an activity result. The presenter is built with the country string from the launching
 * intent and with this activity as its view. It drives the screen through showLoading,
 * showCountries and returnCountry. Search box edits and submits, plus one empty search in
 * onCreate, all go to presenter.search. Row taps in the adapter go to presenter.onCountrySelected.
 */
package etalon.sports.ru.user.ui.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.module.userDataModule
import etalon.sports.ru.user.module.userDomainModule
import etalon.sports.ru.user.module.userModule
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.databinding.ActivityCountrySelectBinding
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class CountrySelectActivity :
        BaseActivity(),
        CountrySelectView {

    // The presenter gets the preselected country from the intent and this screen as its view.
    private val presenter: CountrySelectPresenter by inject {
        parametersOf(intent?.getStringExtra(CURRENT_COUNTRY), this)
    }

    private val viewBinding: ActivityCountrySelectBinding by viewBinding(
            ActivityCountrySelectBinding::bind,
            R.id.activity_country_select_root
    )

    /**
     * Row taps go straight to the presenter, so the activity never decides itself which country
     * was chosen.
     */
    private val countryAdapter =
            CountryAdapter { presenter.onCountrySelected(it) }

    override fun getModules(): List<Module> = listOf(
                userModule,
                userDataModule,
                userDomainModule
        )

    override fun getLayoutId(): Int = R.layout.activity_country_select

    override fun getScreenParams(): Map<String, Any> = AnalyticsScreen.COUNTRY_LIST.params()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressed() }

            countryRecyclerView.adapter = countryAdapter
        }
        // An empty query fills the list before the user has typed anything.
        presenter.search("")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.country_select_menu, menu)
        val item = menu.findItem(R.id.activity_country_select_search)
        val view = item.actionView as SearchView
        view.run {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // After a submit the search view is iconified and collapsed, but the query is
                    // still sent to the presenter.
                    if (!view.isIconified) {
                        view.setIconified(true)
                    }
                    item.collapseActionView()
                    presenter.search(query)
                    // Returning false leaves SearchView to run its default submit handling.
                    return false
                }

                override fun onQueryTextChange(s: String): Boolean {
                    // Each text change starts a new search, since nothing here delays or merges
                    // keystrokes.
                    presenter.search(s)
                    return false
                }
            })
        }
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    fun sendAnalytics(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    override fun showLoading(isLoading: Boolean) {
        with(viewBinding) {
            progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun showCountries(countries: List<CountryModel>) {
        countryAdapter.setItems(countries)
    }

    override fun returnCountry(country: CountryModel) {
        // The caller reads the chosen model under COUNTRY, so CountryModel has to be a type that
        // putExtra accepts, such as Parcelable or Serializable.
        setResult(Activity.RESULT_OK, Intent().putExtra(COUNTRY, country))
        finish()
    }

    companion object {
        private const val CURRENT_COUNTRY = "current_country"
        const val COUNTRY = "country"
    }
}
