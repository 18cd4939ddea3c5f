/*
 * Callbacks through which the presenter drives the tag-selection screen.
 */
package personalization

interface PersonalizedFeedView {
    fun showTags(tagsList: List<Any>)

    fun refreshAdapter()

    fun openFeedSettings()

    fun setLoading(isLoading: Boolean)

    fun closeScreen()
}
