/*
 * Holds a single main string and carries it through a Parcel as one string, which createFromParcel
 * reads back from the same position it was written.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class AvatarModel(
    val main: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AvatarModel> {
        override fun newArray(size: Int): Array<AvatarModel?> = arrayOfNulls(size)

        /**
         * The non-null assertion relies on writeToParcel having written main, which is a non-null
         * String.
         */
        override fun createFromParcel(parcel: Parcel): AvatarModel {
            return AvatarModel(
                parcel.readString()!!
            )
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(main)
    }

    override fun describeContents() = 0
}
