package etalon.sports.ru.user.domain.model

import android.os.Parcel
import android.os.Parcelable
import userban.BanType

/**
 * Parcels the ban type by enum name, then a 0/1 marker and the optional BanTimeType.
 */
data class UserBan(
    val type: BanType,
    val value: BanTimeType?
) : Parcelable {
    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR: Parcelable.Creator<UserBan> = object :
            Parcelable.Creator<UserBan> {
            override fun newArray(size: Int): Array<UserBan?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): UserBan {
                return UserBan(
                    BanType.valueOf(source.readString()!!),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        BanTimeType.CREATOR.createFromParcel(source)
                    }
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name instead of the ordinal means reordering BanType constants does not
        // change what is read back.
        dest.writeString(type.name)
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            value.writeToParcel(dest, flags)
        }
    }

}
