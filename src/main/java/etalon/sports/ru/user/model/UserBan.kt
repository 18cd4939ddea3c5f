/*
 * Sends a ban and its optional duration through a Parcel. The enum is stored by its constant name,
 * and the duration uses a presence marker before BanTimeType's own string.
 */
package etalon.sports.ru.user.model

import android.os.Parcel
import android.os.Parcelable

data class UserBan(val type: BanType, val value: BanTimeType?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBan> {
            override fun createFromParcel(parcel: Parcel): UserBan = with(parcel) {
                UserBan(
                    type = BanType.valueOf(readString()!!),
                    value = if (readInt() == 0) null else BanTimeType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<UserBan?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(type.name)
            // A 1 marker is followed by the BanTimeType payload, and a 0 marker stands alone, so a
            // ban with no duration writes just its name and 0.
            value?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }
}
