/*
 * Parcelable model of the signed-in user that extends UserModel with nickname, real name, email,
 * comment and like counters, rating, bio, country and creation time. writeToParcel and CREATOR
 * define one positional layout: scalars first, then a size-prefixed role list, then each optional
 * nested object behind a 0/1 presence flag. Each nested object is handled by its own type's
 * writeToParcel and CREATOR. A field that is added or moved must change both methods together, or
 * every later read shifts.
 */
package etalon.sports.ru.user.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Only id, name, avatarUrl, the placeholder, the colour, daysRegistered, roleList and banned go to
 * the UserModel constructor. rating, bio, country and createTime are overridden here without being
 * passed up.
 */
data class UserAuthorizedModel(
    override val id: String,
    override val name: String,
    val nickname: String?,
    val realname: String?,
    val email: String?,
    override val avatarUrl: String?,
    @DrawableRes override val defaultAvatarPlaceholder: Int,
    @ColorRes override val nicknameColor: Int,
    override val daysRegistered: Int,
    val commentsCount: Int,
    val likesReceivedCount: Int,
    val likesGivenCount: Int,
    override val roleList: List<UserRole>,
    override val banned: UserBan?,
    override val rating: UserRatingModel?,
    override val bio: String?,
    override val country: CountryModel?,
    override val createTime: String?,
) : UserModel(
    id,
    name,
    avatarUrl,
    defaultAvatarPlaceholder,
    nicknameColor,
    daysRegistered,
    roleList,
    banned) {
    companion object {
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR: Parcelable.Creator<UserAuthorizedModel> = object :
            Parcelable.Creator<UserAuthorizedModel> {
            override fun newArray(size: Int): Array<UserAuthorizedModel?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): UserAuthorizedModel {
                // Ints are read by position in write order: placeholder, colour, days registered,
                // comments, likes received, then likes given.
                return UserAuthorizedModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.let {
                        ArrayList<UserRole>().apply {
                            // Inside repeat, it is the loop index rather than the parcel, so
                            // add(it, ...) fills positions 0, 1, 2 in order. For example, a
                            // written size of 2 reads two UserRole records.
                            repeat(it.readInt()) {
                                add(it, UserRole.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        UserBan.CREATOR.createFromParcel(source)
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        UserRatingModel.CREATOR.createFromParcel(source)
                    },
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        CountryModel.CREATOR.createFromParcel(source)
                    },
                    source.readString()
                )
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(nickname)
        dest.writeString(realname)
        dest.writeString(email)
        dest.writeString(avatarUrl)
        dest.writeInt(defaultAvatarPlaceholder)
        dest.writeInt(nicknameColor)
        dest.writeInt(daysRegistered)
        dest.writeInt(commentsCount)
        dest.writeInt(likesReceivedCount)
        dest.writeInt(likesGivenCount)
        // The size is written before the roles so the reader knows how many UserRole records to
        // consume.
        dest.writeInt(roleList.size)
        roleList.forEach {
            it.writeToParcel(dest, flags)
        }
        if (banned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banned.writeToParcel(dest, flags)
        }
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rating.writeToParcel(dest, flags)
        }
        dest.writeString(bio)
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
        dest.writeString(createTime)
    }

}
