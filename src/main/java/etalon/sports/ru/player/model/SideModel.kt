/*
 * Parcels one side of a match as an optional team and its score.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class SideModel(
    val team: TeamModel?,
    val score: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // The team's presence marker comes before the score. The reader must consume the marker,
        // and the team when the marker is nonzero, before it reads the score.
        if (team == null) {
            writeInt(0)
        } else {
            writeInt(1)
            team.writeToParcel(out, flags)
        }
        writeInt(score)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SideModel> = object : Parcelable.Creator<SideModel> {
            override fun createFromParcel(parcel: Parcel): SideModel {
                return SideModel(
                    if (parcel.readInt() == 0) null else TeamModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SideModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
