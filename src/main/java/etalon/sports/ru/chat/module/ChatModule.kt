/*
 * Wires the chat's Retrofit API, its repository over the database's chat DAO, and a view model
 * made for each request.
 */
package etalon.sports.ru.chat.module

import chatscreen.ChatViewModel
import etalon.sports.ru.chat.data.ChatRepository
import etalon.sports.ru.chat.data.api.ChatApi
import etalon.valvorix.com.db_module.AppDatabase
import org.koin.dsl.module
import privacy.PrivacyView
import retrofit2.Retrofit

/** The chat room: its REST API, its messages kept in the database, and its rules' view model. */
val chatModule = module {
    single { get<Retrofit>().create(ChatApi::class.java) }
    single { ChatRepository(get(), get<AppDatabase>().getChatDao()) }
    // A factory that takes a parameter: each request passes its PrivacyView as parametersOf(view)
    // and gets a new ChatViewModel.
    factory { (view: PrivacyView) -> ChatViewModel(view, get()) }
}
