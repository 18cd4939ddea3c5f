/*
 * Draws a football pitch with both teams' logos and formation labels, then places a tappable
 * marker for each player on it at a position given as percentages of the pitch.
 * MatchSquadFormationView builds the pitch as the main content of DimansionSubcomposeLayout. In
 * the trailing lambda it reads the pixel width and height it is handed and passes them to
 * MatchFormationPlayerUIModel once per player. Each marker turns its percentage coordinates into
 * pixel offsets, records its own size after layout and recomposes centred on that point. Tapping a
 * marker reports that player's ID through the caller's callback.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import coil.size.pxOrElse
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.common.DimansionSubcomposeLayout
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp
import com.valvorix.common.common_ui.presentation.compose.invoke
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFormationsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import compose.TextStyles
import compose.ThemeColors

/**
 * Renders the whole formation card. onMatchSquadPlayerClick receives the playerID of whichever
 * marker is tapped, and a null players list leaves only the bare pitch.
 */
@Composable
fun MatchSquadFormationView(
    model: MatchFormationsUIModel,
    onMatchSquadPlayerClick: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.FLAT)
            .padding(8.dp)
    ) {
        // mainContent holds the pitch drawing. The trailing lambda receives a size value as it and
        // uses its pixel width and height to place the players over the pitch.
        DimansionSubcomposeLayout(
            mainContent = {
                Box(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // FillWidth stretches the pitch to the full width and lets its height follow
                    // the drawable's aspect ratio, so the pitch height changes with the available
                    // width.
                    Image(
                        painter = painterResource(id = R.drawable.img_football_field),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )

                    // Top-left logo for model.teamImage, requested at 24dp in pixels, which is
                    // smaller than the 32dp circle. The modifier order clips to a circle, fills it
                    // with the secondary background and then insets the image by 2dp, so a
                    // coloured ring stays visible. A failed load shows ic_team_logo_default.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(model.teamImage)
                            .size(Size(24.dp.dpToPx(), 24.dp.dpToPx()))
                            .error(R.drawable.ic_team_logo_default)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.TopStart)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(color = ThemeColors.backgroundSecondary.invoke())
                            .padding(2.dp),
                        contentScale = ContentScale.Crop,
                    )

                    // The top team's formation badge is drawn only when its label is non-empty, so
                    // an empty string leaves the top-right corner bare.
                    if (model.leftNameFormation.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(8.dp)
                                .background(
                                    color = Color(0x33FFFFFF),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 5.dp),
                        ) {
                            Text(
                                text = model.leftNameFormation,
                                modifier = Modifier,
                                color = ThemeColors.textSecondary.invoke(),
                                style = TextStyles.smallBold,
                            )
                        }
                    }

                    // Bottom-left logo for model.rightTeamImage, built the same way as the top one
                    // so the two teams mirror each other vertically.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(model.rightTeamImage)
                            .size(Size(24.dp.dpToPx(), 24.dp.dpToPx()))
                            .error(R.drawable.ic_team_logo_default)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.BottomStart)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(color = ThemeColors.backgroundSecondary.invoke())
                            .padding(2.dp),
                        contentScale = ContentScale.Crop,
                    )

                    // Same badge as above for rightNameFormation, anchored bottom-right and
                    // likewise skipped when the label is empty.
                    if (model.rightNameFormation.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(8.dp)
                                .background(
                                    color = Color(0x33FFFFFF),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 5.dp),
                        ) {
                            Text(
                                text = model.rightNameFormation,
                                color = ThemeColors.textSecondary.invoke(),
                                style = TextStyles.smallBold,
                            )
                        }
                    }
                }
            },
        ) {
            val density = LocalDensity.current
            // pxOrElse yields 0 when a dimension is not a pixel value. Every player's target point
            // then becomes 0, leaving only the half-size centring shift.
            val fieldHeight = it.height.pxOrElse { 0 }
            val fieldWidth = it.width.pxOrElse { 0 }
            // onEach is used only for its side effect: each player emits one marker composable,
            // and a null list emits none.
            model.players?.onEach { player: MatchPlayerStatsUIModel ->
                MatchFormationPlayerUIModel(
                    player,
                    fieldHeight,
                    fieldWidth,
                    onMatchSquadPlayerClick,
                )
            }
        }
    }
}

/**
 * Draws one player marker and positions it over the pitch. fieldHeight and fieldWidth are in
 * pixels, while player.x and player.y are read as percentages.
 */
