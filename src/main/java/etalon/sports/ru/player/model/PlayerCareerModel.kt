/*
 * Describes one career entry: an optional team, a jersey number, optional loan-in and loan-out
 * teams, optional statistics and an active int. All of them are written to the Parcel in
 * declaration order.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class PlayerCareerModel(
    val team: TeamModel?,
    val jerseyNumber: String,
    val teamLoanIn: TeamLoanModel?,
    val teamLoanOut: TeamLoanModel?,
    val statistic: StatisticBaseModel?,
    val active: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayerCareerModel> {
        override fun newArray(size: Int): Array<PlayerCareerModel?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): PlayerCareerModel {
            return PlayerCareerModel(
                if (parcel.readInt() == 0) null else TeamModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else TeamLoanModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TeamLoanModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StatisticBaseModel.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }
    }

    /**
     * Each nullable child gets a leading int flag, 0 when it is absent and 1 when its fields
     * follow. createFromParcel checks the same flags in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (team == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            team.writeToParcel(out, flags)
        }
        out.writeString(jerseyNumber)
        // Example: team present, both loans null and statistic present writes 1, the team fields,
        // jerseyNumber, 0, 0, 1, the statistic fields, then active.
        if (teamLoanIn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            teamLoanIn.writeToParcel(out, flags)
        }
        if (teamLoanOut == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            teamLoanOut.writeToParcel(out, flags)
        }
        if (statistic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            statistic.writeToParcel(out, flags)
        }
        // Written and read last as a plain int. Kotlin evaluates constructor arguments from left
        // to right, so the reads in createFromParcel follow this write order.
        out.writeInt(active)
    }

    override fun describeContents() = 0
}
