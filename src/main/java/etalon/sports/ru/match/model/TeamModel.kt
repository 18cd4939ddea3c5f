/*
 * Represents a team with an id, a name, optional logo and kit images, and a list of recent
 * results, and flattens it into a Parcel. Each optional LogoModel goes behind its own 0/1 presence
 * flag. The list is written as a count followed by each LastFiveModel's int, so the reader can
 * rebuild everything in the same order.
 */
package etalon.sports.ru.match.model

import android.os.Parcel
import android.os.Parcelable

data class TeamModel(
    val id: String,
    val name: String,
    val logo: LogoModel?,
    val kit: LogoModel?,
    val lastFiveList: List<LastFiveModel>
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        if (logo == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            logo.writeToParcel(out, flags)
        }
        if (kit == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            kit.writeToParcel(out, flags)
        }
        // The count tells the reader how many LastFiveModel entries follow; an empty list writes
        // just 0 and nothing after it.
        out.writeInt(lastFiveList.size)
        lastFiveList.forEach { lastFive ->
            lastFive.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamModel> = object : Parcelable.Creator<TeamModel> {
            override fun createFromParcel(parcel: Parcel): TeamModel {
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val logo = if (parcel.readInt() == 0) null
                else {
                    LogoModel.CREATOR.createFromParcel(parcel)
                }
                val kit = if (parcel.readInt() == 0) null
                else {
                    LogoModel.CREATOR.createFromParcel(parcel)
                }
                val size = parcel.readInt()
                // Pre-sizes the list to the count that was read; for example, a count of 5
                // consumes the next five ints as five LastFiveModel entries.
                val lastFiveList = ArrayList<LastFiveModel>(size)
                (0 until size).forEach { _ ->
                    lastFiveList.add(LastFiveModel.CREATOR.createFromParcel(parcel))
                }
                return TeamModel(id, name, logo, kit, lastFiveList)
            }

            override fun newArray(size: Int): Array<TeamModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
