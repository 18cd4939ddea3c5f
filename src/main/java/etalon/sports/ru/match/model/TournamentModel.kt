/*
 * Holds a tournament name and a country flag string, and parcels them as two strings in that
 * order, which CREATOR reads back in the same order.
 */
package etalon.sports.ru.match.model

import android.os.Parcel
import android.os.Parcelable

data class TournamentModel(
    val name: String,
    val countryFlag: String
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(countryFlag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentModel> = object : Parcelable.Creator<TournamentModel> {
            override fun createFromParcel(parcel: Parcel): TournamentModel {
                // Both reads use !!, so a null string at either position throws instead of
                // building a model with null fields.
                return TournamentModel( parcel.readString()!!, parcel.readString()!! )
            }

            override fun newArray(size: Int): Array<TournamentModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
