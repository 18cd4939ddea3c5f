/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.mapper;

public abstract class CalendarEventMapper {
}
