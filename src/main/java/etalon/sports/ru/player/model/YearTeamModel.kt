/*
 * Holds a list of per-season player stat entries and writes it to an Android Parcel as a count
 * followed by each entry's own fields. CREATOR reads the count first, then rebuilds that many
 * entries in order.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

class YearTeamModel(val items: List<PlayerSeasonStatModel>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count tells the reader how many records follow; for example, three items write 3 and
        // then three records back to back.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YearTeamModel) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "YearTeamModel(items=$items)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<YearTeamModel> = object : Parcelable.Creator<YearTeamModel> {
            override fun createFromParcel(parcel: Parcel): YearTeamModel {
                val length = parcel.readInt()
                // List calls the lambda once per index in order, and each call uses up the next
                // record. A count of 0 gives an empty list and reads nothing more.
                val items = List(length) {
                    PlayerSeasonStatModel.CREATOR.createFromParcel(parcel)
                }
                return YearTeamModel(items = items)
            }

            override fun newArray(size: Int): Array<YearTeamModel?> = arrayOfNulls(size)
        }
    }
}
