/*
 * Parcels a career entry: an optional team, the jersey number, optional loan-in and loan-out
 * teams, and the required player record. Each optional field is written as an int marker (0
 * absent, 1 present), followed by its record only when present. createFromParcel reads the same
 * sequence field by field.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class StatisticCareerModel(
    val team: TeamModel?,
    val jerseyNumber: String,
    val teamLoanIn: TeamLoanModel?,
    val teamLoanOut: TeamLoanModel?,
    val player: TeamPlayerModel,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        if (team == null) {
            writeInt(0)
        } else {
            writeInt(1)
            team.writeToParcel(out, flags)
        }
        writeString(jerseyNumber)
        // Loan-in and loan-out share the TeamLoanModel type, so only their position in the stream
        // tells them apart. Swapping these blocks on one side silently swaps the two loans.
        if (teamLoanIn == null) {
            writeInt(0)
        } else {
            writeInt(1)
            teamLoanIn.writeToParcel(out, flags)
        }
        if (teamLoanOut == null) {
            writeInt(0)
        } else {
            writeInt(1)
            teamLoanOut.writeToParcel(out, flags)
        }
        // The player has no marker because it is non-null and is always written last.
        player.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticCareerModel> =
            object : Parcelable.Creator<StatisticCareerModel> {
                override fun createFromParcel(parcel: Parcel): StatisticCareerModel {
                    return StatisticCareerModel(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            TeamModel.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            TeamLoanModel.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            TeamLoanModel.CREATOR.createFromParcel(parcel)
                        },
                        TeamPlayerModel.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<StatisticCareerModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
