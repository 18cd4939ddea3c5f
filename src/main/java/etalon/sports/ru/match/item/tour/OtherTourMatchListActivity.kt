/*
 * Shows the matches of another tour for the match whose id arrives in the launch intent. onCreate
 * sets up the toolbar, list, pull-to-refresh and empty-state view, then asks the presenter to
 * load. The presenter answers through the MatchListView callbacks onLoading, onError and
 * showOtherTour. Loaded matches are filtered before reaching the adapter, and tapping one opens
 * the match screen through the injected intent factory. Each analytics event carries this screen's
 * params, which are built from the same match id.
 */
package etalon.sports.ru.match.item.tour

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.ErrorCallback
import design.DesignColors
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.betting.module.bettingModule
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.match.MatchListView
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.TourIds
import etalon.sports.ru.match.TourLayouts
import etalon.sports.ru.match.TourStrings
import etalon.sports.ru.match.databinding.ActivityOtherTourMatchListBinding
import etalon.sports.ru.match.module.matchDataModule
import etalon.sports.ru.match.module.matchNetworkModule
import etalon.sports.ru.match.module.matchPresentationModule
import etalon.sports.ru.user.module.userModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import tourdata.OtherTour
import tourdata.TourMatch
import zeroview.ZeroViewHolder

class OtherTourMatchListActivity : BaseActivity(), MatchListView {

    /**
     * Binds against the view with the root id from TourIds, so that view must exist in the layout
     * returned by getLayoutId.
     */
    private val viewBinding by viewBinding(
        ActivityOtherTourMatchListBinding::bind,
        TourIds.otherTourMatchListRoot
    )

    override fun getLayoutId() = TourLayouts.activityOtherTourMatchList

    override fun getModules(): List<Module> = listOf(
        matchPresentationModule,
        matchDataModule,
        matchNetworkModule,
        userModule,
        bettingModule
    )

    private val intentFactory: MatchIntentFactory by inject()

    /**
     * Passes the activity itself as the injection parameter, so the presenter can call back into
     * this MatchListView.
     */
    private val viewModel: MatchPresenter by inject { parametersOf(this) }
    private val adapter by lazy {
        // A tap first tracks the event with the current screen params and then starts the match
        // screen for the tapped match's id.
        OtherTourMatchAdapter { matchId ->
            onAnalyticsEvent(AnalyticsEvent.TO_MATCH_TOUR.params())

            startActivity(intentFactory.createMatchIntent(matchId))
        }
    }

    private val matchId by lazy {
        // If the extra is absent, the empty string is passed on to both the presenter and the
        // analytics params.
        intent.extras?.getString("match_id") ?: ""
    }

    override fun getScreenParams(): Map<String, Any> {
        return AnalyticsScreen.OTHER_TOUR.params(matchId)
    }

    fun onAnalyticsEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    override fun onLoading(loading: Boolean) {
        // The swipe spinner is stopped on every loading change, so only the progress view reflects
        // the loading flag.
        viewBinding.swipeRefresh.isRefreshing = false
        viewBinding.progress.isVisible = loading
    }

    override fun onError(show: Boolean, throwable: Throwable?) {
        if (show) {
            if (throwable != null) {
                // The same throwable goes through handleError twice. This pass reacts only to
                // connection errors and the next pass reacts only to server errors, so any other
                // error leaves the zero view as it was.
                throwable.handleError(object : ErrorCallback {
                    override fun onConnectionError() {
                        zeroViewHolder.showConnectionError()
                    }

                    override fun onServerError() {}

                    override fun onOtherError() {}
                })
            }

            if (throwable != null) {
                throwable.handleError(object : ErrorCallback {
                    override fun onServerError() {
                        zeroViewHolder.showError(throwable)
                    }

                    override fun onOtherError() {}

                    override fun onConnectionError() {}
                })
            }
        } else zeroViewHolder.hide()
    }

    private fun loadTour() {
        viewModel.loadOtherTour(matchId)
    }

    override fun showOtherTour(otherTour: OtherTour) {
        viewBinding.swipeRefresh.isRefreshing = false
        // The tour number fills the title format, and it may be null when the tour is missing.
        viewBinding.toolbar.title = getString(
            TourStrings.otherTourTitle,
            otherTour.tour?.number
        )

        // A null match list clears the adapter with an empty list rather than leaving the old
        // items.
        adapter.setItems(otherTour.matches?.filter(::notManchesterUnited) ?: emptyList())
    }

    private fun notManchesterUnited(it: TourMatch): Boolean {
        // A match is dropped when either its home or its away team tag id equals this fixed id.
        if (it.homeTeam?.tag?.id == "manchester_united" || it.awayTeam?.tag?.id == "manchester_united")
            return false

        return true
    }

    /**
     * Assigned in onCreate. onError uses it, so no error can be reported before onCreate has run.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewBinding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter

            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    this@OtherTourMatchListActivity,
                    DesignColors.refreshIndicator
                )
            )
            swipeRefresh.setOnRefreshListener {
                onAnalyticsEvent(AnalyticsEvent.PTR.params())
                loadTour()
            }

            // The first callback retries loading, the second one reports the error text
            zeroViewHolder = ZeroViewHolder(viewBinding.zeroView.root, { loadTour() }) { text ->
                onAnalyticsEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(text))
            }

            // Shown up front so the screen shows progress before the presenter's first onLoading
            // call.
            progress.isVisible = true
        }

        loadTour()
    }

    override fun onResume() {
        super.onResume()
        onShowDialogTryMatchSubscription()
    }

    override fun onDestroy() {
        // Releases the presenter before the activity finishes its own teardown.
        viewModel.destroy()
        super.onDestroy()
    }

    companion object
}
