/*
 * Parcels a loan team's id and name as two strings, which are read back in the same order.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class TeamLoanModel(
    val id: String,
    val name: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // Id is written before name, so CREATOR reads the first string into id and the second into
        // name. readString()!! throws if either was written as null.
        writeString(id)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamLoanModel> =
            object : Parcelable.Creator<TeamLoanModel> {
                override fun createFromParcel(parcel: Parcel): TeamLoanModel {
                    return TeamLoanModel(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<TeamLoanModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
