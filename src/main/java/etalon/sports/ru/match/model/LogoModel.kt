/*
 * Holds one non-null image reference string and moves it through a Parcel as a single string,
 * written by writeToParcel and read back by CREATOR.
 */
package etalon.sports.ru.match.model

import android.os.Parcel
import android.os.Parcelable

data class LogoModel(
    val main: String
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(main)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogoModel> = object : Parcelable.Creator<LogoModel> {
            override fun createFromParcel(parcel: Parcel): LogoModel {
                // Throws if the parcel holds a null string at this position, since main cannot be
                // null.
                return LogoModel( parcel.readString()!! )
            }

            override fun newArray(size: Int): Array<LogoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
