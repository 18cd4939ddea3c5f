/*
 * Sends an optional ban end value through an Android Parcel. writeToParcel writes the single
 * nullable string, and CREATOR reads it back in the same position, so a null until survives the
 * round trip as null.
 */
package etalon.sports.ru.user.model

import android.os.Parcel
import android.os.Parcelable

data class BanTimeType(val until: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BanTimeType> {
            override fun createFromParcel(parcel: Parcel): BanTimeType =
                BanTimeType(parcel.readString())

            override fun newArray(size: Int): Array<BanTimeType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(until)
        }
    }
}
