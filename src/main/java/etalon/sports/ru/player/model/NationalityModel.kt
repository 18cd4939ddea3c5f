/*
 * Wraps a country image AvatarModel and parcels it by writing that avatar's fields directly with
 * no prefix. createFromParcel then reads them back through AvatarModel.CREATOR at the same
 * position.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

data class NationalityModel(
    val countryImage: AvatarModel
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NationalityModel> {
        override fun newArray(size: Int): Array<NationalityModel?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): NationalityModel {
            return NationalityModel(
                AvatarModel.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        countryImage.writeToParcel(out, flags)
    }

    override fun describeContents() = 0
}
