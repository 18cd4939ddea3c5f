/*
 * Parcels one season's figures for a player: team and season as nested records, then the played,
 * scored and assist counts as three ints.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class PlayerSeasonStatModel(
    val team: TeamModel,
    val season: SeasonModel,
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // Nested records go first and the three ints after. createFromParcel reads in this same
        // order, so reordering either side corrupts every field after the change.
        team.writeToParcel(out, flags)
        season.writeToParcel(out, flags)
        writeInt(matchesPlayed)
        writeInt(goalsScored)
        writeInt(assists)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerSeasonStatModel> =
            object : Parcelable.Creator<PlayerSeasonStatModel> {
                override fun createFromParcel(parcel: Parcel): PlayerSeasonStatModel {
                    return PlayerSeasonStatModel(
                        TeamModel.CREATOR.createFromParcel(parcel),
                        SeasonModel.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                // Gives the typed array that the Parcelable framework needs when reading arrays of
                // this model.
                override fun newArray(size: Int): Array<PlayerSeasonStatModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
