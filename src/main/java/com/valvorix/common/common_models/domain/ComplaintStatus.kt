/*
 * Result of a complaint: sent now, sent before, or not sent.
 */
package com.valvorix.common.common_models.domain

/**
 * Outcome of a complaint about content.
 */
enum class ComplaintStatus {
    SENT,
    ALREADY_SENT,
    FAILED
}
