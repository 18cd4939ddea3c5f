/*
 * Sends a signed-in user through a Parcel, including the private profile fields and counters that
 * UserModel does not declare. writeToParcel writes every field in a fixed sequence, and CREATOR
 * reads the same sequence back. Any field added to or reordered in one of the two places must
 * change in the other, or later reads take the wrong bytes. Nested parcelables are stored inline
 * by calling their own writeToParcel and CREATOR.
 */
package etalon.sports.ru.user.model

import android.os.Parcel
import android.os.Parcelable

/**
 * realname, email and the three counters are private, yet they still travel through the parcel, so
 * they are not lost when the object is passed between screens.
 */
data class UserAuthorizedModel(
    override val id: String,
    override val name: String,
    val nickname: String?,
    private val realname: String?,
    private val email: String?,
    override val avatarUrl: String?,
    override val defaultAvatarPlaceholder: Int,
    override val nicknameColor: Int,
    override val daysRegistered: Int,
    private val commentsCount: Int,
    private val likesReceivedCount: Int,
    private val likesGivenCount: Int,
    override val roleList: List<UserRole>,
    override val banned: UserBan?,
    override val rating: UserRatingModel?,
    override val bio: String?,
    override val country: CountryModel?,
    override val createTime: String?,
) : UserModel(
    id = id,
    name = name,
    avatarUrl = avatarUrl,
    defaultAvatarPlaceholder = defaultAvatarPlaceholder,
    nicknameColor = nicknameColor,
    daysRegistered = daysRegistered,
    roleList = roleList,
    banned = banned,
) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAuthorizedModel> {
            override fun createFromParcel(parcel: Parcel): UserAuthorizedModel = with(parcel) {
                UserAuthorizedModel(
                    id = readString()!!,
                    name = readString()!!,
                    nickname = readString(),
                    realname = readString(),
                    email = readString(),
                    avatarUrl = readString(),
                    defaultAvatarPlaceholder = readInt(),
                    nicknameColor = readInt(),
                    daysRegistered = readInt(),
                    commentsCount = readInt(),
                    likesReceivedCount = readInt(),
                    likesGivenCount = readInt(),
                    roleList = List(readInt()) { UserRole.CREATOR.createFromParcel(parcel) },
                    banned = if (readInt() == 0) null else UserBan.CREATOR.createFromParcel(parcel),
                    rating = if (readInt() == 0) null else UserRatingModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    bio = readString(),
                    country = if (readInt() == 0) null else CountryModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    createTime = readString()
                )
            }

            override fun newArray(size: Int): Array<UserAuthorizedModel?> = arrayOfNulls(size)
        }
    }


    /**
     * The write order must mirror createFromParcel field for field. Strings can be null, but id
     * and name are read back with !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(nickname)
            writeString(realname)
            writeString(email)
            writeString(avatarUrl)
            writeInt(defaultAvatarPlaceholder)
            writeInt(nicknameColor)
            writeInt(daysRegistered)
            writeInt(commentsCount)
            writeInt(likesReceivedCount)
            writeInt(likesGivenCount)
            // The size is written before the roles so the reader knows how many to read. An empty
            // list writes 0 and no role payloads.
            writeInt(roleList.size)
            roleList.forEach { role -> role.writeToParcel(out, flags) }
            // Each present nested object is written as 1 followed by its own fields, and each
            // absent one as just 0. The marker keeps the reader aligned with the fields that
            // follow.
            banned?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
            rating?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
            writeString(bio)
            country?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
            writeString(createTime)
        }
    }
}
