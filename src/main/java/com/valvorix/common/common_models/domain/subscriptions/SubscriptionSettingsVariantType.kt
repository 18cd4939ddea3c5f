/*
 * Chooses between the two settings presentations; no value hides the entry.
 */
package com.valvorix.common.common_models.domain.subscriptions

/**
 * Where the subscription entry sits in settings: as a menu item or as a banner.
 */
enum class SubscriptionSettingsVariantType {
    MENU,
    BANNER
}
