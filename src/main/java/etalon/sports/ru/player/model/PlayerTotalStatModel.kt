/*
 * Three Int totals carried between Android components in a Parcel. writeToParcel and CREATOR must
 * agree on the field order.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A player's matches, goals and assists in all the seasons.
 */
data class PlayerTotalStatModel(
    val matchesPlayed: Int,
    val goalsScored: Int,
    val assists: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The fields are written as matchesPlayed, goalsScored, assists. All are Int, so a change of
     * order on either side would swap values silently instead of failing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(matchesPlayed)
        writeInt(goalsScored)
        writeInt(assists)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerTotalStatModel> = object : Parcelable.Creator<PlayerTotalStatModel> {
            override fun createFromParcel(parcel: Parcel): PlayerTotalStatModel {
                return PlayerTotalStatModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PlayerTotalStatModel?> {
                // The platform uses this to allocate arrays of this type; every slot starts as
                // null.
                return arrayOfNulls(size)
            }
        }
    }
}
