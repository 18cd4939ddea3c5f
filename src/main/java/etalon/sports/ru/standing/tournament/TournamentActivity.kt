/*
 * Shows a tournament's standings table with a season picker, home/away filter chips and a button
 * that scrolls to one followed team. TournamentPresenter loads the season list into the spinner.
 * Picking a season asks StandingPresenter for that season's standings, and it answers through
 * showFilters, which builds the chips. Checking a chip fills StandingAdapter and records the
 * season id and filter id in screenName; changes to that pair drive screen analytics. A scroll
 * listener posts a delayed runnable on the main handler that rotates the scroll button towards the
 * team row, and onDestroy removes it.
 */
package etalon.sports.ru.standing.tournament

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import animation.CustomItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.R
import etalon.sports.ru.extension.isBeforeLastVisible
import etalon.sports.ru.extension.isChangedFrom
import etalon.sports.ru.extension.scrollListSmoothlyTo
import etalon.sports.ru.other.SmoothLinearLayoutManager
import etalon.sports.ru.season.model.StatisticSeasonModel
import etalon.sports.ru.standing.R as StandingR
import etalon.sports.ru.standing.databinding.ActivityTournamentBinding
import etalon.sports.ru.standing.model.TeamStandingLineModel
import listener.ItemSelectedListener
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import refresh.PullToRefreshController
import seasonlist.SeasonAdapter
import standingfilter.StandingState
import standinglist.ResetHighlight
import standinglist.StandingAdapter
import standingmodules.MatchTracker
import standingmodules.NewsTracker
import standingscreen.StandingPresenter
import standingscreen.StandingView
import tournamentmodules.PageTracker
import tournamentmodules.ScreenTracker
import tournamentscreen.TournamentPresenter
import tournamentscreen.TournamentView
import kotlin.properties.Delegates

/**
 * Acts as the view for both presenters, so each callback may come from either TournamentPresenter
 * or StandingPresenter.
 */
