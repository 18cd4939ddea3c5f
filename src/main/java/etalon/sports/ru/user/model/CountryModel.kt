/*
 * Sends a country and its selection flag through a Parcel in a fixed field order. The nested
 * picture is written with a presence marker, and the boolean is written as an int, because CREATOR
 * reads the fields back in exactly the order writeToParcel writes them.
 */
package etalon.sports.ru.user.model

import android.os.Parcel
import android.os.Parcelable

data class CountryModel(
    val name: String,
    val code: String,
    val iso2: String?,
    val picture: CountryPicture?,
    var selected: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryModel> {
            override fun createFromParcel(parcel: Parcel): CountryModel = with(parcel) {
                CountryModel(
                    name = readString()!!,
                    code = readString()!!,
                    iso2 = readString(),
                    picture = if (readInt() == 0) null else CountryPicture.CREATOR.createFromParcel(
                        parcel
                    ),
                    selected = readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CountryModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(code)
            writeString(iso2)
            // A 1 or 0 marker comes before the picture. With no picture only 0 is written, and the
            // next int read is selected.
            picture?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
            // Parcel has no direct boolean write here, so the flag is stored as 1 or 0, and
            // reading any nonzero value gives true.
            writeInt(if (selected) 1 else 0)
        }
    }
}
