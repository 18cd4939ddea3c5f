/*
 * Four interfaces with no members, which other code can name as types for the subscription parts.
 */
package com.valvorix.common.common_bl.subscriptions.domain

/**
 * The subscription state of the user as the app component shares it with its parts.
 */
interface SubscriptionsRepository

interface SubscriptionsInteractor

interface SubscriptionsProvider

interface SubscriptionsDataRepositoryProvider