class TournamentActivity : BaseActivity(), TournamentView,
    StandingView {

    private val viewBinding: ActivityTournamentBinding by viewBinding(
        ActivityTournamentBinding::bind,
        StandingR.id.tournament_container
    )

    /**
     * Null when the intent has no extra; callers then pass an empty string to loadTournament.
     */
    private val seasonId: String? by lazy {
        intent.getStringExtra("season_id")
    }

    private val layoutManager: SmoothLinearLayoutManager by lazy {
        SmoothLinearLayoutManager(
            this
        )
    }

    /**
     * Both presenters receive this activity as their view through Koin parameters, and both are
     * disposed in onDestroy.
     */
    private val presenter: TournamentPresenter by inject { parametersOf(this) }

    private val standingRepository: StandingPresenter by inject { parametersOf(this) }

    /**
     * The team id given here must match the one searched for in setStandings, or the team row
     * cannot be found.
     */
    private val standingAdapter: StandingAdapter by lazy {
        StandingAdapter(
            "manchester_united",
            {},
            { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(text)) }
        )
    }

    private val seasonAdapter: SeasonAdapter by lazy {
        SeasonAdapter(StandingR.layout.item_season)
    }

    /**
     * Inflated without a parent and measured with unspecified specs only to learn a row's height
     * for centring in scrollToTeam; it is never attached.
     */
    private val teamView: View by lazy {
        val layoutInflater = LayoutInflater.from(this)
        layoutInflater.inflate(StandingR.layout.item_team_standing, null, false).also { view ->
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
    }

    /**
     * Assigned in onCreate before the first load request, so showError cannot reach it
     * uninitialised.
     */
    private lateinit var stateController: PullToRefreshController

    private val handler = Handler(Looper.getMainLooper())

    private val scrollRunnable = Runnable {
        updateScrollIndicator()
    }

    // Season id and filter id; a real change is reported as a screen view
    private var screenName: Pair<String, String> by Delegates.observable(Pair("", "")) { _, old, new ->
        if (isSeasonChanged(new, old)) {
            getAnalytics().trackScreen(AnalyticsScreen.STANDING.params(new.first, new.second))
        }
    }

    /**
     * Adapter index of the followed team, or -1 when it is absent; updateScrollIndicator and
     * scrollToTeam both read it.
     */
    private var teamPosition = -1

    /**
     * Last checked chip id, restored when the group reports that nothing is checked.
     */
    private var checkedChipId = View.NO_ID

    /**
     * A null state leaves the current chips and list untouched.
     */
    override fun showFilters(state: StandingState?) {
        viewBinding.run {
            state?.let {
                // Old chips are removed first so that child 0 is always the new "all" chip that
                // getAllChip returns.
                seasonGroup.removeAllViews()

                val allTitle = getString(StandingR.string.standing_filter_all)
                addFilterChip("all", allTitle, state.all(), true)

                // Home and away chips are added only when both lists have rows; otherwise the
                // group is hidden and only the "all" chip exists.
                if (state.home().isNotEmpty() && state.away().isNotEmpty()) {
                    seasonGroup.isVisible = true
                    addFilterChip("home", getString(StandingR.string.standing_filter_home), state.home())
                    addFilterChip("away", getString(StandingR.string.standing_filter_away), state.away())
                } else {
                    seasonGroup.isVisible = false
                }

                // Checking the chip after its listener is set fires that listener, which fills the
                // table with the "all" list and updates screenName.
                getAllChip()?.isChecked = true
            }
        }
    }

    private fun addFilterChip(
        id: String,
        title: String,
        list: List<Any>,
        checkAll: Boolean = false
    ) {
        val chip = createChip(title)
        // Each listener keeps its own list, so switching chips swaps the table contents without
        // another load.
        chip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setStandings(list)
                val lastSelected = viewBinding.spinner.selectedItem as StatisticSeasonModel
                // Assigning a new pair runs the observable: "all" to "home" in the same season
                // differs in the second part and reports one screen view.
                screenName = Pair(lastSelected.id(), id)
                if (checkAll) {
                    // Only the "all" chip clears the adapter's highlight when it is checked.
                    standingAdapter.submit(ResetHighlight())
                }
            }
        }
        viewBinding.seasonGroup.addView(chip)
    }

    private fun createChip(text: String?): Chip {
        val chip = layoutInflater.inflate(StandingR.layout.item_filter_chip, null) as Chip
        chip.text = text ?: ""
        return chip
    }

    private fun getAllChip(): Chip? {
        return viewBinding.seasonGroup.getChildAt(0) as? Chip
    }

    private fun isSeasonChanged(new: Pair<String, String>, old: Pair<String, String>): Boolean {
        return new.first.isChangedFrom(old.first) ||
            new.second.isChangedFrom(old.second)
    }

    private fun setStandings(list: List<Any>) {
        standingAdapter.apply {
            clear()
            val mutableList = list.toMutableList()
            setItems(mutableList)

            // Adapter position of the followed team row among all rows
            teamPosition = mutableList.indexOfFirst { standingLineModel ->
                standingLineModel is TeamStandingLineModel &&
                    standingLineModel.team().id() == "manchester_united"
            }
        }

        // A team at index 0 is already at the top, and -1 means it is absent, so neither case
        // scrolls.
        if (teamPosition > 0) {
            scrollToTeam()
        }
    }

    private fun scrollToTeam() {
        // Centres the team row: with a 1000 px list and a 120 px row the offset is (1000 − 120) /
        // 2 = 440.
        val offset = (viewBinding.rvStanding.height - teamView.measuredHeight) / 2
        teamView.scrollListSmoothlyTo(layoutManager, teamPosition, offset)
    }

    /**
     * Reaches into the activity's handler, runnable and layoutManager, so it is meant to be used
     * with this activity only.
     */
    class ScrollListener(
        private val binding: ActivityTournamentBinding,
        private val activity: TournamentActivity
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The indicator updates only once scrolling stops for the configured delay; any new
            // scroll state cancels the pending update.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                activity.handler.postDelayed(
                    activity.scrollRunnable,
                    activity.resources.getInteger(R.integer.scroll_button_delay).toLong()
                )
            } else {
                activity.handler.removeCallbacks(activity.scrollRunnable)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The divider shows once the first row is no longer fully visible.
            binding.divider.isVisible = activity.layoutManager.findFirstCompletelyVisibleItemPosition() > 0
            binding.scrollButton.resetArrow()
        }
    }

    // Points the scroll button towards the followed team when it is off screen
    private fun updateScrollIndicator() {
        // The runnable is posted with a delay and may run after the activity stops, so it does
        // nothing unless the activity is at least started.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) return

        viewBinding.run {
            when {
                teamPosition == -1 -> scrollButton.resetArrow()
                teamPosition in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition() -> {
                    scrollButton.resetArrow()
                }

                // For example, with rows 3..10 visible and the team at 15, the arrow points down
                // (0°); with the team at 1 it turns to 180°.
                teamPosition > layoutManager.findLastVisibleItemPosition() -> {
                    scrollButton.rotation = 0f
                    scrollButton.animateArrow()
                }

                teamPosition < layoutManager.findFirstVisibleItemPosition() -> {
                    scrollButton.rotation = 180f
                    scrollButton.animateArrow()
                }
            }
        }
    }

    private fun loadStandings() {
        // With no spinner children yet, seasons have not loaded, so the tournament is requested
        // again. Otherwise the selected season is reloaded with the name of its first group.
        when (viewBinding.spinner.childCount) {
            0 -> presenter.loadTournament(seasonId ?: "")
            else -> {
                val selectedItem = viewBinding.spinner.selectedItem as StatisticSeasonModel
                standingRepository.loadSeason(
                    selectedItem.id(),
                    selectedItem.groups().items().firstOrNull()?.name() ?: ""
                )
            }
        }
    }

    private fun updateTournament() {
        // Casts the selected spinner item, so it must only run after seasons are set in the
        // adapter.
        val selectedItem = viewBinding.spinner.selectedItem as StatisticSeasonModel
        standingRepository.loadSeason(
            selectedItem.id(),
            selectedItem.groups().items().firstOrNull()?.name() ?: ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.run {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            spinner.adapter = seasonAdapter
            // Each season selection requests standings for that season, whose answer rebuilds the
            // filter chips.
            spinner.onItemSelectedListener = ItemSelectedListener().apply {
                doOnItemSelected { _, _, _, _ ->
                    updateTournament()
                }
            }

            refresh.setColorSchemeColors(ContextCompat.getColor(this@TournamentActivity, R.color.refresh_indicator))

            // A pull-to-refresh is tracked before the reload starts; showProgress later stops the
            // spinner animation.
            refresh.setOnRefreshListener {
                trackEvent(AnalyticsEvent.PTR.params())
                loadStandings()
            }

            rvStanding.layoutManager = layoutManager
            rvStanding.adapter = standingAdapter
            rvStanding.itemAnimator = CustomItemAnimator()
            rvStanding.addOnScrollListener(ScrollListener(this, this@TournamentActivity))
            // A checkedId of View.NO_ID means the current chip was unchecked; checking the previous
            // id again keeps one filter always selected.
            seasonGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    View.NO_ID -> seasonGroup.check(checkedChipId)
                    else -> checkedChipId = checkedId
                }
            }

            scrollButton.setOnClickListener {
                // The analytics event depends on where the team row lies relative to the visible
                // rows, and then the list scrolls to it either way.
                when (layoutManager.isBeforeLastVisible(teamPosition)) {
                    true -> trackEvent(AnalyticsEvent.NAVIGATION_UP.params())
                    else -> trackEvent(AnalyticsEvent.NAVIGATION_DOWN.params())
                }
                scrollToTeam()
            }

            // The first callback retries through loadStandings and the second reports the error
            // text to analytics.
            stateController = PullToRefreshController(
                stateLayout.root,
                {
                    loadStandings()
                },
                { message ->
                    trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(message))
                }
            )
        }

        // Runs last so that the views, listeners and stateController exist before any presenter
        // callback arrives.
        presenter.loadTournament(seasonId ?: "")
    }

    override fun onDestroy() {
        // Removes the pending indicator update before the presenters are released.
        handler.removeCallbacks(scrollRunnable)
        presenter.dispose()
        standingRepository.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Screen views are sent on resume only after a chip has set both the season and the filter
        // part.
        if (screenName.first.isNotEmpty() && screenName.second.isNotEmpty()) {
            trackScreenView()
        }
    }

    override fun onSeasonsLoaded(seasonList: List<StatisticSeasonModel>) {
        // Selecting the first season lets the spinner listener request its standings.
        seasonAdapter.setSeasons(seasonList)
        viewBinding.spinner.setSelection(0)
    }

    override fun showError(error: Throwable) = stateController.showError(error)

    override fun showProgress(visible: Boolean) = viewBinding.run {
        // The pull-to-refresh spinner always stops, whether the progress overlay is shown or
        // hidden.
        refresh.isRefreshing = false

        ltTournamentProgress.root.isVisible = visible
        // The list is hidden while progress shows and returns when it ends.
        rvStanding.isGone = visible
    }

    override fun getLayoutId(): Int = StandingR.layout.activity_tournament

    override fun trackEvent(event: Map<String, Any>) {
        // Every event carries the current season and filter from screenName as screen parameters.
        getAnalytics().track(event, getScreenParams())
    }

    override fun getScreenParams(): Map<String, Any> =
        AnalyticsScreen.STANDING.params(screenName.first, screenName.second)

    /**
     * Koin modules for this screen, returned by the BaseActivity override.
     */
    override fun getModules(): List<Module> = listOf(
        PageTracker.create(),
        ScreenTracker.create(),
        MatchTracker.create(),
        NewsTracker.create()
    )

    companion object
}
