/*
 * Hosts a player profile screen. It takes the player id from an intent extra, or else from the
 * first path segment of the intent's data URI, and asks the injected PlayerPresenter to load it.
 * The presenter then answers through the PlayerView callbacks for loading, errors and the loaded
 * model. A loaded model replaces fragment_container with a ProfileFragment only between
 * onPostResume and onPause; a model that arrives at any other time is kept in player and marked
 * pending until the next onPostResume. Errors go to a pull-to-refresh snackbar whose retry reloads
 * the current id.
 */
package etalon.sports.ru.player.presentation.screen.main

import etalon.sports.ru.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import etalon.sports.ru.base.ui.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import coredi.coreModule
import errorhandling.ErrorHandlerCallback
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ActivityPlayerProfileBinding
import etalon.sports.ru.player.domain.model.PlayerModel
import mvp.PlayerPresenter
import mvp.PlayerView
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import playerdi.playerDataModule
import playerdi.playerModule
import refresh.PullToRefreshController
import statisticsdi.statisticsModule
import throwables.disposeError
import tournamentsdi.tournamentsDataModule
import tournamentsdi.tournamentsModule
import transfersdi.transfersModule
import ui.ProfileFragment

class PlayerActivity : BaseActivity(), PlayerView  {

    private val viewBinding: ActivityPlayerProfileBinding by viewBinding(
        ActivityPlayerProfileBinding::bind,
        R.id.player_root
    )

    /**
     * Set in onCreate before the first load, then replaced with the loaded model's id, so a retry
     * requests that id.
     */
    private lateinit var playerId: String
    private var isResumed: Boolean = false
    /**
     * True when a model arrived while not resumed; onPostResume shows the fragment and clears it.
     */
    private var isPendingPlayerScreen = false

    /**
     * Koin builds the presenter with this activity as its parameter, so the presenter can call
     * back into this PlayerView.
     */
    private val presenter: PlayerPresenter by inject { parametersOf(this) }

    /**
     * Empty string when the intent has no data or the URI has no path segments; for example, the
     * path /123/stats yields 123.
     */
    private val playerIdFromUri by lazy {
        intent.data?.pathSegments?.firstOrNull() ?: ""
    }

    private var player: PlayerModel? = null

    /**
     * Lazy, so the error layout binding is first touched on the first error, after the layout
     * exists. Messages reported from the snackbar are tracked as ERROR_NOTIFY_US events.
     */
    private val snackbarHelper by lazy {
        PullToRefreshController(
            viewBinding.errorLayout.root,
            { loadPlayer(playerId) }) { errorMessage ->
            trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(errorMessage))
        }
    }

    override fun getModules(): List<Module> = listOf(
        playerModule,
        playerDataModule,
        coreModule,
        statisticsModule,
        tournamentsModule,
        tournamentsDataModule,
        transfersModule
    )

    override fun getLayoutId(): Int = R.layout.activity_player_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        playerId = intent.getStringExtra(ARG_PLAYER_ID) ?: playerIdFromUri

        loadPlayer(playerId)
    }

    override fun showLoading(show: Boolean) {
        viewBinding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Each callback object reacts to one error kind: the first shows the generic snackbar error
     * for unknown errors, and the second shows the network error. Server errors produce no UI in
     * either.
     */
    override fun showError(isError: Boolean, error: Throwable?) {
        if (isError) {
            error?.disposeError(object : ErrorHandlerCallback {
                override fun onNetworkError() = Unit

                override fun onUnknownError() {
                    error.message
                    snackbarHelper.showError(
                        error)
                }

                override fun onServerError() = Unit
            })
            error?.disposeError(object : ErrorHandlerCallback {
                override fun onNetworkError() {
                    snackbarHelper.showNetworkError()
                }

                override fun onUnknownError() {
                    error.message
                }

                override fun onServerError() = Unit
            })
        } else {
            snackbarHelper.hideError()
        }
    }

    private fun loadPlayer(playerId: String) = presenter.loadPlayer(playerId)

    private fun handlePlayerLoaded(model: PlayerModel) {
        playerId = model.id
        player = model
        // Deferring the fragment commit until resumed keeps the transaction out of the period
        // after state saving, when FragmentManager rejects commits.
        if (isResumed) {
            showPlayerFragment()
        } else {
            isPendingPlayerScreen = true
        }
    }

    private fun showPlayerFragment() {
        player?.let { p ->
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ProfileFragment.newInstance(p))
                .commit()
        }
    }

    override fun showPlayer(model: PlayerModel) {
        handlePlayerLoaded(model)
    }

    override fun onPostResume() {
        super.onPostResume()
        isResumed = true
        if (isPendingPlayerScreen) {
            showPlayerFragment()
            isPendingPlayerScreen = false
        }
    }

    override fun onPause() {
        // Cleared before super.onPause, so any model arriving from now on is deferred.
        isResumed = false
        super.onPause()
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    companion object {
        private const val ARG_PLAYER_ID = "arg_player_id"
    }
}
