/*
 * Sends a country picture through a Parcel as its single non-null main string. CREATOR reads it
 * back with !!, which throws if the slot held null.
 */
package etalon.sports.ru.user.model

import android.os.Parcel
import android.os.Parcelable

data class CountryPicture(val main: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryPicture> {
            override fun createFromParcel(parcel: Parcel): CountryPicture =
                CountryPicture(main = parcel.readString()!!)

            override fun newArray(size: Int): Array<CountryPicture?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(main)
    }
}
