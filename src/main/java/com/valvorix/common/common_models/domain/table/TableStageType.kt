/*
 * The kinds of tournament stage that a standings table can belong to.
 */
package com.valvorix.common.common_models.domain.table

enum class TableStageType {
    REGULAR,
    GROUP,
    PLAYOFF,
}
