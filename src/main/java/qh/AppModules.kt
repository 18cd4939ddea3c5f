/*
 * Koin builds a new Settings on each request, but creates one PushManager and shares it; create
 * returns this module.
 */
package qh

import kh.Settings
import oa.PushManager
import org.koin.dsl.module

/** What the app's services find in Koin besides the screens' base. */
object AppModules {

    private val pushModule = module {
        factory { Settings(get()) }
        single { PushManager(get(), get()) }
    }

    fun create() = pushModule
}
