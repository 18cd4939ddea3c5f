/*
 * One-shot commands, one object per TagsTab, that TagsMainViewModel posts after a load when the
 * page's anchor names a tab, telling the view which tab to show.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

/**
 * Switches the tag page to one of its tabs.
 */
sealed interface TagsMainSideEffect {
    data object ScrollToStatisticsTab : TagsMainSideEffect
    data object ScrollToSquadTab : TagsMainSideEffect
    data object ScrollToTableTab : TagsMainSideEffect
    data object ScrollToCalendarTab : TagsMainSideEffect
    data object ScrollToTransfersTab : TagsMainSideEffect
    data object ScrollToCareerTab : TagsMainSideEffect
}
