package etalon.sports.ru.experimental.newapp

import io.reactivex.rxjava3.core.Single

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import pd.RemoteConfigRepository

internal class NewAppRepositoryImpl(
    private val gson: Gson,
    private val remoteConfigRepository: RemoteConfigRepository,
) : NewAppRepository {

    override fun getNewAppInfo(): Single<List<NewAppItem>> {
        // TypeToken keeps the generic element type, which a plain List class would lose, so items
        // parse as NewAppItem.
        val mapper: (String) -> List<NewAppItem> = { json: String ->
            gson.fromJson(json, object : TypeToken<List<NewAppItem>>() {}.type)
        }
        // The config JSON is read when the Single runs, not when this method is called.
        return Single.fromCallable { remoteConfigRepository.getNewAppInfoJson() }.map(mapper)
    }
}
