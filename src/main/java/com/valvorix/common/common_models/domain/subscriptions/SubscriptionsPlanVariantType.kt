/*
 * A layout choice only; it carries no plan data.
 */
package com.valvorix.common.common_models.domain.subscriptions

/**
 * How the subscription plans are laid out: as tiles side by side or as rows.
 */
enum class SubscriptionsPlanVariantType {
    TILES,
    ROWS
}
