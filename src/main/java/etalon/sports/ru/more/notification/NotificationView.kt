/*
 * The screen side of NotificationPresenter, which shows the offer dialog for a type.
 */
package etalon.sports.ru.more.notification

import etalon.sports.ru.more.notification.dialog.NotificationDialogType

interface NotificationView {
    fun showNotificationDialog(type: NotificationDialogType)
}
