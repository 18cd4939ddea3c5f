/*
 * Puts the given user's info into the screen state by reducing with the lambda from
 * loadCurrentUserInfoReducer. Nothing reads the prior state here, and no side effect is posted.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.user.User
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun loadCurrentUserInfo(
    intent: SimpleSyntax<ContentState, PostIntent>,
    user: User,
) {
    intent.reduce(reducer = loadCurrentUserInfoReducer(user = user))
}
