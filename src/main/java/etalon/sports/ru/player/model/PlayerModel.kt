/*
 * Flattens a player profile, with its nested avatar, position, nationality, season and total
 * statistics, recent matches, careers and per-year team stats, into an Android Parcel and rebuilds
 * it through CREATOR. A Parcel carries no field names, so writeToParcel and createFromParcel must
 * visit the fields in the same order. Each list is written as its size followed by that many
 * nested records. Each nested model is written by its own writeToParcel and read by its own
 * CREATOR.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable
import model.PlayerPosition

data class PlayerModel(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val avatar: AvatarModel,
    val position: PlayerPosition,
    val dateOfBirth: String,
    val picture: AvatarModel,
    val nationality: List<NationalityModel>,
    val stat: List<PlayerSeasonStatModel>,
    val totalStat: PlayerTotalStatModel,
    val lastMatches: List<LastMatchesModel>,
    val careers: List<PlayerCareerModel>,
    val statByYearTeam: List<StatByYearTeamModel>,
) : Parcelable {

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeString(name)
        writeString(firstName)
        writeString(lastName)
        avatar.writeToParcel(out, flags)
        // The position is written as its constant name and restored with valueOf, so the written
        // name must match a constant when it is read back.
        writeString(position.name)
        writeString(dateOfBirth)
        picture.writeToParcel(out, flags)
        // Size prefix: for two nationalities this writes 2 and then two records, and the reader's
        // List(2) calls NationalityModel.CREATOR twice in the same order.
        writeInt(nationality.size)
        nationality.forEach { it.writeToParcel(out, flags) }
        writeInt(stat.size)
        stat.forEach { it.writeToParcel(out, flags) }
        totalStat.writeToParcel(out, flags)
        writeInt(lastMatches.size)
        lastMatches.forEach { it.writeToParcel(out, flags) }
        writeInt(careers.size)
        careers.forEach { it.writeToParcel(out, flags) }
        writeInt(statByYearTeam.size)
        statByYearTeam.forEach { it.writeToParcel(out, flags) }
        // run returns its last expression, so Unit keeps writeToParcel's return type as Unit.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerModel> = object : Parcelable.Creator<PlayerModel> {
            override fun createFromParcel(parcel: Parcel): PlayerModel {
                // Arguments are evaluated left to right, which matches the write order;
                // readString()!! throws if a string was written as null.
                return PlayerModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    AvatarModel.CREATOR.createFromParcel(parcel),
                    PlayerPosition.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    AvatarModel.CREATOR.createFromParcel(parcel),
                    List(parcel.readInt()) { NationalityModel.CREATOR.createFromParcel(parcel) },
                    List(parcel.readInt()) { PlayerSeasonStatModel.CREATOR.createFromParcel(parcel) },
                    PlayerTotalStatModel.CREATOR.createFromParcel(parcel),
                    List(parcel.readInt()) { LastMatchesModel.CREATOR.createFromParcel(parcel) },
                    List(parcel.readInt()) { PlayerCareerModel.CREATOR.createFromParcel(parcel) },
                    List(parcel.readInt()) { StatByYearTeamModel.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<PlayerModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
