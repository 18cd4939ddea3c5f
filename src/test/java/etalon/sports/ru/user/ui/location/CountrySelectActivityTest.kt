/*
 * A Robolectric test of CountrySelectActivity against the class-wide StubServer, which Koin is
 * pointed at before each test. It waits for the country list to load, types a query into the
 * toolbar's SearchView, waits for the list to shrink to one row and taps it. Then it checks the
 * result code and the CountryModel the activity sets as its result.
 */
package etalon.sports.ru.user.ui.location

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.ui.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.talnotix.mu.idleUntil

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountrySelectActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    @Test
    fun aSearchedCountryIsPicked() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CountrySelectActivity::class.java)
        val activity = Robolectric.buildActivity(CountrySelectActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.countryRecyclerView)
        // More than one row means the full list has loaded, so the later one-row wait really
        // reflects the search.
        idleUntil { list.childCount > 1 }
        activity.search("scot")
        idleUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val result = shadowOf(activity)
        // The shadow records the code and intent passed to setResult, even after the activity
        // finishes.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("Scotland", result.resultIntent.getParcelableExtra<CountryModel>(CountrySelectActivity.COUNTRY)?.name)
    }

    private fun CountrySelectActivity.search(query: String) {
        val menu = findViewById<Toolbar>(R.id.toolbar).menu
        (menu.findItem(R.id.activity_country_select_search).actionView as androidx.appcompat.widget.SearchView).setQuery(query, false)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
