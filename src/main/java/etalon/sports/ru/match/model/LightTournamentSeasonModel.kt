/*
 * Carries a season's id and name, with an optional TournamentModel, through a Parcel. The write
 * side stores id, then name, then a 0/1 presence flag, then the nested tournament fields; CREATOR
 * reads them back in that exact order.
 */
package etalon.sports.ru.match.model

import android.os.Parcel
import android.os.Parcelable

data class LightTournamentSeasonModel(
    val id: String,
    val name: String,
    val tournament: TournamentModel?
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // A 0 flag marks a null tournament, so the reader skips TournamentModel's two strings
        // instead of reading bytes that were never written.
        if (tournament == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            tournament.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LightTournamentSeasonModel> = object : Parcelable.Creator<LightTournamentSeasonModel> {
            override fun createFromParcel(parcel: Parcel): LightTournamentSeasonModel {
                return LightTournamentSeasonModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null
                    else {
                        TournamentModel.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<LightTournamentSeasonModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
