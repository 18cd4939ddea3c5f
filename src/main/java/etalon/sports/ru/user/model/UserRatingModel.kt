/*
 * Holds a user's rating and position as strings and implements Parcelable by hand, so the pair can
 * be passed in a Bundle or an Intent.
 */
package etalon.sports.ru.user.model

import android.os.Parcel
import android.os.Parcelable

data class UserRatingModel(
        val rating: String,
        val position: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rating is written before position, and createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rating)
        out.writeString(position)
    }


    companion object CREATOR : Parcelable.Creator<UserRatingModel> {
        override fun createFromParcel(parcel: Parcel): UserRatingModel {
            return UserRatingModel(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserRatingModel?> {
            return arrayOfNulls(size)
        }
    }
}
