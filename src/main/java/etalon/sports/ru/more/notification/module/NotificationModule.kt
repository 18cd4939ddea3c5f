/*
 * Binds a new NotificationPresenter for each view, taking the view as an injection parameter and
 * the preferences from the graph.
 */
package etalon.sports.ru.more.notification.module

import etalon.sports.ru.more.notification.NotificationPresenter
import etalon.sports.ru.more.notification.NotificationView
import org.koin.dsl.module

val notificationModule = module {
    factory { (view: NotificationView) -> NotificationPresenter(view, get()) }
}
