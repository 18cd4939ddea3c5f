/*
 * The source of the popup list, delivered as one Single.
 */
package etalon.sports.ru.experimental.newapp

import io.reactivex.rxjava3.core.Single

internal interface NewAppRepository {
    fun getNewAppInfo(): Single<List<NewAppItem>>
}
