/*
 * Parcelable holder for a single tournament name, passable through Bundles.
 */
package etalon.sports.ru.player.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TournamentModel(
    val name: String
) : Parcelable
