/*
 * Shows one match as a tabbed pager of fragments. The match id, season, team ids, status, push
 * flag and body text come from intent extras, and the id falls back to a value taken from the
 * deeplink path. If the status and season arrive in the intent, the tabs are built at once;
 * otherwise the injected presenter loads the match by id, and this activity serves as its view for
 * progress, errors and results. The shared tabs list is built once, given to the pager adapter,
 * and indexed by pager position to tell each fragment when it is shown or hidden on swipes, pause
 * and resume. A pull-to-refresh zero view retries the load, and an ad banner is appended to the
 * layout.
 */
package etalon.sports.ru.match.presentation.screen

import adapter.MatchPagerAdapter
import ads.AdsManager
import etalon.sports.ru.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import etalon.sports.ru.base.ui.BaseActivity
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import core.coreModule
import errorhandling.handleError
import errors.ErrorCallback
import etalon.sports.ru.ads.R as AdsR
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ActivityMatchBinding
import etalon.tribuna.com.enums.MatchStatusEnum
import fo.q_2
import info.MatchInfoFragment
import matchdata.matchDataModule
import matchdata.matchNetworkModule
import matchdi.matchModule
import matchscreen.MatchScreenView
import matchscreen.MatchView
import model.MatchModel
import model.MatchTeamModel
import model.SeasonModel
import model.TeamModel
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import overview.MatchOverviewFragment
import presenter.MatchPresenter
import statistics.MatchStatisticsFragment
import team.teamModule
import tournament.tournamentModule
import zeroview.PullToRefreshController

