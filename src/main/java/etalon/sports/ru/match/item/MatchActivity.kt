/*
 * Shows one match as swipeable tabs (summary, lineup, and statistics for live or finished matches)
 * with an ad banner under them. The match id comes from an intent extra or, failing that, from the
 * last path segment of a deep link. If the intent also carries a status and a season, the tabs are
 * built at once from the extras. Otherwise presenter.loadMatch runs and the tabs are built in the
 * onMatchLoaded view callback. The pages list is shared by the pager listener and the pause and
 * resume callbacks, so only the visible tab is ever resumed.
 */
package etalon.sports.ru.match.item

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.kochava.base.Tracker
import errors.ErrorCallback
import etalon.sports.ru.ads.AdIds
import etalon.sports.ru.ads.AdManager
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.LifecycleAwareFragment
import etalon.sports.ru.extension.showErrorDialog
import etalon.sports.ru.match.MatchListView
import etalon.sports.ru.match.MatchPresenter
import etalon.sports.ru.match.TourIds
import etalon.sports.ru.match.TourLayouts
import etalon.sports.ru.match.TourStrings
import etalon.sports.ru.match.databinding.ActivityMatchBinding
import etalon.sports.ru.match.item.lineup.LineupFragment
import etalon.sports.ru.match.item.statistic.StatisticFragment
import etalon.sports.ru.match.item.summary.SummaryFragment
import etalon.sports.ru.match.module.matchDataModule
import etalon.sports.ru.match.module.matchNetworkModule
import etalon.sports.ru.match.module.matchPresentationModule
import etalon.sports.ru.match.module.summaryModule
import etalon.sports.ru.match.module.statistic.statisticModule
import etalon.sports.ru.betting.module.bettingModule
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.other.match.MatchStatusEnum
import etalon.sports.ru.user.module.userModule
import model.MatchModel
import model.SeasonId
import model.TeamId
import model.TeamRef
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder

/**
 * Acts as both the view for MatchPresenter and the match list view, so the presenter drives
 * progress, errors and tab building through these overrides.
 */
internal class MatchActivity : BaseActivity(), MatchView, MatchListView {

    /**
     * The binding is looked up on the view with id TourIds.rootLayout inside the layout set by
     * getLayoutId.
     */
    private val viewBinding by viewBinding(ActivityMatchBinding::bind, TourIds.rootLayout)

    /**
     * The extra wins over the deep link; a URI whose path ends in /123 yields "123" when no id
     * extra is present.
     */
    private val matchId by lazy { intent.getStringExtra(ARG_ID) ?: deeplink }
    private val deeplink by lazy { intent.data?.pathSegments?.lastOrNull() ?: "" }
    /**
     * A missing season sends onCreate down the loading path even when a status is present.
     */
    private val seasonId by lazy { intent.getStringExtra(SEASON_ID_EXTRA) }
    /**
     * A missing team id becomes a null TeamRef and is passed on to the summary tab as null.
     */
    private val homeTeamId by lazy { intent.getStringExtra(HOME_TEAM_ID_EXTRA) }
    private val awayTeamId by lazy { intent.getStringExtra(AWAY_TEAM_ID_EXTRA) }
    private val isPush by lazy { intent.getBooleanExtra(PUSH_EXTRA, false) }
    private val body by lazy { intent.getStringExtra(BODY_EXTRA) ?: "" }

    private val pagerAdapter by lazy { MatchPagerAdapter(supportFragmentManager) }

    /**
     * Koin creates the presenter with this activity as its parameter.
     */
    private val presenter: MatchPresenter by inject { parametersOf(this) }

    /**
     * Each entry is a tab title and its fragment, and list index equals pager position.
     * pages[currentItem] relies on this.
     */
    private val pages = ArrayList<Pair<String, LifecycleAwareFragment>>()
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Set before the tabs are built, because addStatisticTab reads this field rather than the
     * model.
     */
    private var status: MatchStatusEnum? = null
    private var adView: AdManagerAdView? = null

    override fun getLayoutId(): Int = TourLayouts.activityMatch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewBinding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            zeroViewHolder = ZeroViewHolder(
                container = recyclerViewContainer.root,
                reloadCallback = { presenter.loadMatch(matchId) },
                errorCallback = { text ->
                    trackEvent(
                        AnalyticsEvent.ERROR_NOTIFY_US.withText(text)
                    )
                })

