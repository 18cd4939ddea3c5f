/*
 * Parcelable holder for a country's single non-null main picture string, which is nested inside
 * CountryModel's parcel.
 */
package etalon.sports.ru.user.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CountryPicture(
    val main: String
) : Parcelable {
    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR: Parcelable.Creator<CountryPicture> = object :
            Parcelable.Creator<CountryPicture> {
            override fun newArray(size: Int): Array<CountryPicture?> {
                return arrayOfNulls(size)
            }

            // Reads the single string that writeToParcel writes, and the !! holds because main is
            // a non-null property when it is written.
            override fun createFromParcel(source: Parcel): CountryPicture {
                return CountryPicture(
                    source.readString()!!
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(main)
    }

}
