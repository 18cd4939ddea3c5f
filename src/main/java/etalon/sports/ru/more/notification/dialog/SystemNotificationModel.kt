/*
 * Holds notification toggle flags plus a session count and timestamp, and flattens them to an
 * Android Parcel by hand. writeToParcel writes the five booleans as ints, then the session count,
 * then the time. CREATOR reads them back in that same order, so the write list and the read list
 * must change together.
 */
package etalon.sports.ru.more.notification.dialog

import android.os.Parcel
import android.os.Parcelable

data class SystemNotificationModel(
        var newsNotification: Boolean = false,
        var matchNotification: Boolean = false,
        var commentNotification: Boolean = false,
        var chatNotification: Boolean = false,
        var isChanged: Boolean = false,
        var numberOfSession: Int = 0,
        var time: Long = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0; on reading, any nonzero int becomes true.
        out.writeInt(if (newsNotification) 1 else 0)
        out.writeInt(if (matchNotification) 1 else 0)
        out.writeInt(if (commentNotification) 1 else 0)
        out.writeInt(if (chatNotification) 1 else 0)
        out.writeInt(if (isChanged) 1 else 0)
        out.writeInt(numberOfSession)
        out.writeLong(time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemNotificationModel> = object : Parcelable.Creator<SystemNotificationModel> {
            override fun createFromParcel(parcel: Parcel): SystemNotificationModel {
                // Argument order must match both the constructor's parameter order and the write
                // order; swapping one silently exchanges field values.
                return SystemNotificationModel(parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<SystemNotificationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