            // The safe cast gives null when the extra is absent or is not a MatchStatusEnum.
            status = intent.getSerializableExtra(STATUS_EXTRA) as? MatchStatusEnum
            // When the intent carries a status and a season, the tabs are built from the extras at
            // once and no load runs; otherwise the match is loaded.
            when (val status = status?.takeIf { seasonId != null }) {
                null -> {
                    presenter.loadMatch(matchId)
                }
                else -> {
                    // seasonId is non-null here because takeIf let the status through only with a
                    // season present.
                    onMatchLoaded(
                        MatchModel(
                            matchId = matchId,
                            status = status,
                            home = homeTeamId?.let { TeamRef(TeamId(it)) },
                            away = awayTeamId?.let { TeamRef(TeamId(it)) },
                            season = SeasonId(seasonId as String)
                        )
                    )
                }
            }

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Remembers the previously selected page so it can be paused. Swiping from tab 0
                // to tab 2 pauses pages[0], resumes pages[2], then stores 2.
                private var currentPage = viewPager.currentItem

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
                override fun onPageScrollStateChanged(state: Int) { }
                override fun onPageSelected(position: Int) {
                    pages[currentPage].second.pause()
                    pages[position].second.resume()
                    currentPage = position
                }
            })
            // The adapter is attached after the direct path has already filled it through
            // setItems.
            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)

            setupAdBanner()
        }
    }

    /**
     * A load still running stops, and destroying the banner before super releases its ad
     * resources while the activity still exists.
     */
    override fun onDestroy() {
        presenter.destroy()
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    override fun onPause() {
        // Only the visible fragment is paused; the other pages were already paused when they were
        // swiped away.
        pauseCurrentPage()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumeCurrentPage()
        // Reports a view event to Kochava tagged with the match id each time the screen resumes,
        // including returns from the background.
        Tracker.sendEvent(
            Tracker.Event(Tracker.EVENT_TYPE_VIEW)
                .setContentId(matchId)
                .addCustom("type", "match")
        )
    }

    override fun onMatchLoaded(matchModel: MatchModel) {
        status = matchModel.status
        // Tabs are created once; a later load, such as a reload from the zero view, only hands the
        // same list to the adapter again.
        if (pages.size == 0) {
            // This order fixes tab positions: summary 0, lineup 1, then statistics 2 when it is
            // added.
            addSummaryTab(pages, matchModel)
            addLineupTab(pages, matchModel.matchId)
            addStatisticTab(pages, matchModel.matchId)
        }

        with(pagerAdapter) {
            setItems(pages)
        }
    }

    override fun resumeCurrentPage() {
        if (pages.isNotEmpty()) {
            pages[viewBinding.viewPager.currentItem].second.resume()
        }
    }

    override fun scrollToLast() {
        // Selects the last tab: statistics when present (position 2), otherwise lineup (position
        // 1).
        viewBinding.viewPager.currentItem = pages.size - 1
    }

    override fun showProgress(show: Boolean) {
        viewBinding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(show: Boolean, throwable: Throwable?) {
        if (show) {
            // One dialog handles both outcomes of the error: retry shows the retry state,
            // cancel the error itself.
            throwable?.let {
                showErrorDialog(it,
                    object : ErrorCallback {
                        override fun onOk() {
                        }
                        // Retry shows the retry state, whose reload callback calls
                        // presenter.loadMatch again.
                        override fun onRetry() = zeroViewHolder.showRetry()
                        override fun onCancel() {
                            zeroViewHolder.showError(it)
                        }
                    })
            }
        } else {
            // Hiding the zero view is how a cleared error is shown.
            zeroViewHolder.hide()
        }
    }

    private fun pauseCurrentPage() {
        if (pages.isNotEmpty()) {
            pages[viewBinding.viewPager.currentItem].second.pause()
        }
    }

    private fun setupAdBanner() {
        // The ad unit id comes from AdManager rather than being fixed here.
        val adUnitId = AdManager.getBannerAdUnitId()

        val adSizes = arrayOf(
            AdSize.BANNER,
            AdSize.LARGE_BANNER,
            AdSize.FLUID
        )

        adView = AdManagerAdView(this).apply {
            id = AdIds.adView
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )

            // Several sizes let the ad server fill the slot with any of the three formats.
            setAdSizes(*adSizes)
            this.adUnitId = adUnitId
        }
        viewBinding.bannerContainer.addView(adView)
        // The banner is loaded with "match" as its screen label, after it is attached to the
        // container.
        adView?.let { AdManager.loadBanner(it, "match") }
    }

    private fun addLineupTab(pages: ArrayList<Pair<String, LifecycleAwareFragment>>,
                             matchId: String) {
        pages.add(getString(TourStrings.lineupTab) to LineupFragment.create(matchId = matchId))
    }

    private fun addStatisticTab(pages: ArrayList<Pair<String, LifecycleAwareFragment>>,
                                matchId: String) {
        // Scheduled or other statuses get no statistics tab, so such a match has two tabs.
        if (status == MatchStatusEnum.RESULT || status == MatchStatusEnum.LIVE) {
            pages.add(getString(TourStrings.statisticTab) to StatisticFragment.create(matchId = matchId))
        }
    }

    private fun addSummaryTab(pages: ArrayList<Pair<String, LifecycleAwareFragment>>,
                              matchModel: MatchModel) {
        // The summary receives the season value and the possibly null team ids, plus the push flag
        // and body read from the intent.
        pages.add(getString(TourStrings.summaryTab) to SummaryFragment.create(
            matchModel.matchId,
            isPush,
            matchModel.season.value,
            matchModel.home?.teamId?.value,
            matchModel.away?.teamId?.value,
            body))
    }

    companion object {
        /**
         * Intent extra keys; any code that starts this screen must put its values under these same
         * names.
         */
        private const val ARG_ID = "id"
        private const val STATUS_EXTRA = "status"
        private const val SEASON_ID_EXTRA = "season_id"
        private const val HOME_TEAM_ID_EXTRA = "home_team_id"
        private const val AWAY_TEAM_ID_EXTRA = "away_team_id"
        private const val PUSH_EXTRA = "push"
        private const val BODY_EXTRA = "body"
    }

    /**
     * The Koin modules this screen asks BaseActivity to provide, covering match data, network and
     * presentation as well as the tab, betting, notification and user features.
     */
    override fun getModules(): List<Module> = listOf(
        statisticModule,
        matchPresentationModule,
        matchDataModule,
        matchNetworkModule,
        summaryModule,
        bettingModule,
        notificationModule,
        userModule
    )
}
