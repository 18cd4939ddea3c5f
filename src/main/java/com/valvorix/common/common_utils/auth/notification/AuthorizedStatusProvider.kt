/*
 * Joins the sign-in notification contract under a provider name.
 */
package com.valvorix.common.common_utils.auth.notification

interface AuthorizedStatusProvider : AuthNotificationManager
