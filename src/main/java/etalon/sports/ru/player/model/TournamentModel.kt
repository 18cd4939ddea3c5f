/*
 * Wraps a tournament name in a Parcelable so it can be passed between Android components.
 * Equality, hashing and the parcel format all depend on the name alone.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

class TournamentModel(val name: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentModel) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "TournamentModel(name=$name)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentModel> = object :
            Parcelable.Creator<TournamentModel> {
            // Reads back the one string that writeToParcel wrote; if that string is null, the !!
            // throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): TournamentModel =
                TournamentModel(
                    name = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<TournamentModel?> = arrayOfNulls(size)
        }
    }
}
