package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Emits the current state updated for loading more responses of the given parent comment.
internal suspend fun loadMoreResponses(
    collector: FlowCollector<ContentState>,
    model: PostViewModel,
    intent: SimpleSyntax<ContentState, PostIntent>,
    parentId: String,
) {
    // Emits to the collector instead of calling reduce, building on intent.state as read at this
    // moment.
    collector.emit(model.stateReducer
        .onLoadMoreResponses(intent.state, parentId))
}
