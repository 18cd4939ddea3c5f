package com.valvorix.common.common_utils.result_api

/**
 * A success that a filter rejected.
 */
class OperationResultFailedException : Exception("Result rejected by filter")

/**
 * Failure of zipped results: maps each failed argument's position to its error.
 */
class ZipOperationResultsException(
    val exceptions: Map<Int, Throwable>,
) : Exception("Zipped results failed at positions ${exceptions.keys}")
