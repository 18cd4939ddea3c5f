/*
 * Fetches ad-server content over Retrofit and wraps its raw text in PrizesResponse.
 */
package da

import ci.ApiResponse
import io.reactivex.rxjava3.core.Maybe
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import ul.ContentType
import ul.PrizesResponse

/** The ad server's custom content of a site's placement (its controller), as the JSON text it carries. */
class AdsRepository(private val api: AdsApi) {

    fun siteId(): String = SITE_ID

    /**
     * Nothing runs until subscription, and execute then blocks the subscribing thread. The type
     * path segment is the ContentType constant's name in lower case.
     */
    fun fetchPrizes(siteId: String, unicController: String, contentType: ContentType): Maybe<ApiResponse<PrizesResponse>> =
        Maybe.fromCallable {
            val response = api.content(siteId, unicController, contentType.name.lowercase()).execute()
            // A failed HTTP status gives isSuccessful false and, since body is null then, empty
            // text; a network exception errors the Maybe instead.
            ApiResponse(response.isSuccessful, PrizesResponse(response.body()?.string().orEmpty()))
        }

    private companion object {
        const val SITE_ID = "football_fans"
    }
}

interface AdsApi {
    @GET("ads/{site}/{controller}/{type}")
    fun content(@Path("site") site: String, @Path("controller") controller: String, @Path("type") type: String): Call<ResponseBody>
}
