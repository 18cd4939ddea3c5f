/*
 * One match's goals and assists as two Int values in a Parcel. CREATOR reads them back in the
 * order they were written.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A player's goals and assists in one match.
 */
data class StatisticMatchModel(
    val goalsScored: Int,
    val assists: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * goalsScored comes first, then assists. createFromParcel reads by position, so both sides
     * must change together, or the values trade places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(goalsScored)
        writeInt(assists)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticMatchModel> = object : Parcelable.Creator<StatisticMatchModel> {
            override fun createFromParcel(parcel: Parcel): StatisticMatchModel {
                return StatisticMatchModel(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<StatisticMatchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
