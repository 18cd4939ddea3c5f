/*
 * Bundles a match, its statistics and a team into one Parcelable by handing the work to each
 * child's own parcel code. writeToParcel writes match, stat and then team back to back with no
 * markers between them, so createFromParcel must read them in exactly that order. Reordering
 * either side shifts every field that follows.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class LastMatchesModel(
    val match: MatchModel,
    val stat: StatisticMatchModel,
    val team: TeamModel
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LastMatchesModel> {
        override fun newArray(size: Int): Array<LastMatchesModel?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): LastMatchesModel {
            return LastMatchesModel(
                MatchModel.CREATOR.createFromParcel(parcel),
                StatisticMatchModel.CREATOR.createFromParcel(parcel),
                TeamModel.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        match.writeToParcel(out, flags)
        stat.writeToParcel(out, flags)
        team.writeToParcel(out, flags)
    }

    override fun describeContents() = 0
}
