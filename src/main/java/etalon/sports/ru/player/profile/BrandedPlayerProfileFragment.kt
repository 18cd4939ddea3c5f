/*
 * Extends the base profile by showing the player picture, which the base fragment never touches.
 * The picture loads from the same PlayerModel argument.
 */
package etalon.sports.ru.player.profile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.player.R
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.other.TopCropImageView

/**
 * The profile of a player of the app's own club: the profile under the player's picture.
 */
class BrandedPlayerProfileFragment : PlayerProfileFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TopCropImageView>(R.id.player_picture).run {
            isVisible = true
            loadImage(player.picture.main)
        }
    }

    companion object {
        /**
         * Create this fragment through newInstance. The player is read from the arguments under
         * ARG_PLAYER on first use, and a missing argument throws.
         */
        fun newInstance(player: PlayerModel) =
            BrandedPlayerProfileFragment().apply { arguments = bundleOf(ARG_PLAYER to player) }
    }
}
