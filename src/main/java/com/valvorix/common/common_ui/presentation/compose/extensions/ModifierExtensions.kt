/*
 * Compose modifier extensions for card backgrounds, clipping, shimmer loading effects, click
 * handling and size capture. The background and clip helpers turn a BackgroundMainType or a list
 * position into a 12dp rounded shape, so adjacent items can form one rounded card. Most helpers
 * are wrapped in composed so they can read ThemeColors or remember state at each call site.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.extensions.orThrow
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

import compose.ThemeColors

fun Modifier.applyMainBackground(backgroundMainType: BackgroundMainType, ) = composed {

    val color = ThemeColors.background

    // ROUNDED rounds every corner, BOTTOM_ROUNDED and TOP_ROUNDED round only one edge, and any
    // other value gets square corners.
    val shape = when (backgroundMainType) {
        BackgroundMainType.ROUNDED -> RoundedCornerShape(12.dp)
        BackgroundMainType.BOTTOM_ROUNDED -> RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
        BackgroundMainType.TOP_ROUNDED -> RoundedCornerShape(topEnd = 12.dp, topStart = 12.dp)
        else -> RoundedCornerShape(0.dp)
    }
    this.background(
        color = color,
        shape = shape
    )
}

fun Modifier.applyMainBackground(index: Int, lastIndex: Int, ) = composed {

    val color = ThemeColors.background

    // The single-item case is checked first, so a list with one item gets all four corners rounded
    // rather than only the top. For three items (lastIndex 2), index 0 gets a rounded top, 1 gets
    // square corners and 2 gets a rounded bottom.
    val shape = if (index == 0 && lastIndex == 0) {
        RoundedCornerShape(12.dp)
    } else if (index == 0) {
        RoundedCornerShape(topEnd = 12.dp, topStart = 12.dp)
    } else if(index == lastIndex) {
        RoundedCornerShape( bottomEnd = 12.dp, bottomStart = 12.dp)
    } else {
        RoundedCornerShape(0.dp)
    }

    this.background(
        color = color,
        shape = shape
    )
}

/**
 * Uses the same type-to-shape mapping as applyMainBackground but clips content instead of painting
 * it, so the two when blocks must stay in step for clipped content to match its background.
 */
fun Modifier.clipByMainBackground(backgroundMainType: BackgroundMainType) = composed {

    val shape = when (backgroundMainType) {
        BackgroundMainType.ROUNDED -> RoundedCornerShape(12.dp)
        BackgroundMainType.BOTTOM_ROUNDED -> RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
        BackgroundMainType.TOP_ROUNDED -> RoundedCornerShape(topEnd = 12.dp, topStart = 12.dp)
        else -> RoundedCornerShape(0.dp)
    }

    this.clip(shape)
}

fun Modifier.applyIconShimmer() = composed {
    // Each sweep lasts 1000ms with no delay and restarts. SrcIn blending keeps the gradient only
    // where the icon's own pixels are drawn, and the narrow 20dp band is not rotated.
    val shimmer = rememberShimmer(
        shimmerBounds = ShimmerBounds.Window,
        theme = ShimmerTheme(
            animationSpec = infiniteRepeatable(
                animation = tween(1000, 0, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            blendMode = BlendMode.SrcIn,
            rotation = 0f,
            shaderColors = listOf(
                Color.White.copy(alpha = 0.5f),
                Color.White.copy(alpha = 0.75f),
                Color.White.copy(alpha = 1f),
                Color.White.copy(alpha = 0.75f),
                Color.White.copy(alpha = 0.5f)
            ),
            shaderColorStops = listOf(0.0f, 0.5f, 1.0f, 0.5f, 0.0f),
            shimmerWidth = 20.dp,
        )
    )
    this.shimmer(shimmer)
}

fun Modifier.applyShimmer() = composed {
    // A 400ms delay before each 600ms sweep gives a 1000ms cycle with a pause. The wide 400dp band
    // is tilted 15 degrees and fades from 0.25 alpha to full and back.
    val shimmer = rememberShimmer(
        shimmerBounds = ShimmerBounds.Window,
        theme = ShimmerTheme(
            animationSpec = infiniteRepeatable(
                animation = tween(600, 400, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            blendMode = BlendMode.SrcIn,
            rotation = 15f,
            shaderColors = listOf(
                Color.White.copy(alpha = 0.25f),
                Color.White.copy(alpha = 1f),
                Color.White.copy(alpha = 0.25f)
            ),
            shaderColorStops = listOf(0.0f, 0.5f, 1.0f),
            shimmerWidth = 400.dp,
        )
    )
    this.shimmer(shimmer)
}

// Applies the modifiers built by [factory] only when [condition] holds.
fun Modifier.optional(
    condition: Boolean,
    factory: @Composable Modifier.() -> Modifier
): Modifier = composed { if (condition) factory() else this }

fun Modifier.clickableWithLightRipple(
    enabled: Boolean = true,
    shape: Shape? = null,
    onClick: () -> Unit,
) = composed {
    // shape.orThrow() runs only when shape is non-null, because optional calls its factory only
    // when the condition is true. The clip comes before clickable, so the ripple stays inside the
    // shape.
    optional(condition = (shape != null)) {
        this.clip(shape.orThrow())
    }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                color = ThemeColors.backgroundSecondaryInverted
            ),
            enabled = enabled,
            onClick = onClick
        )
}

fun Modifier.clickableWithNoEffect(
    enabled: Boolean = true,
    onClick: () -> Unit,
) = composed {
    // Passing null as the indication removes all press feedback. The interaction source is
    // remembered, so it persists across recompositions at this call site.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Writes the measured pixel size into the state after each layout pass, so composables that read
 * sizeState recompose with the new size. Unlike the helpers above, this one is not composed.
 */
fun Modifier.saveSizeCalculatedToState(sizeState:  MutableState<IntSize>) = this.onGloballyPositioned { layoutCoordinates ->
    sizeState.value = layoutCoordinates.size
}
