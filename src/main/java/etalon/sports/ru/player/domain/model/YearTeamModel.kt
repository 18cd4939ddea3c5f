/*
 * Parcelable wrapper around a list of PlayerSeasonStatModel entries.
 */
package etalon.sports.ru.player.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class YearTeamModel(val items: List<PlayerSeasonStatModel>) : Parcelable
