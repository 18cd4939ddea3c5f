/*
 * Lets a child that moves horizontally inside an Android view keep a gesture only while it still
 * has room to move that way. The three public overloads each take a different state type:
 * ScrollState, AnchoredDraggableState of DragAnchors, or LazyListState. Each forwards to a private
 * overload of the same shape that runs an endless pointer-input loop on the Initial pass. On press
 * and release the loop always asks the host view's parent not to intercept. On each move it checks
 * the first pointer's x against the state's remaining room and sets both the parent's interception
 * flag and the caller's MutableState.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import com.valvorix.common.common_ui.presentation.ui_model.compose_model.DragAnchors
import com.valvorix.common.common_utils.logger.Logger

/**
 * Kotlin picks the ScrollState overload by argument type. enabledScrollState is written on each
 * press, release and move that carries a pointer change, so the caller can gate its own scrolling
 * on it.
 */
fun Modifier.interceptParentHorizontalScroll(
    state: ScrollState,
    enabledScrollState: MutableState<Boolean>,
) = this.interceptParentHorizontalScrollInternal(state, enabledScrollState)

/**
 * Here remaining room is judged from the settled anchor, not from a scroll offset.
 */
fun Modifier.interceptParentHorizontalDrag(
    state: AnchoredDraggableState<DragAnchors>,
    enabledDragState: MutableState<Boolean>,
) = this.interceptParentHorizontalScrollInternal(state, enabledDragState)

/**
 * Same rules as the ScrollState variant, with canScrollBackward and canScrollForward read from the
 * lazy list.
 */
fun Modifier.interceptParentHorizontalLazyScroll(
    state: LazyListState,
    enabledScrollState: MutableState<Boolean>,
) = this.interceptParentHorizontalScrollInternal(state, enabledScrollState)

// Stops the parent view from intercepting touches while this content can still move in the swipe direction
private fun Modifier.interceptParentHorizontalScrollInternal(
    state: ScrollState,
    enabledScrollState: MutableState<Boolean>,
) = composed {
    // composed is needed to read LocalView.current; the loop talks to this host view's parent, not
    // to any composable.
    val view = LocalView.current
    then(
        Modifier.pointerInput("ScrollDetector") {
            awaitPointerEventScope {
                while (true) {
                    // The Initial pass sees each event before descendants do, so the parent's flag
                    // is set before any child handles the move. Nothing is consumed here, so
                    // children still get every event.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    Logger.log("scroll state: ${event.type}")
                    if (
                        event.type == PointerEventType.Press ||
                        event.type == PointerEventType.Release
                    ) {
                        // Press and release both claim the gesture unconditionally, so a tap or
                        // the start of a drag blocks the parent until a move decides otherwise.
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        enabledScrollState.value = true
                    } else if (event.type == PointerEventType.Move) {
                        // Only the first pointer change is checked. An event with no changes
                        // leaves both the flag and the state as they were.
                        event.changes.firstOrNull()?.let {
                            // swipeLeft means x grew since the last event and swipeRight that it
                            // shrank. With equal x both are false, so the else branch hands
                            // touches back to the parent.
                            val swipeLeft = it.position.x > it.previousPosition.x
                            val swipeRight = it.position.x < it.previousPosition.x
                            when {
                                // Example: a ScrollState at value 0 has canScrollBackward false,
                                // so a move with rising x falls to else and the parent may take
                                // over; at any larger value the child keeps it.
                                swipeLeft && state.canScrollBackward -> {
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                    enabledScrollState.value = true
                                }

                                swipeRight && state.canScrollForward -> {
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                    enabledScrollState.value = true
                                }

                                else -> {
                                    // Reached when there is no room in the detected direction or
                                    // no horizontal movement; the parent may then intercept the
                                    // rest of the gesture.
                                    view.parent.requestDisallowInterceptTouchEvent(false)
                                    enabledScrollState.value = false
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

private fun Modifier.interceptParentHorizontalScrollInternal(
    state: AnchoredDraggableState<DragAnchors>,
    enabledDragState: MutableState<Boolean>,
) = composed {
    val view = LocalView.current
    then(
        Modifier.pointerInput("ScrollDetector") {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    // Every event type is logged, including hover and scroll events that match
                    // neither branch and change nothing.
                    Logger.log("scroll state: ${event.type}")
                    if (
                        event.type == PointerEventType.Press ||
                        event.type == PointerEventType.Release
                    ) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        enabledDragState.value = true
                    } else if (event.type == PointerEventType.Move) {
                        event.changes.firstOrNull()?.let {
                            val swipeLeft = it.position.x > it.previousPosition.x
                            val swipeRight = it.position.x < it.previousPosition.x
                            when {
                                // Example: at DEFAULT, rising x keeps the gesture because the
                                // state is not MENU_OPENED, while falling x hits else and frees
                                // the parent; at MENU_OPENED the opposite holds. currentValue is
                                // read rather than targetValue.
                                swipeLeft && state.currentValue != DragAnchors.MENU_OPENED -> {
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                    enabledDragState.value = true
                                }

                                swipeRight && state.currentValue != DragAnchors.DEFAULT -> {
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                    enabledDragState.value = true
                                }

                                else -> {
                                    view.parent.requestDisallowInterceptTouchEvent(false)
                                    enabledDragState.value = false
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

private fun Modifier.interceptParentHorizontalScrollInternal(
    state: LazyListState,
    enabledScrollState: MutableState<Boolean>,
) = composed {
    val view = LocalView.current
    then(
        Modifier.pointerInput("ScrollDetector") {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    Logger.log("scroll state: ${event.type}")
                    if (
                        event.type == PointerEventType.Press ||
                        event.type == PointerEventType.Release
                    ) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        enabledScrollState.value = true
                    } else if (event.type == PointerEventType.Move) {
                        event.changes.firstOrNull()?.let {
                            val swipeLeft = it.position.x > it.previousPosition.x
                            val swipeRight = it.position.x < it.previousPosition.x
                            when {
                                swipeLeft && state.canScrollBackward -> {
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                    enabledScrollState.value = true
                                }

                                swipeRight && state.canScrollForward -> {
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                    enabledScrollState.value = true
                                }

                                else -> {
                                    view.parent.requestDisallowInterceptTouchEvent(false)
                                    enabledScrollState.value = false
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}
