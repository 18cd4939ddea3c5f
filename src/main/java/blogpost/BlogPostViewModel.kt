/*
 * Holds the post screen's state in three LiveData, written through the load helper or by casting
 * to MutableLiveData. Every load of the post maps the API entity into a BlogPostContentModel, and
 * that mapping also fetches the post's comments, so one result carries both. refresh raises the
 * refreshing flag before loading and lowers it when the fetch ends, whatever the outcome. Votes
 * publish to their own LiveData, and toPollResult turns a vote answer into the poll's result
 * model.
 */
package blogpost

import an.UserReaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import etalon.sports.ru.Resource
import etalon.sports.ru.load
import etalon.sports.ru.comment.api.CommentApi
import etalon.sports.ru.comment.model.toModel
import etalon.sports.ru.content.model.BlogAuthorModel
import etalon.sports.ru.content.model.BlogPostContentModel
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.news.api.PollResponse
import model.PollItem
import models.PublishStatus
import zd.PollResult
import zd.TextContentBlock

/** The post with its comments, its deletion by the author, and the answers to the user's poll votes. */
class BlogPostViewModel(private val api: PostApi, private val commentApi: CommentApi) : ViewModel() {
    /**
     * Exposed as LiveData but created mutable, so only this class writes it.
     */
    val blogPost: LiveData<Resource<BlogPostContentModel>> = MutableLiveData()
    val refreshing: LiveData<Boolean> = MutableLiveData()
    val pollVote: LiveData<Resource<PollResponse>> = MutableLiveData()

    fun loadBlogPost(id: String) = load(blogPost) { map(api.getBlogPost(id)) }

    /**
     * The flag is set with value, which LiveData allows only on the main thread, and is cleared
     * with postValue in a finally, so the spinner stops whether the fetch succeeds or throws.
     */
    fun refresh(id: String) {
        (refreshing as MutableLiveData).value = true
        load(blogPost) {
            try {
                map(api.getBlogPost(id))
            } finally {
                (refreshing as MutableLiveData).postValue(false)
            }
        }
    }

    /** Deletes the post, then loads it again: a deleted post is unknown, so the screen shows its error. */
    fun deleteBlogPost(id: String) = load(blogPost) {
        // The reload after deletion publishes to blogPost, so the screen reacts to deletion
        // through the same LiveData as to loading.
        api.deleteBlogPost(id)
        map(api.getBlogPost(id))
    }

    fun vote(postId: String, pollId: String, optionId: String) =
        load(pollVote) { api.vote(postId, pollId, mapOf("option" to optionId)) }

    /**
     * Passes the response's option through and copies each option's id, text and votes into a
     * PollItem.
     */
    fun toPollResult(response: PollResponse) =
        PollResult(response.option, response.options.map { PollItem(it.id, it.text, it.votes) })

    /**
     * PublishStatus.valueOf on the uppercased status throws for a status with no matching entry,
     * which fails the whole load; userReaction instead matches case-insensitively and falls back
     * to NONE, e.g. "like" gives LIKE. The post's text becomes one text block, and the comments
     * come from a second request of type "blogpost".
     */
    private suspend fun map(post: BlogPostEntity) = BlogPostContentModel(
        post.id, BlogAuthorModel(post.author.id, post.author.name), PublishStatus.valueOf(post.status.uppercase()),
        post.published, post.image?.let { PhotoModel(it) }, post.title, emptyList(), listOf(TextContentBlock(post.text)),
        emptyList(), UserReaction.values().firstOrNull { it.name.equals(post.userReaction, true) } ?: UserReaction.NONE,
        post.url, post.rating, post.commentsCount, commentApi.getComments("blogpost", post.id).map { it.toModel() }
    )
}
