/*
 * Shows a club's squad as a sectioned list driven by SquadViewModel's state flow. onCreate wires
 * the toolbar, pull-to-refresh, the recycler and the zero view, then starts collecting. Each
 * emitted Resource goes by status to applyLoading, applyError or applySuccess, which switch
 * between the progress layout, the list, the swipe spinner and the zero view. Data to show passes
 * through renderSquad, which splits players by team tag, groups them into rating-sorted Section
 * items by position and hands the flat list to the adapter.
 */
package etalon.sports.ru.player.presentation.screen.list

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ca.Resource
import ca.Status
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.player.R
import ff.handleError
import hi.ActivitySquadBinding
import ki.Section
import ki.SquadItem
import li.SquadAdapter
import mc.ErrorItem
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.base.ui.BaseActivity
import pb.DeepLinkBuilder
import pi.SquadViewModel
import sl.ZeroViewHolder
import ye.ErrorListener
import bn.Position
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Экран состава клуба на списком игроков
 */
class SquadActivity : BaseActivity() {

    // region Dependencies

    private val viewBinding: ActivitySquadBinding by viewBinding(ActivitySquadBinding::bind, R.id.squadRoot)

    /**
     * Assigned only in setupZeroView; onCreate runs that before subscribeToData, so the state
     * handlers never reach it uninitialised.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder

    /**
     * Created on first access in setupRecyclerView; row clicks open a player profile and the
     * second callback tracks text sent from an error row.
     */
    private val adapter: SquadAdapter by lazy {
        SquadAdapter(PlayerClickHandler(), ErrorMessageHandler())
    }

    private val viewModel: SquadViewModel by viewModel()

    private val navigator: DeepLinkBuilder by inject()

    // endregion

    override fun getLayoutId() = R.layout.activity_squad

    override fun getAnalyticsParams() = AnalyticsScreen.SQUAD.params()

    override fun getModules() = listOf(
        ii.playerDataModule,
        ii.playerPresentationModule
    )

