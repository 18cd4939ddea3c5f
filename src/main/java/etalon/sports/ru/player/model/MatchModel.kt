/*
 * Holds a match's optional winner, its home and away sides, its season and its scheduled
 * timestamp, and writes them into a Parcel in a fixed order that createFromParcel reads back.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class MatchModel(
    val winner: MatchWinner?,
    val home: SideModel,
    val away: SideModel,
    val season: SeasonModel,
    val scheduledAtStamp: Long
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MatchModel> {
        override fun newArray(size: Int): Array<MatchModel?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): MatchModel {
            return MatchModel(
                if (parcel.readInt() == 0) null else MatchWinner.valueOf(parcel.readString()!!),
                SideModel.CREATOR.createFromParcel(parcel),
                SideModel.CREATOR.createFromParcel(parcel),
                SeasonModel.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nullable winner is written as an int flag: 0 for null, or 1 followed by the enum
        // constant's name. For example, a null winner puts only 0 before the home side's fields,
        // and valueOf reads back the name that was written.
        if (winner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(winner.name)
        }
        home.writeToParcel(out, flags)
        away.writeToParcel(out, flags)
        season.writeToParcel(out, flags)
        out.writeLong(scheduledAtStamp)
    }

    override fun describeContents() = 0
}
