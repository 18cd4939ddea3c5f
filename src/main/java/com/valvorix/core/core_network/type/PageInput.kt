package com.valvorix.core.core_network.type

/**
 * Page paging: the page number and the number of items on a page.
 */
data class PageInput(
    val page: Int,
    val pageSize: Int,
)
