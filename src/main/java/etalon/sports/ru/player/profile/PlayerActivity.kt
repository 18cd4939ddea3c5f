/*
 * Shows a player profile. The player id comes from an intent extra or from the last segment of the
 * launching URI, and the presenter is asked to load it. The presenter answers through the
 * PlayerView callbacks, which drive the progress indicator, the error view or showPlayer.
 * showPlayer keeps the model and adds a profile fragment only while the activity is resumed;
 * otherwise it sets pendingShow so that onPostResume adds it later. The fragment type depends on
 * the club key found in the player's careers.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import errorview.ErrorViewController
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.extension.process
import etalon.sports.ru.player.PlayerPresenter
import etalon.sports.ru.player.PlayerView
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ActivityPlayerProfileBinding
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.module.playerCareerModule
import etalon.sports.ru.player.module.playerModule
import etalon.sports.ru.player.other.findClubKey
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class PlayerActivity : BaseActivity(), PlayerView {

    private val viewBinding by viewBinding(ActivityPlayerProfileBinding::bind, R.id.player_root)
    /**
     * parametersOf(this) passes this activity to the presenter as its view; onDestroy detaches it
     * again.
     */
    private val presenter: PlayerPresenter by inject { parametersOf(this) }

    private val defaultPlayerId by lazy {
        intent.data?.pathSegments?.lastOrNull().orEmpty()
    }

    /**
     * The retry lambda reads playerId when it is invoked, so after a successful load it retries
     * with the id taken from the loaded model.
     */
    private val controller by lazy {
        ErrorViewController(
            viewBinding.errorLayout.root,
            { loadPlayer(playerId) },
            { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(text)) }
        )
    }

    private lateinit var playerId: String
    /**
     * resumed and pendingShow work as a pair: a player that arrives while the activity is paused
     * is stored and shown when the activity resumes.
     */
    private var resumed = false
    private var pendingShow = false
    private var player: PlayerModel? = null

    override fun getModules(): List<Module> = listOf(
            playerModule,
            playerCareerModule
        )

    override fun getLayoutId(): Int = R.layout.activity_player_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An explicit extra takes priority over the URI. A load is started on every creation,
        // including recreation after a configuration change.
        playerId = intent.getStringExtra(EXTRA_PLAYER_ID) ?: defaultPlayerId
        loadPlayer(playerId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    /**
     * This runs after the activity's fragments have resumed. Clearing pendingShow afterwards stops
     * a later resume from replacing the fragment a second time.
     */
    override fun onPostResume() {
        super.onPostResume()
        resumed = true
        if (pendingShow) {
            showProfileFragment()
            pendingShow = false
        }
    }

    override fun onPlayerLoaded(player: PlayerModel) {
        showPlayer(player)
    }

    override fun showProgress(show: Boolean) {
        viewBinding.progress.isVisible = show
    }

    override fun showError(show: Boolean, throwable: Throwable?) {
        if (show) {
            // Both calls get the same throwable. If the network handler also fires, its view is
            // applied after the generic one.
            throwable?.process(
                onAnyError = { message ->
                    controller.showError(throwable)
                }
            )
            throwable?.process(
                onNetworkError = {
                    controller.showNetworkError()
                }
            )
        } else {
            controller.hideError()
        }
    }

    private fun loadPlayer(id: String) {
        presenter.loadPlayer(id = id)
    }

    private fun showPlayer(player: PlayerModel) {
        // playerId is overwritten with the loaded model's id, so later retries use that id rather
        // than the one originally requested.
        playerId = player.id
        this.player = player
        // Fragment transactions are deferred until the activity is resumed.
        if (resumed) {
            showProfileFragment()
        } else {
            pendingShow = true
        }
    }

    private fun showProfileFragment() {
        // If the player is still null, or findClubKey returns null, no transaction runs and the
        // container keeps whatever it shows.
        this.player?.let { player ->
            val key = findClubKey(player.careers)
            if (key != null) {
                // The fragment replaces whatever the container holds, including a restored one.
                supportFragmentManager.beginTransaction().replace(
                    R.id.fragment_container,
                    if (key == "manchester_united") {
                        // Only the exact key manchester_united selects the branded profile; any
                        // other non-null key gets the standard one.
                        BrandedPlayerProfileFragment.newInstance(player)
                    } else {
                        PlayerProfileFragment.newInstance(player)
                    }
                ).commit()
            }
        }
    }

    companion object {
        const val EXTRA_PLAYER_ID: String = "player_id"
    }
}
