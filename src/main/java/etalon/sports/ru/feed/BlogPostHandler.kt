/*
 * Starts deletion of the given blog post through the fragment, then runs the fragment's
 * scroll-tracking-and-clear step.
 */
package etalon.sports.ru.feed

import model.BlogPost

class BlogPostHandler(private val fragment: FeedFragment) : (BlogPost) -> Unit {
    override fun invoke(p: BlogPost) {
        fragment.apply {
            launchDeletePost(p)
            trackScrollAndClear()
        }
    }
}