class MatchActivity : BaseActivity(),
    MatchView,
    MatchScreenView {

    private val viewBinding: ActivityMatchBinding by viewBinding(ActivityMatchBinding::bind, R.id.match_root)
    /**
     * The deeplink is read only when the "id" extra is missing, and it is an empty string when the
     * intent has no data or no path segments.
     */
    private val matchIdLazy: Lazy<String> = lazy { intent.getStringExtra("id") ?: deeplink }
    private val deeplinkLazy: Lazy<String> = lazy {
        intent.data?.pathSegments?.let { q_2.d0(it) } ?: ""
    }
    private val seasonIdLazy: Lazy<String?> = lazy { intent.getStringExtra("season_id") }
    private val homeTeamIdLazy: Lazy<String?> = lazy { intent.getStringExtra("home_team_id") }
    private val awayTeamIdLazy: Lazy<String?> = lazy { intent.getStringExtra("away_team_id") }
    private val pushFlagLazy: Lazy<Boolean> = lazy { intent.getBooleanExtra("push", false) }
    private val bodyTextLazy: Lazy<String> = lazy { intent.getStringExtra("body") ?: "" }

    private val pagerAdapterLazy: Lazy<MatchPagerAdapter> = lazy {
        MatchPagerAdapter(supportFragmentManager)
    }
    /**
     * Koin creates the presenter on first access and passes this activity as its parameter, so the
     * presenter can call back into the MatchView methods.
     */
    private val presenterLazy: Lazy<MatchPresenter> =
        inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) { parametersOf(this) }

    /**
     * Holds title and fragment pairs in pager order: overview, info, then statistics only for
     * closed or live matches. List indices must stay equal to ViewPager positions, because the
     * page callbacks index this list by position.
     */
    private val tabs: ArrayList<Pair<String, BaseFragment>> = ArrayList()
    private lateinit var zeroViewHolder: PullToRefreshController
    /**
     * Set from the intent in loadMatchStatus and again in showMatch; addConditionalTab reads it to
     * decide on the statistics tab.
     */
    private var matchStatus: MatchStatusEnum? = null
    private var adView: AdManagerAdView? = null

    private val matchId: String by matchIdLazy
    private val deeplink: String by deeplinkLazy
    private val seasonId by seasonIdLazy
    private val homeTeamId by homeTeamIdLazy
    private val awayTeamId by awayTeamIdLazy
    private val pagerAdapter: MatchPagerAdapter by pagerAdapterLazy
    private val presenter: MatchPresenter by presenterLazy
    private val isPushEnabled by pushFlagLazy
    private val bodyText by bodyTextLazy

    override fun getLayoutId(): Int = R.layout.activity_match

    override fun showProgress(isRefreshing: Boolean) {
        viewBinding.progress.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }

    /**
     * When hasError is false, the zero view is hidden. Otherwise a network error shows the
     * no-connection state, an unknown error shows the error view, and a server error changes
     * nothing on screen. If hasError is true but error is null, the screen is left as it is.
     */
    override fun showError(hasError: Boolean, error: Throwable?) {
        if (hasError) {
            if (error != null) {
                error.handleError(object : ErrorCallback {
                    override fun onServerError() {
                    }

                    override fun onNetworkError() {
                        zeroViewHolder.showNoConnection()
                    }

                    override fun onUnknownError() {
                        error.message
                    }
                })
            }
            if (error != null) {
                error.handleError(object : ErrorCallback {
                    override fun onNetworkError() {
                    }

                    override fun onUnknownError() {
                        error.message
                        zeroViewHolder.showError(error)
                    }

                    override fun onServerError() {
                    }
                })
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    override fun showMatch(match: MatchModel) {
        matchStatus = match.status
        // Tabs are built only on the first call. A later call, for example after a
        // pull-to-refresh, updates matchStatus and resends the same list, so a new status does not
        // add or remove the statistics tab.
        if (tabs.size == 0) {
            addMatchHeader(tabs, match)
            addFirstTab(tabs, match.id)
            addConditionalTab(tabs, match.id)
        }
        pagerAdapter.setTabs(tabs)
    }

    override fun resumeCurrentPage() {
        // Keeps a page from being told it is shown while the activity is not visible. onResume
        // calls this after super.onResume, when the state is already STARTED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if (tabs.isNotEmpty()) {
            tabs[viewBinding.viewPager.currentItem]
                .second
                .onPageShown()
        }
    }

    override fun openLastTab() {
        // Selects the last tab: index 2 when the statistics tab exists, otherwise index 1 (info).
        viewBinding.viewPager.currentItem = tabs.size - 1
    }

    override fun getModules(): List<Module> =
        listOf(
            matchModule,
            matchDataModule,
            matchNetworkModule,
            coreModule,
            teamModule,
            tournamentModule
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupZeroView runs before loadMatchStatus, so zeroViewHolder is set before a load can
        // report an error through showError.
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        setupZeroView()
        loadMatchStatus()
        setupPager()
        addAdBanner()
    }

    override fun onDestroy() {
        // The presenter is disposed and the banner destroyed before super.onDestroy. adView is
        // then cleared so the activity keeps no reference to the destroyed view.
        presenter.dispose()
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    override fun onPause() {
        // Unlike resumeCurrentPage, this has no lifecycle check and hides the current page
        // whenever tabs exist.
        pauseCurrentPage()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumeCurrentPage()
        onScreenResumed()
    }

    private fun addFirstTab(
        tabs: ArrayList<Pair<String, BaseFragment>>,
        matchId: String
    ) {
        tabs.add(getString(R.string.match_tab_info) to MatchInfoFragment.newInstance(matchId))
    }

    private fun addConditionalTab(
        tabs: ArrayList<Pair<String, BaseFragment>>,
        matchId: String
    ) {
        // A null status, meaning it was not in the intent and not yet loaded, also leaves the
        // statistics tab out.
        if (matchStatus == MatchStatusEnum.CLOSED || matchStatus == MatchStatusEnum.LIVE) {
            tabs.add(getString(R.string.match_tab_statistics) to MatchStatisticsFragment.newInstance(matchId))
        }
    }

    private fun addMatchHeader(
        tabs: ArrayList<Pair<String, BaseFragment>>,
        match: MatchModel
    ) {
        // Team ids are null when the match has no home or away team. The push flag and body text
        // go only to the overview fragment.
        tabs.add(
            getString(R.string.match_tab_overview) to MatchOverviewFragment.newInstance(
                match.id,
                isPushEnabled,
                match.season.id,
                match.homeTeam?.team?.id,
                match.awayTeam?.team?.id,
                bodyText
            )
        )
    }

    private fun addAdBanner() {
        val adUnitId = AdsManager.getMatchBannerId()
        // Lets the ad server fill any of the three sizes; WRAP_CONTENT height lets the container
        // grow to match the served size.
        val adSizes = arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.FLUID)
        adView = AdManagerAdView(this).also {
            it.id = AdsR.id.ad_view
            it.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            it.setAdSizes(*adSizes)
            it.adUnitId = adUnitId
        }
        viewBinding.adContainer.addView(adView)
        adView?.let { AdsManager.loadBanner(it, "match") }
    }

    private fun loadMatchStatus() {
        // The safe cast gives null when the "status" extra is missing or is not a MatchStatusEnum.
        matchStatus = intent.getSerializableExtra("status") as? MatchStatusEnum
        // Both status and season are required because SeasonModel needs a non-null id; missing
        // team ids simply give null teams.
        if (matchStatus != null && seasonId != null) {
            // Status passed in the intent: the match can be shown without loading it
            showMatch(
                MatchModel(
                    id = matchId,
                    status = matchStatus as MatchStatusEnum,
                    homeTeam = homeTeamId?.let { MatchTeamModel(TeamModel(id = it)) },
                    awayTeam = awayTeamId?.let { MatchTeamModel(TeamModel(id = it)) },
                    season = SeasonModel(id = seasonId as String)
                )
            )
        } else {
            // Without both values, the match is requested from the presenter by id.
            presenter.loadMatch(matchId)
        }
    }

    private fun setupPager() {
        val binding = viewBinding
        val startIndex = binding.viewPager.currentItem
        // Captured by the listener to remember the previously selected page. Swiping from 0 to 2
        // hides tabs[0], shows tabs[2], and sets currentIndex to 2.
        var currentIndex: Int = startIndex
        val pageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // Hides the previously selected page and shows the new one
            override fun onPageSelected(position: Int) {
                tabs[currentIndex].second.onPageHidden()
                tabs[position].second.onPageShown()
                currentIndex = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        }
        // The listener is attached before the adapter and tab layout, so it receives every
        // selection made through the pager.
        binding.viewPager.addOnPageChangeListener(pageListener)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupZeroView() {
        val binding = viewBinding
        // The retry action reloads the same matchId, and the second callback logs the given
        // message as an analytics error event.
        zeroViewHolder = PullToRefreshController(
            binding.zeroView.root,
            { presenter.loadMatch(matchId) },
            { message ->
                logEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(message))
            }
        )
    }

    private fun pauseCurrentPage() {
        if (!tabs.isEmpty()) {
            tabs[viewBinding.viewPager.currentItem]
                .second
                .onPageHidden()
        }
    }

    companion object
}
