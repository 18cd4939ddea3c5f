/*
 * Turns a no-argument callback into the fragment's blog post editor opening.
 */
package etalon.sports.ru.feed

class BlogPostEditorOpener(private val fragment: FeedFragment) : () -> Unit {
    override fun invoke() {
        fragment.onOpenBlogPostEditor()
    }
}
