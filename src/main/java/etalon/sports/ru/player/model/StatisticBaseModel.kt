/*
 * Career matches and goals as two Int values carried in a Parcel. CREATOR rebuilds the object from
 * what writeToParcel writes.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A player's matches and goals for the team of a career.
 */
data class StatisticBaseModel(
    val matchesPlayed: Int,
    val goalsScored: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is matchesPlayed, then goalsScored, and createFromParcel reads them back by
     * position. Reordering either side swaps the two numbers without any error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(matchesPlayed)
        writeInt(goalsScored)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticBaseModel> = object : Parcelable.Creator<StatisticBaseModel> {
            override fun createFromParcel(parcel: Parcel): StatisticBaseModel {
                return StatisticBaseModel(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<StatisticBaseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
