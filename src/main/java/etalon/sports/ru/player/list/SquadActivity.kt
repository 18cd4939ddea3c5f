/*
 * Shows a club squad screen: a RecyclerView fed by SquadViewModel's LiveData, with
 * pull-to-refresh, a progress layout and a zero view for empty and error states. onCreate wires
 * the views, creates zeroViewHolder, observes squadData and then calls loadSquad, and each emitted
 * Resource goes through observeResult. That method switches visibility and, when data is present,
 * maps it with mapSquad and passes it to showSquad. showSquad splits the players in two by their
 * teamLoanIn id, groups the first set by position, and hands the adapter a flat list of header
 * sections. Analytics events are sent on refresh, on error reports and on each resume.
 */
package etalon.sports.ru.player.list

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.ErrorCallback
import etalon.sports.ru.base.R as DesignR
import etalon.sports.ru.Resource
import etalon.sports.ru.Status
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.cache.CacheWrapper
import etalon.sports.ru.extension.doWithCache
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ActivitySquadBinding
import etalon.sports.ru.player.module.playerDataModule
import etalon.sports.ru.player.module.playerListModule
import etalon.sports.ru.player.module.playerModule
import etalon.valvorix.com.db_module.entity.player.PlayerTeamEntity
import kotlin.LazyThreadSafetyMode
import model.PlayerPosition
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import squad.SquadHeaderWrapper
import squad.SquadPlayer
import zeroview.ZeroViewHolder

class SquadActivity : BaseActivity() {
    private val viewBinding by viewBinding(ActivitySquadBinding::bind, R.id.rootSquad)
    /**
     * Resolved from Koin only on the first player click, since only the adapter's click handler
     * reads it.
     */
    private val navigator: MatchIntentFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    private val viewModel: SquadViewModel by viewModel()

