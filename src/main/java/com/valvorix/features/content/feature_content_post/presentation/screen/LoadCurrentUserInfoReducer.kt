/*
 * Returns a reducer that copies the current state with currentUserInfo replaced by user.info(),
 * keeping every other field of the state unchanged.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.user.User
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal fun loadCurrentUserInfoReducer(
    user: User,
): (SimpleContext<ContentState>) -> ContentState = {
    it.state
        .copy(currentUserInfo = user.info())
}
