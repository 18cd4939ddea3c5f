/*
 * Turns a penalty shootout into display items: a 16-height spacer, a header with both teams' names
 * and logos, then one line model per pair of attempts. Each line's score text comes from
 * formatScoreLine, which looks back one line when a side has no attempt. Only the last line gets a
 * bottom-rounded background and no divider.
 */
package com.valvorix.common.common_ui.presentation.mapper.match;

import com.valvorix.common.common_models.domain.match_new.MatchPenaltyShootout;
import com.valvorix.common.common_models.domain.match_new.PenaltyAttempt;
import com.valvorix.common.common_resources.R;
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType;
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem;
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutHeaderModel;
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutLineModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class PenaltyShootoutMapper {
    public static final int DEFAULT_VALUE = 0;

    public final List buildPenaltyShootoutItems(MatchPenaltyShootout penaltyShootout) {
        // Only a null shootout gives an empty list; with no attempts, the spacer and header are
        // still returned.
        if (penaltyShootout == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList items = new ArrayList();
        items.add(new SpacerItem("penalty_shootout_block_top_space_item_id", 16));
        items.add(new PenaltyShootoutHeaderModel("penalty_shootout_header_item_id", penaltyShootout.getHomeTeamName(), penaltyShootout.getHomeTeamLogo(), penaltyShootout.getAwayTeamName(), penaltyShootout.getAwayTeamLogo()));
        // Each element is a Pair holding the two sides' attempts for one line, and either side may
        // be null.
        Iterable attempts = penaltyShootout.getAttempts();
        Collection lineItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(attempts, 10));
        int position = 0;
        for (Object element : attempts) {
            int nextPosition = position + 1;
            if (position < 0) {
                // position turns negative only after int overflow, which throwIndexOverflow
                // reports by throwing.
                CollectionsKt.throwIndexOverflow();
            }
            Pair pair = (Pair) element;
            PenaltyAttempt first = (PenaltyAttempt) pair.getFirst();
            PenaltyAttempt second = (PenaltyAttempt) pair.getSecond();
            // Ids run penalty_shootout_line_0_item_id, penalty_shootout_line_1_item_id and so on.
            String id = "penalty_shootout_line_" + position + "_item_id";
            String nameFirst = first != null ? first.getPlayerName() : null;
            if (nameFirst == null) {
                nameFirst = "";
            }
            String secondName = second != null ? second.getPlayerName() : null;
            String nameSecond = secondName == null ? "" : secondName;
            String firstImage = first != null ? first.getPlayerImage() : null;
            String valueFirst = firstImage == null ? "" : firstImage;
            String secondImage = second != null ? second.getPlayerImage() : null;
            String valueSecond = secondImage == null ? "" : secondImage;
            // These flags record whether each side has an attempt on this line; a missing side's
            // name and image become empty strings.
            boolean hasFirstAttempt = first != null;
            boolean hasSecondAttempt = second != null;
            String scoreLine = formatScoreLine(penaltyShootout.getAttempts(), position);
            // A missing attempt gives a null icon rather than either drawable.
            Integer iconFirst = toIconResource(first != null ? Boolean.valueOf(first.isScored()) : null);
            Integer iconSecond = toIconResource(second != null ? Boolean.valueOf(second.isScored()) : null);
            boolean showDivider = position != CollectionsKt.getLastIndex(penaltyShootout.getAttempts());
            // Only the last line is BOTTOM_ROUNDED; every other line, the first included, is FLAT.
            BackgroundMainType backgroundType = position == CollectionsKt.getLastIndex(penaltyShootout.getAttempts()) ? BackgroundMainType.BOTTOM_ROUNDED : BackgroundMainType.FLAT;
            lineItems.add(new PenaltyShootoutLineModel(id, nameFirst, nameSecond, hasFirstAttempt, hasSecondAttempt, scoreLine, iconFirst, iconSecond, valueFirst, valueSecond, showDivider, backgroundType));
            position = nextPosition;
        }
        CollectionsKt.addAll(items, lineItems);
        return items;
    }

    /**
     * Maps a scored attempt to drawableLowerO1, a missed one to drawableP0, and a missing attempt
     * to null.
     */
    private final Integer toIconResource(Boolean scored) {
        if (scored == null) {
            return null;
        }
        return scored.booleanValue() ? Integer.valueOf(R.drawable.drawableLowerO1) : Integer.valueOf(R.drawable.drawableP0);
    }

    /**
     * Only one line back is checked. At index 0, getOrNull(-1) gives null, and two missing
     * attempts in a row also end in an empty string. Example: index 2 has first score 3 and no
     * second attempt, and index 1's second score is 2, so the result is 3 : 2.
     */
    private final String formatScoreLine(List results, int index) {
        // A side without an attempt on this line shows the previous line's score
        PenaltyAttempt firstAttempt = (PenaltyAttempt) ((Pair) results.get(index)).getFirst();
        Object firstScore;
        if (firstAttempt != null) {
            firstScore = firstAttempt.getScore();
        } else {
            Pair previous = (Pair) CollectionsKt.getOrNull(results, index - 1);
            PenaltyAttempt previousFirst = previous != null ? (PenaltyAttempt) previous.getFirst() : null;
            firstScore = previousFirst != null ? previousFirst.getScore() : null;
        }
        PenaltyAttempt secondAttempt = (PenaltyAttempt) ((Pair) results.get(index)).getSecond();
        Object secondScore;
        if (secondAttempt != null) {
            secondScore = secondAttempt.getScore();
        } else {
            Pair previous = (Pair) CollectionsKt.getOrNull(results, index - 1);
            PenaltyAttempt previousSecond = previous != null ? (PenaltyAttempt) previous.getSecond() : null;
            secondScore = previousSecond != null ? previousSecond.getScore() : null;
        }
        Object secondText = secondScore == null ? "" : secondScore;
        // Null scores print as empty text, so a line with neither score gives just the separator
        // with its spaces.
        return String.valueOf(firstScore == null ? "" : firstScore) + " : " + secondText;
    }
}
