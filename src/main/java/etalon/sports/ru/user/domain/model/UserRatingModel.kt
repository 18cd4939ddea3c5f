/*
 * Pairs a user's rating and position, both kept as strings, compares them by value and parcels
 * them as two strings in field order.
 */
package etalon.sports.ru.user.domain.model

import android.os.Parcel
import android.os.Parcelable

class UserRatingModel(
    val rating: String,
    val position: String
) : Parcelable {
    override fun equals(other: Any?): Boolean =
        other is UserRatingModel &&
        rating == other.rating &&
        position == other.position

    override fun hashCode(): Int = rating.hashCode() * 31 + position.hashCode()

    override fun toString(): String {
        return "UserRatingModel(rating=$rating, position=$position)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rating)
        dest.writeString(position)
    }

    companion object CREATOR : Parcelable.Creator<UserRatingModel> {
        /**
         * Reads rating and then position, mirroring writeToParcel; a null string in either slot
         * makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = UserRatingModel(
            rating = parcel.readString()!!,
            position = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserRatingModel?> = arrayOfNulls(size)
    }
}
