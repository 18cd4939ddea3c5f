package etalon.sports.ru.more.notification.module

import org.koin.dsl.module

/** What the notification feature gives the screens that load it; nothing of it is in the build yet. */
val notificationModule = module { }
