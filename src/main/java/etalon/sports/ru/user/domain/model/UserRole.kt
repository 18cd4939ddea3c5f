/*
 * Wraps a single role id. Equality and hash depend only on that id, and the parcel form is that
 * one string.
 */
package etalon.sports.ru.user.domain.model

import android.os.Parcel
import android.os.Parcelable

class UserRole(
    val id: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRole) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "UserRole(id=$id)"
    }

    companion object CREATOR : Parcelable.Creator<UserRole> {
        override fun createFromParcel(parcel: Parcel): UserRole {
            return UserRole(
                id = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UserRole?> = arrayOfNulls(size)
    }
}
