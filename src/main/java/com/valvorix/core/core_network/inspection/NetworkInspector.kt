/*
 * A single read-only flag telling callers whether inspection runs.
 */
package com.valvorix.core.core_network.inspection

/**
 * Network inspection for debugging; when enabled, the client sends its traffic to the inspector.
 */
interface NetworkInspector {
    val isEnabled: Boolean
}
