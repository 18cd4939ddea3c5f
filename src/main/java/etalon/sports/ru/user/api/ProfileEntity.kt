/*
 * These are the data shapes that UserApi receives and sends: a profile, the body of a save, and
 * the answer to an avatar upload.
 */
package etalon.sports.ru.user.api

import etalon.sports.ru.user.domain.model.CountryModel

/** A user as the REST API sends it. */
class ProfileEntity(
    val id: String,
    val nickname: String,
    val avatar: String?,
    val bio: String?,
    val country: CountryModel?,
    val daysRegistered: Int,
    val createdAt: String?
)

/** The changed fields of the signed-in user; a null field stays as it is. */
class SaveUserRequest(val nickname: String?, val bio: String?, val avatar: String?, val country: String?)

/**
 * Only its url is read, by UserRepository.uploadAvatar.
 */
class AvatarEntity(val url: String)
