package com.valvorix.common.common_utils.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts block in the view model's scope and returns its job, so that the caller can cancel it.
 */
fun ViewModel.launchJob(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
