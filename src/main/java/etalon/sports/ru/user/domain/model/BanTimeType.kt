/*
 * Parcelable wrapper around one nullable until string, written to and read from the parcel as a
 * single string.
 */
package etalon.sports.ru.user.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BanTimeType(
    val until: String?
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BanTimeType> = object :
            Parcelable.Creator<BanTimeType> {
            override fun newArray(size: Int): Array<BanTimeType?> {
                return arrayOfNulls(size)
            }

            // Reads exactly the one string that writeToParcel writes, so a null until survives the
            // round trip as null.
            override fun createFromParcel(source: Parcel): BanTimeType {
                return BanTimeType(
                    source.readString()
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(until)
    }

}
