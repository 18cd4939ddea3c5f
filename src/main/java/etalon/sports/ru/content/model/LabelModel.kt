/*
 * Holds the editorial, user-generated and sponsored flags of a content item and an optional UGC
 * type. It is written to a Parcel and read back through CREATOR.
 */
package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

data class LabelModel(
        val isEditorial: Boolean = false,
        val isUGC: Boolean = false,
        val isSponsored: Boolean = false,
        val ugcType: String? = null
) : Parcelable {

    /**
     * The booleans are written as ints, 1 or 0. CREATOR reads them back in the same order, so the
     * two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (isEditorial) 1 else 0)
            writeInt(if (isUGC) 1 else 0)
            writeInt(if (isSponsored) 1 else 0)
            writeString(ugcType)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LabelModel> {
            // Any nonzero int reads back as true.
            override fun createFromParcel(parcel: Parcel) = LabelModel(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<LabelModel>(size)
        }
    }
}
