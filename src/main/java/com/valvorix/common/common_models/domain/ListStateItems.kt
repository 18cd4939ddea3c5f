package com.valvorix.common.common_models.domain

/**
 * A placeholder row shown while a list loads.
 */
class LoaderItem : ScreenItem("loader_item")

/**
 * The row shown when a list failed to load.
 */
class ErrorItem : ScreenItem("error_item")

/**
 * The row shown when a list loaded with nothing in it.
 */
class EmptyItem : ScreenItem("empty_item")

/**
 * A divider between groups of feed items.
 */
class SeparatorItem : ScreenItem("separator_item")

/**
 * The trailing marker of a feed page, where its date order ends.
 */
class DateComparator : ScreenItem("date_comparator_item")
