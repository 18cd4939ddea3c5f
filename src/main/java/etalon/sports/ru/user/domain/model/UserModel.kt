/*
 * Holds a user's profile data and parcels it by hand so it can be written to and rebuilt from an
 * Android Parcel. writeToParcel and the CREATOR companion must agree on the exact field sequence:
 * strings and ints in declaration order, the role list behind a size prefix, and each nullable
 * nested model behind a 0/1 presence int. equals and hashCode cover all twelve properties, so two
 * instances with the same data match as set members and map keys.
 */
package etalon.sports.ru.user.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The class and its properties are open, but parceling always rebuilds a plain UserModel, so a
 * subclass comes back as the base type with only these twelve fields.
 */
open class UserModel(
    open val id: String,
    open val name: String,
    open val avatarUrl: String?,
    @DrawableRes open val defaultAvatarPlaceholder: Int,
    @ColorRes open val nicknameColor: Int,
    open val daysRegistered: Int,
    open val roleList: List<UserRole>,
    open val banned: UserBan?,
    open val rating: UserRatingModel? = null,
    open val bio: String? = null,
    open val country: CountryModel? = null,
    open val createTime: String? = null
) : Parcelable {

    /**
     * True when any role has exactly the id moderator_comment; an empty role list gives false.
     */
    fun hasModeratorComment() = roleList.any { it.id == "moderator_comment" }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using is keeps equality symmetric: a subclass
        // instance never equals a plain UserModel, even with identical fields.
        if (javaClass != other?.javaClass) return false

        other as UserModel

        if (id != other.id) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (defaultAvatarPlaceholder != other.defaultAvatarPlaceholder) return false
        if (nicknameColor != other.nicknameColor) return false
        if (daysRegistered != other.daysRegistered) return false
        // List equality is order-sensitive and uses UserRole.equals, so the same roles in a
        // different order make two users unequal.
        if (roleList != other.roleList) return false
        if (banned != other.banned) return false
        if (rating != other.rating) return false
        if (bio != other.bio) return false
        if (country != other.country) return false
        if (createTime != other.createTime) return false

        return true
    }

    /**
     * Folds the same fields that equals checks with multiplier 31; null optionals contribute 0,
     * and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + defaultAvatarPlaceholder
        result = 31 * result + nicknameColor
        result = 31 * result + daysRegistered
        result = 31 * result + roleList.hashCode()
        result = 31 * result + (banned?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserModel(id='$id', name='$name', avatarUrl=$avatarUrl, defaultAvatarPlaceholder=$defaultAvatarPlaceholder, nicknameColor=$nicknameColor, daysRegistered=$daysRegistered, roleList=$roleList, banned=$banned, rating=$rating, bio=$bio, country=$country, createTime=$createTime)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(avatarUrl)
        dest.writeInt(defaultAvatarPlaceholder)
        dest.writeInt(nicknameColor)
        dest.writeInt(daysRegistered)
        // The size prefix tells the reader how many UserRole records follow; for example, two
        // roles write 2 and then two id strings.
        dest.writeInt(roleList.size)
        roleList.forEach { it.writeToParcel(dest, flags) }
        // The local copy lets the open property smart-cast to non-null. A leading 1 marks a
        // present object and 0 an absent one, and createFromParcel reads this int before deciding
        // whether to parse the object.
        val banned = banned
        if (banned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banned.writeToParcel(dest, flags)
        }
        val rating = rating
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rating.writeToParcel(dest, flags)
        }
        dest.writeString(bio)
        val country = country
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
        dest.writeString(createTime)
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            // Reads must follow writeToParcel's order exactly; !! throws if the string read for id
            // or name is null.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val avatarUrl = parcel.readString()
            val defaultAvatarPlaceholder = parcel.readInt()
            val nicknameColor = parcel.readInt()
            val daysRegistered = parcel.readInt()
            val roleListSize = parcel.readInt()
            // Calls UserRole's creator roleListSize times; a size of zero gives an empty list.
            val roleList = List(roleListSize) { UserRole.CREATOR.createFromParcel(parcel) }
            // Any nonzero presence int counts as present, which matches the 1 written for a
            // non-null object.
            val hasBan = parcel.readInt() != 0
            val ban: UserBan? = if (hasBan) UserBan.CREATOR.createFromParcel(parcel) else null
            val hasUserRating = parcel.readInt() != 0
            val rating: UserRatingModel? =
                if (hasUserRating) UserRatingModel.CREATOR.createFromParcel(parcel) else null
            val bio = parcel.readString()
            val hasCountryModel = parcel.readInt() != 0
            val countryModel: CountryModel? =
                if (hasCountryModel) CountryModel.CREATOR.createFromParcel(parcel) else null
            val createTime = parcel.readString()
            return UserModel(
                id, name, avatarUrl, defaultAvatarPlaceholder, nicknameColor, daysRegistered,
                roleList, ban, rating, bio, countryModel, createTime
            )
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
