/*
 * Turns match odds plus an optional parallel list of betting ads into display items: a top spacer
 * followed by one odds model per match. Ads are paired with matches by position, and each item's
 * shape and divider are set by its place in the list.
 */
package com.valvorix.common.common_ui.presentation.mapper.match;

import com.valvorix.common.common_models.domain.ads.BettingAd;
import com.valvorix.common.common_models.domain.match.MatchBettingOdds;
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType;
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem;
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBettingOddsModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MatchBettingOddsMapper {
    public static final int DEFAULT_VALUE = 0;

    public final List buildBettingOddsItems(List matches, List ads) {
        // A null matches list gives an empty result. A null ads list just leaves every item
        // without an ad.
        if (matches == null) {
            return CollectionsKt.emptyList();
        }
        List data = new ArrayList();
        Iterable matchesIterable = matches;
        Collection oddsItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchesIterable, 10));
        Iterator iterator = matchesIterable.iterator();
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            int nextPosition = position + 1;
            // position turns negative only after int overflow, which throwIndexOverflow reports by
            // throwing.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            MatchBettingOdds match = (MatchBettingOdds) iterator.next();
            // getOrNull gives null past the end of ads, so with 3 matches and 1 ad only the first
            // item has hasAd true.
            BettingAd ad = ads != null ? (BettingAd) CollectionsKt.getOrNull(ads, position) : null;
            // The last item never shows a divider, and a single match shows none.
            boolean showDivider = matches.size() > 1 && position != CollectionsKt.getLastIndex(matches);
            // The id is the prefix, a space, then the position, for example
            // match_betting_odds_item_id 2.
            String id = "match_betting_odds_item_id " + position;
            String matchId = String.valueOf(match.getMatchId());
            String oddsFirst = String.valueOf(match.getFirstOdds());
            String oddsSecond = String.valueOf(match.getSecondOdds());
            String adLogo = ad != null ? ad.getLogoUrl() : null;
            if (adLogo == null) {
                adLogo = "";
            }
            String adOdds = ad != null ? ad.getOdds() : null;
            String oddsSecondAd = adOdds == null ? "" : adOdds;
            Integer backgroundColor = ad != null ? ad.getBackgroundColor() : null;
            Integer textColor = ad != null ? ad.getTextColor() : null;
            boolean hasAd = ad != null;
            BackgroundMainType backgroundType = resolveBackgroundType(position, CollectionsKt.getLastIndex(matches));
            String url = ad != null ? ad.getUrl() : null;
            String adUrl = url == null ? "" : url;
            oddsItems.add(new MatchBettingOddsModel(id, oddsSecond, matchId, oddsFirst, oddsSecondAd, adLogo, backgroundColor, textColor, hasAd, backgroundType, adUrl, showDivider));
            position = nextPosition;
        }
        // The spacer is added only when at least one item exists, so an empty matches list also
        // yields an empty list.
        if (!oddsItems.isEmpty()) {
            data.add(new SpacerItem("match_betting_odds_top_space_item_id", 16));
            CollectionsKt.addAll(data, oddsItems);
        } else {
            data = CollectionsKt.emptyList();
        }
        return data;
    }

    /**
     * size receives the last index, not the count. One match gives 0 and 0, so ROUNDED; three
     * matches give TOP_ROUNDED, FLAT and BOTTOM_ROUNDED for indices 0, 1 and 2.
     */
    private final BackgroundMainType resolveBackgroundType(int index, int size) {
        if (index == 0 && size == 0) {
            return BackgroundMainType.ROUNDED;
        }
        if (index == 0) {
            return BackgroundMainType.TOP_ROUNDED;
        }
        return index == size ? BackgroundMainType.BOTTOM_ROUNDED : BackgroundMainType.FLAT;
    }
}
