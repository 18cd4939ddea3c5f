/*
 * Hands out a new CommonCoroutineDispatchers on every provideDispatchers call.
 */
package org.talnotix.mu.di

import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers

class CommonComponentModule {
    fun provideDispatchers() = CommonCoroutineDispatchers()
}
