/*
 * Shared helpers for profile tests: a navigator that records calls, a profile interactor wired to
 * the local test server, and a blocking wait on a StateFlow.
 */
package com.valvorix.feature.feature_profile

import com.valvorix.common.common_bl.user.data.ProfileInteractorImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.mapper.UsersMapper
import com.valvorix.core.core_network.source.impl.UsersNetworkSourceImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * A navigator that records the names of the methods called on it.
 */
class RecordingNavigator {
    val calls = mutableListOf<String>()
    /**
     * A JDK dynamic proxy implements AppNavigator, so every method, whatever its arguments,
     * appends its name to calls in order and returns Unit; a repeated call shows up as a repeated
     * name.
     */
    val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, _ ->
        calls += method.name
        Unit
    } as AppNavigator
}

/** The profile interactor over the stand-in server, as the app builds it. */
fun StubServer.profileInteractor() = ProfileInteractorImpl(UsersNetworkSourceImpl(apolloClient(), UsersMapper()), ResultHandler())

/** The first state that [predicate] accepts, waiting up to five seconds. */
fun <S> StateFlow<S>.await(predicate: (S) -> Boolean): S = runBlocking { withTimeout(5_000) { first(predicate) } }
