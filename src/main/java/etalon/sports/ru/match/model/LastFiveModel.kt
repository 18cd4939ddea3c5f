/*
 * Wraps one integer as a Parcelable so it can be passed between Android components; writeToParcel
 * and CREATOR each handle exactly one int, so their order must stay in step.
 */
package etalon.sports.ru.match.model

import android.os.Parcel
import android.os.Parcelable

class LastFiveModel(
    val value: Int = 0
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastFiveModel> = object : Parcelable.Creator<LastFiveModel> {
            override fun createFromParcel(parcel: Parcel): LastFiveModel {
                // Reads back the single int that writeToParcel stored.
                return LastFiveModel( parcel.readInt() )
            }

            override fun newArray(size: Int): Array<LastFiveModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
