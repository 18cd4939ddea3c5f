/*
 * Pairs an optional photo with an optional label and writes both into one Parcel. Each nested
 * model is written in place rather than as a separate Parcelable. It is preceded by an int marker,
 * where 0 means null and 1 means present, which CREATOR checks before calling the nested model's
 * own CREATOR.
 */
package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoLabelModel(
        val photo: PhotoModel?,
        val label: LabelModel? = null
) : Parcelable {

    /**
     * Order matters: the photo marker and data come first, then the label marker and data,
     * matching the argument order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            when {
                photo == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    photo.writeToParcel(this, flags)
                }
            }
            when {
                label == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    label.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoLabelModel> {
            // Kotlin evaluates the arguments left to right, so the photo section is consumed
            // before the label section. A parcel written with no photo and a label reads as 0,
            // then 1, then the label fields.
            override fun createFromParcel(parcel: Parcel) = PhotoLabelModel(
                    with(parcel) {
                        when {
                            readInt() == 0 -> null
                            else -> PhotoModel.CREATOR.createFromParcel(this)
                        }
                    },
                    with(parcel) {
                        when {
                            readInt() != 0 -> LabelModel.CREATOR.createFromParcel(this)
                            else -> null
                        }
                    })

            override fun newArray(size: Int) = arrayOfNulls<PhotoLabelModel>(size)
        }
    }
}
