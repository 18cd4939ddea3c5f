/*
 * Parcels a year label with its list of team entries, as the string, then a count, then each
 * YearTeamModel record.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class StatByYearTeamModel(
    val year: String,
    val teams: List<YearTeamModel>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(year)
        // An empty list writes just 0. On reading, List(0) calls YearTeamModel.CREATOR zero times
        // and gives an empty list.
        writeInt(teams.size)
        teams.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatByYearTeamModel> =
            object : Parcelable.Creator<StatByYearTeamModel> {

                override fun createFromParcel(parcel: Parcel): StatByYearTeamModel {
                    return StatByYearTeamModel(
                        parcel.readString()!!,
                        List(parcel.readInt()) { YearTeamModel.CREATOR.createFromParcel(parcel) }
                    )
                }

                override fun newArray(size: Int): Array<StatByYearTeamModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
