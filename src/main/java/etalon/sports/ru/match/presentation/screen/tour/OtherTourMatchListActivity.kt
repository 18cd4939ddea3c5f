/*
 * Shows the match list of another tour for the match id passed in the launching intent. onCreate
 * wires the toolbar, list, pull-to-refresh and zero view, shows the progress bar and starts a
 * load. The injected loader gets this activity as its parameter, and results come back through the
 * MatchListScreen callbacks setLoading, showOtherTour and onLoadResult. Tapping a match logs an
 * analytics event and opens that match's screen. Retry and error states go through the zero-view
 * controller.
 */
package etalon.sports.ru.match.presentation.screen.tour

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ActivityOtherTourMatchListBinding
import ff.handleError
import im.OtherTour
import im.OtherTourMatch
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import etalon.sports.ru.base.ui.BaseActivity
import pb.DeepLinkBuilder
import sl.PullToRefreshController
import wg.OtherTourMatchAdapter
import xf.MatchLoader
import ye.ErrorHandler
import zg.MatchListScreen

class OtherTourMatchListActivity : BaseActivity(), MatchListScreen {
  private val viewBinding by viewBinding(ActivityOtherTourMatchListBinding::bind, R.id.other_tour_match_list_root)
  /**
   * Used here only to build the intent for the tapped match.
   */
  private val presenter: DeepLinkBuilder by inject()
  private val matchLoader: MatchLoader by inject {
    parametersOf(
      this
    )
  }
  private lateinit var zeroViewHolder: PullToRefreshController
  override val layoutId: Int
    get() = R.layout.activity_other_tour_match_list

  private val adapter: OtherTourMatchAdapter by lazy {
    // The click callback passes the tapped match's id, so navigation never depends on the matchId
    // of this screen.
    OtherTourMatchAdapter { matchId: String ->
      trackEvent(AnalyticsEvent.TO_MATCH_TOUR.asMap())
      startActivity(
        presenter.buildMatchIntent(matchId)
      )
    }
  }
  /**
   * Read lazily from the "match_id" extra, and used both as the load key and in the screen's
   * analytics params.
   */
  private val matchId: String by lazy { intent.extras?.getString("match_id") ?: "" }

  override val analyticsTrackers: List<Module>
    get() = listOf(
      jg.matchPresentationModule, jg.matchDataModule, qk.sharedUiModule, zb.commonModule
    )
  override val analyticsParams: Map<String?, Any?>
    get() = AnalyticsScreen.OTHER_TOUR.screenParams(matchId)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    with(viewBinding) {
      headBar.setNavigationOnClickListener { onBackPressed() }

      list.layoutManager = LinearLayoutManager(list.context)
      list.adapter = adapter

      refresher.setColorSchemeColors(ContextCompat.getColor(this@OtherTourMatchListActivity, etalon.sports.ru.base.R.color.swipe_refresh))
      refresher.setOnRefreshListener {
        onRefreshRequested()
      }

      // This must be assigned before loadMatches runs, because the lateinit controller is read in
      // onLoadResult and would throw if uninitialised. Its first lambda reloads on retry, and its
      // second logs the error-notify event with the given label.
      zeroViewHolder = PullToRefreshController(viewBinding.zeroView.root, { this@OtherTourMatchListActivity.loadMatches() }) {
          this@OtherTourMatchListActivity.trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withLabel(it))
        }
      // The progress bar is visible until setLoading hides it.
      progress.isVisible = true

      loadMatches()
    }
  }

  private fun onRefreshRequested() {
    trackEvent(AnalyticsEvent.PTR.asMap())
    loadMatches()
  }

  private fun loadMatches() {
    matchLoader.load(matchId)
  }

  override fun onResume() {
    super.onResume()
    sendScreenView()
    applyScreenState()
  }

  override fun trackEvent(event: Map<String?, Any?>) {
    // Every event carries analyticsParams, so each one is tagged with this screen and its match
    // id.
    analytics.sendEvent(event, analyticsParams)
  }

  override fun setLoading(visible: Boolean) {
    // The swipe spinner is stopped on every call, so only the progress bar reflects the visible
    // flag.
    viewBinding.refresher.isRefreshing = false
    viewBinding.progress.isVisible = visible
  }

  override fun showOtherTour(otherTour: OtherTour) {
    viewBinding.refresher.isRefreshing = false
    // The tour number is formatted into the title string, and a null tour passes null.
    viewBinding.headBar.title = getString(R.string.tour_title, otherTour.tour?.number)
    // If matches is null, an empty list is set, which clears the adapter.
    val matches = otherTour.matches?.filter(::hasNoManchesterTeam) ?: emptyList()
    adapter.setItems(matches)
  }

  override fun onLoadResult(success: Boolean, error: Throwable?) {
    if (success) {
      if (error != null) {
        error.handleError(object : ErrorHandler {
          override fun onNoConnection() {
            zeroViewHolder.showRetry()
          }

          override fun onUnexpectedError() {
            error.message
          }

          override fun onServerError() {}
        })
      }
      if (error != null) {
        error.handleError(object : ErrorHandler {
          override fun onUnexpectedError() {
            error.message
            zeroViewHolder.showError(error)
          }

          override fun onServerError() {}

          override fun onNoConnection() {}
        })
      }
    } else {
      zeroViewHolder.showContent()
    }
  }

  // Matches involving Manchester United are left out of the list
  private fun hasNoManchesterTeam(match: OtherTourMatch): Boolean =
    (match.homeTeam?.team?.slug != "manchester_united") && (match.awayTeam?.team?.slug != "manchester_united")

  companion object
}