    /**
     * Every event is sent together with this screen's params, so events can be attributed to the
     * squad screen.
     */
    override fun trackEvent(params: Map<String, Any>) {
        getAnalyticsTracker().track(params, getAnalyticsParams())
    }

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        // Must stay before subscribeToData, because the error and empty handlers call
        // zeroViewHolder.
        setupZeroView()
        subscribeToData()
    }

    override fun onResume() {
        super.onResume()
        onScreenShown()
        trackScreenView()
    }

    // endregion

    // region Setup

    private fun setupToolbar() = viewBinding.tbSquad.setNavigationOnClickListener { onBackPressed() }

    /**
     * The first callback retries by reloading the view model; the second tracks the text the user
     * sends from the zero view.
     */
    private fun setupZeroView() {
        zeroViewHolder = ZeroViewHolder(
            viewBinding.ltSquadZero.root,
            { viewModel.reload() },
            { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.paramsWithText(text)) })
    }

    /**
     * The spinner stays visible until applySuccess or applyError clears it, and applyLoading reads
     * that flag to tell a pull-to-refresh from a first load.
     */
    private fun setupSwipeRefresh() = viewBinding.srlSquad.run {
        setColorSchemeColors(ContextCompat.getColor(this@SquadActivity, BaseR.color.accent))
        setOnRefreshListener {
            trackEvent(AnalyticsEvent.PTR.params())
            viewModel.reload()
        }
    }

    private fun setupRecyclerView() = viewBinding.rvSquad.run {
        layoutManager = LinearLayoutManager(this@SquadActivity)
        adapter = this@SquadActivity.adapter
        // With no animator, each setItems replacement redraws rows without change animations.
        itemAnimator = null
    }

    // endregion

    // region Result

    private fun updateEmptyState(isEmpty: Boolean) = viewBinding.run {
        // Empty and list are exclusive: the list hides exactly when the zero view shows its empty
        // state.
        rvSquad.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty) {
            zeroViewHolder.showEmpty()
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * With isError and a result holding a throwable, handleError runs twice: ErrorRetryCallbacks
     * shows the error for unknown errors, then ErrorCallbacks shows no connection for network
     * errors. Without a result, only the list is hidden.
     */
    private fun updateErrorState(isError: Boolean, result: Resource<List<SquadItem>>? = null) = viewBinding.run {
        rvSquad.visibility = if (isError) View.GONE else View.VISIBLE
        if (isError) {
            if (result != null) {
                val throwable = result.error()
                if (throwable != null) {
                    handleError(throwable, ErrorRetryCallbacks(throwable, zeroViewHolder, result))
                }
            }
            if (result != null) {
                val throwable = result.error()
                if (throwable != null) {
                    handleError(throwable, ErrorCallbacks(throwable, zeroViewHolder))
                }
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * The progress layout and the list are toggled as a pair, so both are never visible together.
     */
    private fun setLoading(isLoading: Boolean) = viewBinding.run {
        ltSquadProgress.root.isVisible = isLoading
        rvSquad.isGone = isLoading
    }

    // endregion

    // region Subscribe

    private fun subscribeToData() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again on
            // each return, so emissions are never applied to a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.squadState().collect(StateCollector())
            }
        }
    }

    private fun applyLoading() {
        // During pull-to-refresh the swipe spinner is the indicator, so the current list stays on
        // screen and the full-screen progress is skipped.
        if (!viewBinding.srlSquad.isRefreshing) {
            updateErrorState(false)
            updateEmptyState(false)
            setLoading(true)
        }
    }

    private fun applySuccess(result: Resource<List<SquadItem>>) {
        setLoading(false)
        viewBinding.srlSquad.isRefreshing = false
        result.data().also {
            // Null data and an empty list both show the empty state.
            if (it.isNullOrEmpty()) updateEmptyState(true)
            else {
                updateErrorState(false)
                renderSquad(it)
            }
        }
    }

    private fun applyError(result: Resource<List<SquadItem>>) {
        setLoading(false)
        viewBinding.run {
            if (srlSquad.isRefreshing) {
                srlSquad.isRefreshing = false
            }
            val squad = result.data()
            // With cached data the list is kept and an ErrorItem row is put at its top; only when
            // there is no data does the full-screen error appear.
            if (squad.isNullOrEmpty()) {
                updateErrorState(true, result)
            } else {
                updateErrorState(false, result)
                renderSquad(
                    squad = squad,
                    throwable = result.error()
                )
            }
        }
    }

    // endregion

    // region helpers

    private fun groupByPosition(squad: List<SquadItem>): List<Any> {
        // Sections are added in the fixed order goalkeepers, defenders, midfielders, forwards, and
        // a position with no players gets no section. Players whose position is none of these four
        // are left out. For example, 2 goalkeepers and 3 forwards give two sections.
        val groupedItems = arrayListOf<Any>()
        squad
            .groupBy { it.member().player().position() }
            .also { grouped ->
                grouped[Position.GOALKEEPER]?.let { addSection(groupedItems, getString(R.string.squad_position_goalkeepers), it) }
                grouped[Position.DEFENDER]?.let { addSection(groupedItems, getString(R.string.squad_position_defenders), it) }
                grouped[Position.MIDFIELDER]?.let { addSection(groupedItems, getString(R.string.squad_position_midfielders), it) }
                grouped[Position.FORWARD]?.let { addSection(groupedItems, getString(R.string.squad_position_forwards), it) }
            }
        return groupedItems
    }

    private fun renderSquad(
        squad: List<SquadItem>,
        throwable: Throwable? = null
    ) {
        val listItems = arrayListOf<Any>()

        throwable?.let {
            listItems.add(ErrorItem(it))
        }

        // Players whose team tag equals the companion constant go into one loan section added
        // last; all others, including those with a null team, are grouped by position. For
        // example, 20 club players and 3 on loan give the position sections, then one section of
        // 3.
        squad.groupBy { it.member().team()?.tag() == MANCHESTER_UNITED_CODE }
            .apply {
                get(false)?.let { listItems.addAll(groupByPosition(it)) }
                get(true)?.takeIf { it.isNotEmpty() }?.let { addSection(listItems, getString(R.string.squad_position_out_on_loan), it) }
            }
        // The adapter receives a mixed list of ErrorItem and Section objects.
        adapter.setItems(listItems)
    }

    /**
     * Each section's players are ordered by PlayerRatingComparator, so the highest rating comes
     * first.
     */
    private fun sortPlayers(players: List<SquadItem>) = players
        .sortedWith(PlayerRatingComparator())

    private fun addSection(list: MutableList<Any>, title: String, players: List<SquadItem>) {
        list.add(Section(title, sortPlayers(players)))
    }

    // endregion

    // region Private classes

    private inner class PlayerClickHandler : (SquadItem) -> Unit {
        override fun invoke(player: SquadItem) = openPlayerProfile(player)

        private fun openPlayerProfile(player: SquadItem) {
            // The profile is opened through an intent built from the player's id.
            startActivity(navigator.playerIntent(player.member().player().id()))
        }
    }

    private inner class ErrorMessageHandler : (String) -> Unit {
        override fun invoke(text: String) {
            trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.paramsWithText(text))
        }
    }

    // endregion

    // region Private classes

    private inner class StateCollector : FlowCollector<Resource<List<SquadItem>>> {
        /**
         * Each flow value is applied on the collecting coroutine in lifecycleScope.
         */
        override suspend fun emit(result: Resource<List<SquadItem>>) = emitState(result)

        private fun emitState(result: Resource<List<SquadItem>>) {
            // Any status other than these three only hides the progress layout.
            when (result.status()) {
                Status.LOADING -> applyLoading()
                Status.ERROR -> applyError(result)
                Status.SUCCESS -> applySuccess(result)
                else -> setLoading(false)
            }
        }
    }

    // endregion

    // region Private classes

    private class ErrorRetryCallbacks(
        private val throwable: Throwable,
        private val zeroViewHolder: ZeroViewHolder,
        private val result: Resource<List<SquadItem>>
    ) : ErrorListener {
        override fun onServerError() {}
        override fun onNetworkError() {}
        /**
         * Only unknown errors reach the zero view here; server and network errors leave it
         * unchanged.
         */
        override fun onUnknownError() {
            throwable.message
            zeroViewHolder.showError(result.error())
        }
    }

    private class ErrorCallbacks(
        private val throwable: Throwable,
        private val zeroViewHolder: ZeroViewHolder
    ) : ErrorListener {
        override fun onServerError() {}
        /**
         * Network errors switch the zero view to its no-connection state.
         */
        override fun onNetworkError() {
            zeroViewHolder.showNoConnection()
        }

        override fun onUnknownError() {
            throwable.message
        }
    }

    // endregion

    // region Holders

    private class PlayerRatingComparator : Comparator<SquadItem> {
        /**
         * The arguments are swapped to sort in descending order. compareValues ranks null below
         * any value, so unrated players sort last: ratings 7.1, null, 6.5 become 7.1, 6.5, null.
         */
        override fun compare(p1: SquadItem, p2: SquadItem) =
            compareValues(p2.stat().rating(), p1.stat().rating())
    }

    // endregion

    companion object {
        /**
         * renderSquad compares each member's team tag with this value to pick out the loan
         * section.
         */
        private const val MANCHESTER_UNITED_CODE = "manchester_united"
    }

}