    /**
     * Built when onCreate assigns it to rvSquad; a player click starts the intent made from the
     * player's id, and a notification click reports its text as an error event.
     */
    private val adapter by lazy {
        SquadAdapter(
            onPlayerClick = {
                navigator
                    .createPlayerIntent(it.teamPlayer.player.id)
                    .run { startActivity(this) }
            },
            onNotificationClick = {
                sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(it))
            }
        )
    }
    /**
     * Assigned in onCreate before the observer and loadSquad run, so any path reaching
     * updateErrorState or showContent earlier would throw.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.run {
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            swipeRefresh.run {
                setColorSchemeColors(ContextCompat.getColor(this@SquadActivity, DesignR.color.accent))
                setOnRefreshListener {
                    sendEvent(AnalyticsEvent.PTR.params())
                    loadSquad()
                }
            }

            rvSquad.layoutManager = LinearLayoutManager(this@SquadActivity)
            rvSquad.adapter = adapter
            // With no animator, each updateItems call redraws rows at once.
            rvSquad.itemAnimator = null

            zeroViewHolder = ZeroViewHolder(
                ltSquadZero.root,
                {
                    loadSquad()
                },
                { text ->
                    sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(text))
                }
            )
        }

        // Observed with the activity as lifecycle owner, so results are delivered only while it is
        // active.
        viewModel.squadData().observe(
            this
        ) {
            observeResult(it)
        }

        loadSquad()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    /**
     * A null result is ignored. On SUCCESS, empty or null data shows the empty zero view. On ERROR
     * with data, the list stays and gets an error row at the top; without data the list is hidden.
     * LOADING shows the full-screen progress only when the load did not come from pull-to-refresh,
     * so a refresh keeps the current list visible.
     */
    private fun observeResult(result: Resource<*>?) {
        result?.let {
            when (result.status) {
                Status.SUCCESS -> {
                    showProgress(false)
                    viewBinding.swipeRefresh.run {
                        isRefreshing = false
                    }
                    if (!(result.data as List<*>?).isNullOrEmpty()) {
                        updateErrorState(result, false)
                        // The data is assumed to be a List of PlayerTeamEntity; mapSquad turns it
                        // into SquadPlayer items.
                        showSquad(viewModel.mapSquad(result.data as List<PlayerTeamEntity>))
                    } else {
                        showContent(true)
                    }
                }
                Status.ERROR -> {
                    // showProgress(false) makes the list visible, so the error branch below must
                    // run after it to hide the list again when there is no data.
                    showProgress(false)
                    viewBinding.swipeRefresh.run {
                        if (isRefreshing) isRefreshing = false
                    }
                    if (!(result.data as List<*>?).isNullOrEmpty()) {
                        updateErrorState(result, false)
                        showSquad(viewModel.mapSquad(result.data as List<PlayerTeamEntity>), result.error)
                    } else {
                        updateErrorState(result, true)
                    }
                }
                Status.LOADING -> {
                    viewBinding.run {
                        if (!swipeRefresh.isRefreshing) {
                            updateErrorState(result, false)
                            showContent(false)
                            showProgress(true)
                        }
                    }
                }
                else -> {
                    showProgress(false)
                }
            }
        }
    }

    private fun loadSquad() {
        // The id passed here must match the one compared in showSquad for the loan split to agree
        // with the loaded team.
        viewModel.loadTeamSquad("manchester_united")
    }

    /**
     * With isError false, the zero view is hidden and the list shown. With true, the list is
     * hidden and the error is passed to doWithCache twice: the first callback shows the error on
     * onLoadData, the second shows the cache state on onCache; doWithCache decides which callback
     * runs.
     */
    private fun updateErrorState(result: Resource<*>, isError: Boolean) {
        viewBinding.run {
            rvSquad.run {
                visibility = if (!isError) View.VISIBLE else View.GONE
                if (isError) {
                    result.error?.let { exception ->
                        exception.doWithCache(object : ErrorCallback {
                            override fun onLoadData() {
                                exception.message
                                zeroViewHolder.showError(result.error)
                            }

                            override fun onUnexpectedError() {
                            }

                            override fun onCache() {
                            }
                        })
                    }
                    result.error?.let { exception ->
                        exception.doWithCache(object : ErrorCallback {
                            override fun onCache() {
                                zeroViewHolder.showCache()
                            }

                            override fun onLoadData() {
                                exception.message
                            }

                            override fun onUnexpectedError() {
                            }
                        })
                    }
                } else {
                    zeroViewHolder.hide()
                }
            }
        }
    }

    /**
     * Sections come out in a fixed order of goalkeepers, defenders, midfielders and forwards,
     * whatever the input order. A position with no players gets no header, and any other position
     * value is dropped. Example: two defenders and one forward give two sections, Defenders with 2
     * and Forwards with 1.
     */
    private fun groupByPosition(data: List<SquadPlayer>): List<Any> {
        val list = mutableListOf<Any>()

        data.groupBy {
            it.teamPlayer.player.position
        }.run {
            get(PlayerPosition.GOALKEEPER)?.let {
                addSection(list, getString(R.string.squad_position_goalkeepers), it)
            }
            get(PlayerPosition.DEFENDER)?.let {
                addSection(list, getString(R.string.squad_position_defenders), it)
            }
            get(PlayerPosition.MIDFIELDER)?.let {
                addSection(list, getString(R.string.squad_position_midfielders), it)
            }
            get(PlayerPosition.FORWARD)?.let {
                addSection(list, getString(R.string.squad_position_forwards), it)
            }
        }

        return list
    }

    private fun addSection(
        list: MutableList<Any>,
        header: String,
        data: List<SquadPlayer>
    ) {
        // Each section becomes one SquadHeaderWrapper holding its header text and players, so the
        // adapter gets one item per section.
        list.add(
            SquadHeaderWrapper(
                header,
                sortPlayers(data)
            )
        )
    }

    /**
     * Sorts by stats.matchesPlayed in descending order. sortedWith is stable, so counts 3, 10, 3 become
     * 10, 3, 3 and the two players on 3 keep their incoming order.
     */
    private fun sortPlayers(data: List<SquadPlayer>): List<SquadPlayer> =
        data.sortedWith { a, b -> compareValues(b.stats.matchesPlayed, a.stats.matchesPlayed) }

    /**
     * Example: an error plus 20 players, 3 of whose teamLoanIn id matches, gives a CacheWrapper
     * row, then the position sections for the other 17, then one final section with the 3.
     */
    private fun showSquad(list: List<SquadPlayer>, error: Throwable? = null) {
        list.let {
            val data = mutableListOf<Any>()

            error?.let { error ->
                data.add(CacheWrapper(error))
            }

            // Players whose owner team is the club itself go to the out-on-loan section
            it.groupBy {
                // A null teamLoanIn counts as false, so those players land in the position
                // sections.
                it.teamPlayer.teamLoanIn
                    ?.run { id == "manchester_united" }
                    ?: false
            }.run {
                get(false)?.let {
                    data.addAll(groupByPosition(it))
                }
                get(true)?.run {
                    if (isNotEmpty()) {
                        addSection(data, getString(R.string.squad_position_out_on_loan), this)
                    }
                }
            }

            adapter.updateItems(data)
        }
    }

    /**
     * Progress and list are shown as opposites: enabling progress hides the list and disabling it
     * shows the list.
     */
    fun showProgress(enable: Boolean) {
        viewBinding.run {
            ltSquadProgress.root.visibility =
                if (enable) View.VISIBLE else View.GONE
            rvSquad.visibility = if (enable) View.GONE else View.VISIBLE
        }
    }

    /**
     * With true, the list is hidden and the zero view shows its empty state; with false, the list
     * is shown and the zero view hidden.
     */
    fun showContent(enable: Boolean) {
        viewBinding.run {
            rvSquad.visibility = if (enable) View.GONE else View.VISIBLE
            if (enable) {
                zeroViewHolder.showEmpty()
            } else {
                zeroViewHolder.hide()
            }
        }
    }

    /**
     * Koin modules that provide this screen's dependencies, such as SquadViewModel and the
     * navigator.
     */
    override fun getModules(): List<Module> {
        return listOf(playerModule, playerDataModule, playerListModule)
    }

    /**
     * Each event is sent along with the squad screen parameters from getScreenParams.
     */
    fun sendEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_squad
    }

    override fun getScreenParams(): Map<String, Any> {
        return AnalyticsScreen.SQUAD.params()
    }

    companion object
}
