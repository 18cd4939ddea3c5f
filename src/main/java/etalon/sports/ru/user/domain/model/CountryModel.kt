/*
 * Parcelable country entry with an optional picture and a mutable selected flag. The parcel is
 * read by position, so writeToParcel and CREATOR must keep the same field order.
 */
package etalon.sports.ru.user.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CountryModel(
    val name: String,
    val code: String,
    val iso2: String?,
    val picture: CountryPicture?,
    var selected: Boolean = false
) : Parcelable {
    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR: Parcelable.Creator<CountryModel> = object :
            Parcelable.Creator<CountryModel> {
            override fun newArray(size: Int): Array<CountryModel?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): CountryModel {
                return CountryModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        CountryPicture.CREATOR.createFromParcel(source)
                    },
                    source.readInt() != 0
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        dest.writeString(iso2)
        if (picture == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            picture.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int, and createFromParcel treats any non-zero value as true.
        dest.writeInt(if (selected) 1 else 0)
    }

}
