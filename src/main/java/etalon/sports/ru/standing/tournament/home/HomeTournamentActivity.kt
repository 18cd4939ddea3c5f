/*
 * Shows a tournament's standings list and acts as the StandingView that StandingPresenter calls
 * back with progress, results and errors. The tournament id from the intent is stored in
 * preferences, and the presenter loads it at start. Pull-to-refresh and the error view's retry
 * both reload through loadTournament. The presenter is disposed when the activity is destroyed.
 */
package etalon.sports.ru.standing.tournament.home

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.standing.R
import etalon.sports.ru.standing.databinding.ActivityHomeTournamentBinding
import injection.standingModule
import injection.tournamentModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import refresh.PullToRefreshController
import standingfilter.StandingState
import standinglist.StandingAdapter
import standingscreen.StandingPresenter
import standingscreen.StandingView

class HomeTournamentActivity: BaseActivity(), StandingView {

    private val viewBinding by viewBinding(ActivityHomeTournamentBinding::bind, R.id.j)

    /**
     * Backed by preferences, so the id that an intent brings persists between launches; an unset id
     * loads with an empty string.
     */
    private var homeTournamentId: String by preferences().stringPreference(INTENT_KEY_HOME_TOURNAMENT_ID, "")
    /**
     * Read from the intent on first access; null when the extra is absent.
     */
    private val enemyId: String? by lazy { intent.getStringExtra(INTENT_KEY_ENEMY_ID) }
    private val matchId: String? by lazy { intent.getStringExtra(INTENT_KEY_MATCH_ID) }

    private val presenter: StandingPresenter by inject(parameters = { parametersOf(this) })

    /**
     * enemyId is handed to the adapter, and the adapter's callback logs an error-notify event with
     * the given text.
     */
    private val adapter by lazy { StandingAdapter(enemyId) { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(it)) } }

    /**
     * Assigned in onCreate before the first load, so presenter calls to showError find it already
     * set.
     */
    private lateinit var stateController: PullToRefreshController

    override fun getScreenParams() = AnalyticsScreen.MATCH_STANDING.params(matchId ?: "")

    override fun getLayoutId(): Int = R.layout.a

    override fun getModules() = listOf<Module>(standingModule(), tournamentModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewBinding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            refresh.setColorSchemeColors(ContextCompat.getColor(this@HomeTournamentActivity, BaseR.color.i))
            // A manual refresh is tracked and then reloads the same stored tournament.
            refresh.setOnRefreshListener {
                trackEvent(AnalyticsEvent.PTR.params())
                loadTournament()
            }
            rvStanding.layoutManager = LinearLayoutManager(this@HomeTournamentActivity)
            rvStanding.adapter = adapter
            stateController = PullToRefreshController(
                viewState.root,
                ::loadTournament
            ) { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(it)) }
        }

        // Overwrites the stored id only when the extra exists, so a launch without it reloads the
        // last stored tournament.
        intent.getStringExtra(INTENT_KEY_HOME_TOURNAMENT_ID)?.let { homeTournamentId = it }
        loadTournament()
    }

    private fun loadTournament() {
        presenter.loadStanding(homeTournamentId, "")
    }

    override fun showProgress(isLoading: Boolean) {
        // The swipe spinner is always stopped. Loading is shown instead by the progress layout,
        // which swaps visibility with the list.
        viewBinding.refresh.isRefreshing = false
        viewBinding.ltTournamentProgress.root.isVisible = isLoading
        viewBinding.rvStanding.isVisible = !isLoading
    }

    override fun showFilters(results: StandingState?) {
        // A null state clears the list rather than keeping the old rows.
        adapter.setItems(results?.all().orEmpty())
    }

    override fun showError(error: Throwable) = stateController.showError(error)

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        presenter.dispose()
        super.onDestroy()
    }

    companion object {
        private const val INTENT_KEY_HOME_TOURNAMENT_ID = "home_tournament_id"
        private const val INTENT_KEY_ENEMY_ID = "enemy_id"
        private const val INTENT_KEY_MATCH_ID = "match_id"
    }
}
