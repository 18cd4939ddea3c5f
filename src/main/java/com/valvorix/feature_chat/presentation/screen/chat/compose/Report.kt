/*
 * The report reasons offered for a message; ChatViewModel.reportMessage receives one and answers
 * only with a notice.
 */
package com.valvorix.feature_chat.presentation.screen.chat.compose

import androidx.annotation.StringRes
import com.valvorix.common.common_strings.R

/**
 * Why the user reports a message; titleId names it in the message's actions.
 */
enum class Report(@StringRes val titleId: Int) {
    SPAM(R.string.chat_report_spam),
    INSULT(R.string.chat_report_insult),
}
