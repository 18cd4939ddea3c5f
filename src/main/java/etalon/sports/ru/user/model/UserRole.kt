/*
 * Wraps a role id string in a hand-written Parcelable so that it can be put into a Bundle or an
 * Intent.
 */
package etalon.sports.ru.user.model

import android.os.Parcel
import android.os.Parcelable

data class UserRole(
    val id: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<UserRole> {
        /**
         * Reads back the single string that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): UserRole {
            return UserRole(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserRole?> {
            return arrayOfNulls(size)
        }
    }
}
