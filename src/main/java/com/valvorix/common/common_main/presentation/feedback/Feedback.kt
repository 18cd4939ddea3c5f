package com.valvorix.common.common_main.presentation.feedback

/**
 * The user's feedback on the app, asked for from the main screen.
 */
class Feedback
