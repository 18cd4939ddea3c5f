/*
 * Describes one side of a match: an optional TeamModel plus a regular score and a penalty score,
 * both mutable and defaulting to 0. It writes the team behind a 0/1 presence flag and then the two
 * scores, and CREATOR reads the same sequence back.
 */
package etalon.sports.ru.match.model

import android.os.Parcel
import android.os.Parcelable

data class SideModel(
    val team: TeamModel? = null,
    var score: Int = 0,
    var penaltyScore: Int = 0
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (team == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            team.writeToParcel(out, flags)
        }
        out.writeInt(score)
        out.writeInt(penaltyScore)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SideModel> = object : Parcelable.Creator<SideModel> {
            override fun createFromParcel(parcel: Parcel): SideModel {
                return SideModel(
                    if (parcel.readInt() == 0) null
                    else {
                        TeamModel.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SideModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
