/*
 * Parcels a season's two names and an optional tournament, using an int presence marker so that a
 * null tournament can round-trip.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class SeasonModel(
    val name: String,
    val shortName: String,
    val tournament: TournamentModel?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(name)
        writeString(shortName)
        // Marker 0 means no tournament follows; 1 means a TournamentModel record follows.
        if (tournament == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tournament.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonModel> = object : Parcelable.Creator<SeasonModel> {
            override fun createFromParcel(parcel: Parcel): SeasonModel {
                return SeasonModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        TournamentModel.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<SeasonModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
