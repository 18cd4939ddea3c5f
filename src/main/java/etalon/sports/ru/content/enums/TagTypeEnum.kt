/*
 * Lists the kinds of tag an item can carry, and lets a value travel in a Parcel by writing its
 * constant name.
 */
package etalon.sports.ru.content.enums

import android.os.Parcel
import android.os.Parcelable

enum class TagTypeEnum : Parcelable {

    NONE,
    PLAYER,
    TEAM,
    TOURNAMENT;

    fun getNameLowerCase(): String {
        return name.lowercase()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)

    }

    companion object CREATOR :
        Parcelable.Creator<TagTypeEnum> {
        override fun createFromParcel(parcel: Parcel): TagTypeEnum {
            // Reads back the name written by writeToParcel. A null or unknown string throws here.
            return TagTypeEnum.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TagTypeEnum?> {
            return arrayOfNulls(size)
        }
    }
}