@Composable
@Suppress("LongMethod")
private fun MatchFormationPlayerUIModel(
    player: MatchPlayerStatsUIModel,
    fieldHeight: Int,
    fieldWidth: Int,
    onMatchSquadPlayerClick: (String) -> Unit,
) {
    // Largest measured width and height of this marker in pixels. Both start at 0, so the first
    // frame puts the marker's top-left corner on the target point. Once onGloballyPositioned
    // stores the real size, the next frame shifts the marker to centre on that point.
    val playerWidth = remember { mutableIntStateOf(0) }
    val playerHeight = remember { mutableIntStateOf(0) }
    // Player coordinates are percentages of the field; the box is centred on that point
    val mapHeight = fieldWidth * player.x / 100.0
    // y is measured from the bottom, so it is subtracted from the full height: with fieldHeight
    // 600 and y 25, the vertical target is 600 - 150 = 450 px from the top.
    val mapWidth = fieldHeight - fieldHeight * player.y / 100.0

    // The offset subtracts half the measured size, using integer division, so a 151 px width gives
    // 75, and then converts to dp. A 150 x 90 px marker at the example point lands at 175 px, 405
    // px. The width is fixed at 75dp, so only the height varies with content.
    Box(
        modifier = Modifier
            .width(75.dp)
            .offset(
                (mapHeight - playerWidth.intValue / 2).toFloat().pxToDp(),
                (mapWidth - playerHeight.intValue / 2).toFloat().pxToDp(),
            )
            .clickableWithNoEffect { onMatchSquadPlayerClick(player.playerID) }
            .onGloballyPositioned { coordinates ->
                playerHeight.intValue =
                    maxOf(playerHeight.intValue, coordinates.size.height)
                // maxOf only lets the stored values grow, so a marker whose content later shrinks
                // stays centred on its largest size rather than jumping back.
                playerWidth.intValue = maxOf(playerWidth.intValue, coordinates.size.width)
            }
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Icon tint and name colour swap on isMatchPlayerBenchStatus, so the surname
                // always contrasts with the shirt drawn behind it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_player),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(30.dp)
                        .padding(2.dp),
                    tint = if (player.isMatchPlayerBenchStatus) ThemeColors.backgroundField.invoke() else ThemeColors.backgroundStatusGranted.invoke(),
                )

                // The surname paints on top of the icon because later children of a Box are drawn
                // above earlier ones.
                Text(
                    text = player.secondName,
                    modifier = Modifier.align(Alignment.Center),
                    color = if (player.isMatchPlayerBenchStatus) ThemeColors.backgroundStatusGranted.invoke() else ThemeColors.backgroundField.invoke(),
                    style = TextStyles.descriptionBase,
                )

                // The injury mark sits at the bottom of the shirt, 20dp left of centre, on the
                // opposite side from the event markers, which are shifted right.
                if (player.isInjured) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_injury),
                        contentDescription = null,
                        modifier = Modifier
                            .size(10.dp)
                            .align(Alignment.BottomCenter)
                            .offset(x = (-20).dp),
                    )
                }

                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(x = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy((-8).dp),
                ) {
                    // Only the number of entries in eventType is used. Each entry adds one
                    // identical marker, and the -8dp spacing makes the markers overlap so several
                    // stack compactly.
                    repeat(player.eventType.size) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_event_marker),
                            contentDescription = null,
                            modifier = Modifier
                                .size(12.dp)
                                .clip(CircleShape)
                                .background(color = ThemeColors.backgroundStatusGranted.invoke()),
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(x = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy((-12).dp),
                ) {
                    // Each expEvent draws one 18dp icon along the top, and the -12dp spacing makes
                    // consecutive icons overlap.
                    player.expEvent.onEach { expEvent: MatchSquadEventUIModel ->
                        Image(
                            painter = painterResource(
                                id = when (expEvent.type) {
                                    // Only red and yellow cards have their own drawables; every
                                    // other type falls back to ic_goal.
                                    MatchSquadEventUIModel.Type.RED_CARD -> R.drawable.ic_red_card
                                    MatchSquadEventUIModel.Type.YELLOW_CARD -> R.drawable.ic_yellow_card
                                    else -> R.drawable.ic_goal
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    }
                }
            }

            // The rating is kept to one ellipsised line, so a long value cannot add height to the
            // marker.
            Text(
                text = player.rating,
                color = ThemeColors.textSecondary.invoke(),
                style = TextStyles.descriptionBase,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = if (player.isMatchPlayerMotm == true) {
                    // isMatchPlayerMotm is nullable, so only an explicit true adds the tinted
                    // rounded highlight and its extra vertical padding; null and false share the
                    // plain branch.
                    Modifier
                        .background(
                            color = Color(0x4D00DD4A),
                            shape = RoundedCornerShape(4.dp),
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp)
                } else {
                    // The horizontal padding matches the highlighted branch, so the rating has the
                    // same width whether or not it is highlighted.
                    Modifier.padding(horizontal = 4.dp)
                }
            )
        }
    }
}
