/*
 * Holds an image URL and its pixel size, with 0 as the default for unknown dimensions. It
 * round-trips through a Parcel in the fixed order url, width, height.
 */
package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoModel(
        val url: String? = null,
        val width: Int = 0,
        val height: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(url)
            writeInt(width)
            writeInt(height)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoModel> {
            // The reads must follow the writeToParcel order; swapping width and height here would
            // silently transpose the dimensions.
            override fun createFromParcel(parcel: Parcel) = PhotoModel(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<PhotoModel>(size)
        }
    }
}
