/*
 * Callbacks that PlayerPresenter uses to show a load's progress, error and result.
 */
package etalon.sports.ru.player

import etalon.sports.ru.player.model.PlayerModel

interface PlayerView {
    fun onPlayerLoaded(player: PlayerModel)

    fun showProgress(show: Boolean)

    fun showError(show: Boolean, throwable: Throwable?)
}
