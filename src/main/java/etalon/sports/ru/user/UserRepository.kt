/*
 * Serves the user screens from UserApi. It loads the signed-in user or another user by id and
 * turns each ProfileEntity into a UserAuthorizedModel. It also saves profile edits, uploads an
 * avatar and lists countries. Only save turns an HTTP failure, through toServerError, into a
 * ServerErrorException; the other calls let Retrofit's exceptions pass unchanged.
 */
package etalon.sports.ru.user

import android.graphics.Bitmap
import com.google.gson.JsonParser
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.user.api.ProfileEntity
import etalon.sports.ru.user.api.SaveUserRequest
import etalon.sports.ru.user.api.UserApi
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import wa.ApiErrorCode
import wa.ServerErrorFactory

/** The users' profiles, the signed-in user's changes and avatar, and the countries, from the REST API. */
class UserRepository(private val api: UserApi) {

    suspend fun currentUser(): UserAuthorizedModel = api.getCurrentUser().toModel()

    suspend fun user(id: String): UserAuthorizedModel = api.getUser(id).toModel()

    suspend fun save(nickname: String?, bio: String?, avatarUrl: String?, country: String?): UserAuthorizedModel = try {
        api.saveUser(SaveUserRequest(nickname, bio, avatarUrl, country)).toModel()
    } catch (e: HttpException) {
        // The HttpException is replaced, so a caller that catches ServerErrorException sees the
        // server's code and message.
        throw e.toServerError()
    }

    /** The picture is written to [cacheDir] first and sent from there; returns the avatar's address. */
    suspend fun uploadAvatar(bitmap: Bitmap, cacheDir: File): String {
        // The file name never changes, so each upload overwrites the previous picture in the cache
        // directory.
        val file = File(cacheDir, "avatar.jpg")
        // JPEG compression is blocking I/O, so it runs on Dispatchers.IO, and use closes the
        // stream before the upload below reads the file.
        withContext(Dispatchers.IO) { file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        return api.uploadAvatar(file.asRequestBody("image/jpeg".toMediaType())).url
    }

    suspend fun countries(): List<CountryModel> = api.getCountries()

    /**
     * Fields that the profile does not carry are filled with zeros, nulls, an empty list and the
     * placeholder drawable.
     */
    private fun ProfileEntity.toModel() = UserAuthorizedModel(
        id, nickname, nickname, null, null, avatar, R.drawable.ic_avatar_placeholder, 0, daysRegistered,
        0, 0, 0, emptyList(), null, null, bio, country, createdAt
    )

    /** The server's error by the code that its answer names. */
    private fun HttpException.toServerError(): ServerErrorException {
        // Gson throws its own exception for a body that is not a JSON object, and that exception
        // leaves here instead of a ServerErrorException.
        val body = response()?.errorBody()?.string()?.let { JsonParser.parseString(it).asJsonObject }
        // statusString must equal an ApiErrorCode name exactly, case included; a missing body or
        // field finds no match.
        val code = ApiErrorCode.values().find { it.name == body?.get("statusString")?.asString }
        // Every unmatched code becomes UNKNOWN, and the message stays null when the body has none.
        return ServerErrorFactory.create(code ?: ApiErrorCode.UNKNOWN, body?.get("message")?.asString)
    }
}
