/*
 * Holds one team's id, name, logo and kit avatars and a type string, and flattens them into an
 * Android Parcel so the model can pass between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: id, name, logo, kit, type.
 * equals and hashCode cover all five fields, so two instances built from the same data act as
 * equal keys.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable

class TeamModel(
    val id: String,
    val name: String,
    val logo: AvatarModel,
    val kit: AvatarModel,
    val type: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel format; changing it here without changing
     * createFromParcel makes the reader put values in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The avatar writes its fields inline at this point with no class tag, which is why the
        // reader calls AvatarModel.CREATOR directly.
        logo.writeToParcel(out, flags)
        kit.writeToParcel(out, flags)
        out.writeString(type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (logo != other.logo) return false
        if (kit != other.kit) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + kit.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeamModel(id=$id, name=$name, logo=$logo, kit=$kit, type=$type)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeamModel> = object : Parcelable.Creator<TeamModel> {
            // A null string in the parcel makes the !! throw NullPointerException.
            override fun createFromParcel(parcel: Parcel): TeamModel =
                TeamModel(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    logo = AvatarModel.CREATOR.createFromParcel(parcel),
                    kit = AvatarModel.CREATOR.createFromParcel(parcel),
                    type = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<TeamModel?> = arrayOfNulls(size)
        }
    }
}
