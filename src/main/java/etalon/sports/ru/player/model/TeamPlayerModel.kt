/*
 * Carries one squad member's id, display name, first and last name, avatar and playing position,
 * and writes them to an Android Parcel so the model can travel in Intents or Bundles.
 * writeToParcel and CREATOR.createFromParcel share one field order: id, name, firstName, lastName,
 * avatar, position. The position enum crosses the parcel as its constant name. equals and hashCode
 * use all six fields.
 */
package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable
import model.PlayerPosition

class TeamPlayerModel(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val avatar: AvatarModel,
    val position: PlayerPosition,
) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(firstName)
        out.writeString(lastName)
        avatar.writeToParcel(out, flags)
        // The enum is stored by its constant name, not its ordinal, so reading depends on the
        // names in PlayerPosition staying the same.
        out.writeString(position.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamPlayerModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (avatar != other.avatar) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Each step multiplies by 31 before adding the next field, so equal field values give equal
     * hashes, which keeps hashCode consistent with equals; Int overflow just wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeamPlayerModel(id=$id, name=$name, firstName=$firstName, lastName=$lastName, avatar=$avatar, position=$position)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeamPlayerModel> = object :
            Parcelable.Creator<TeamPlayerModel> {
            // The reads follow the write order exactly; a null string hits a !! and throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): TeamPlayerModel =
                TeamPlayerModel(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    firstName = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    avatar = AvatarModel.CREATOR.createFromParcel(parcel),
                    position = PlayerPosition.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<TeamPlayerModel?> = arrayOfNulls(size)
        }
    }
}
