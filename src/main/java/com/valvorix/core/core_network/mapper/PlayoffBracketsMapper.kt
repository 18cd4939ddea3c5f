/*
 * Keeps a DateFormat2 as its single private constructor value.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_utils.date.DateFormat2

class PlayoffBracketsMapper(
    private val dateFormat: DateFormat2,
)
