package etalon.sports.ru.feed

import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.auth.ui.other.AuthChecks
import etalon.sports.ru.base.ui.LifecycleAwareFragment
import etalon.sports.ru.blogs.other.BlogPostReportDialogs
import etalon.sports.ru.complaint.BlockUserRepository
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.other.ComplaintDialogs
import etalon.sports.ru.content.enums.ContentType
import etalon.sports.ru.content.other.ContentShareUtils
import etalon.sports.ru.experimental.rateapp.RateAppState
import etalon.sports.ru.experimental.rateapp.RateAppStatus
import etalon.sports.ru.extension.formatMessage
import etalon.sports.ru.extension.openLink
import etalon.sports.ru.match.item.summary.MatchBigTeaserModel
import matchtime.MatchTimeStatusEnum
import reactions.ActionType
import reactions.ReactionType
import teaser.MatchTeaserModel

/**
 * Feed screen whose list callbacks are function-typed handler classes; most track an analytics
 * event, then navigate or delegate to a controller.
 */
class FeedFragment : LifecycleAwareFragment() {

    inner class MatchTeaserHandler : (MatchTeaserModel) -> Unit {
        override fun invoke(matchModel: MatchTeaserModel) {
            trackEvent(AnalyticsEvent.TO_MATCH_SMALL_TEASER.toEvent())
            openMatchScreenOf(matchModel)
            trackScrollAndClearOf()
        }
    }

    inner class MatchSwitchHandler : (String, MatchTimeStatusEnum) -> Unit {
        override fun invoke(
            matchId: String,
            matchTimeStatusEnum: MatchTimeStatusEnum
        ) {
            // Only FUTURE and PAST map to switch events; any other status is ignored without
            // tracking.
            when (matchTimeStatusEnum) {
                MatchTimeStatusEnum.FUTURE -> trackEvent(AnalyticsEvent.SWITCH_MATCH_NEXT.withValue(matchId))
                MatchTimeStatusEnum.PAST -> trackEvent(AnalyticsEvent.SWITCH_MATCH_PREV.withValue(matchId))
                else -> Unit
            }
        }
    }

    inner class LinkClickHandler : (String) -> Unit {
        override fun invoke(url: String) {
            trackEvent(AnalyticsEvent.LINK.withValue(url))
            trackScrollAndClearOf()
            // openLink runs only while the fragment is attached to an activity; when detached the
            // click is still tracked but nothing opens.
            activity?.let { it.openLink(url) }
        }
    }

    inner class ContentTypeHandler : (ContentType) -> Unit {
        override fun invoke(type: ContentType) {
            // The new type is stored before the selector is updated, so select() receives the type
            // just chosen rather than the previous one.
            feedTypeOf = type
            feedAdapterOf.typeSelector()?.apply {
                select(feedTypeOf)
            }
            // The feed is refreshed before content is reloaded; the reload follows the type
            // already set on this fragment.
            refreshFeedOf()
            reloadContent()
        }
    }

    inner class ShareNewsHandler : (String, String?, String?) -> Unit {
        override fun invoke(
            id: String,
            title: String?,
            link: String?
        ) {
            trackEvent(AnalyticsEvent.SHARE_NEWS.withValue(id))
            ContentShareUtils.share(this@FeedFragment, title, link)
        }
    }

    inner class MatchBigTeaserHandler : (MatchBigTeaserModel) -> Unit {
        override fun invoke(model: MatchBigTeaserModel) {
            trackEvent(AnalyticsEvent.TO_MATCH_BIG_TEASER.toEvent())
            trackScrollAndClearOf()
            // Team logo URLs may be null when a team or its logo is absent; tournament id is read
            // without null checks.
            val intent = dialogHostOf.matchIntent(
                model.matchId(),
                model.header().tournament().id(),
                model.firstTeam()?.logo()?.url(),
                model.secondTeam()?.logo()?.url()
            )
            startActivity(intent)
        }
    }

    inner class ErrorNotifyHandler : (String) -> Unit {
        override fun invoke(text: String) {
            trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text))
        }
    }

    inner class PollVoteHandler : (String, String, String, String) -> Unit {
        override fun invoke(
            newsId: String,
            pollId: String,
            optionId: String,
            optionName: String
        ) {
            // The vote is sent before tracking, and the event records the option name rather than
            // its id.
            newsControllerOf.vote(newsId, pollId, optionId)
            trackEvent(AnalyticsEvent.POLL_VOTE.withParams(pollId, optionName))
        }
    }

    inner class BettingClickHandler : (String) -> Unit {
        override fun invoke(url: String) {
            trackEvent(AnalyticsEvent.BETTING_CLICK.withParams("bet_and_watch", url))
            videoPlayerOf.openUrl(url)
        }
    }

    inner class UserProfileHandler : (String) -> Unit {
        override fun invoke(userId: String) {
            startActivity(dialogHostOf.userProfileIntent(userId))
        }
    }

    inner class ScrollViewHandler : (ArrayList<String>) -> Unit {
        override fun invoke(ids: ArrayList<String>) {
            trackEvent(AnalyticsEvent.SCROLL_VIEW.withIds(ids))
        }
    }

    inner class UserComplaintHandler : (String) -> Unit {
        override fun invoke(userId: String) {
            complaintControllerOf
                .sendComplaint(userId, ComplaintType.USER)
        }
    }

    inner class BlogPostComplaintHandler : (String) -> Unit {
        override fun invoke(blogPostId: String) {
            // Unauthorized users get the auth prompt and no dialog, so a complaint can only be
            // filed with an authorized session.
            if (!AuthChecks.isAuthorized(preferencesOf)) {
                showAuthPromptOf()
                return
            }

            ComplaintDialogs.showComplaintDialog(
                this@FeedFragment, requireContext(),
                ComplaintType.BLOGPOST, blogPostId, ComplaintMessageHandler(blogPostId)
            )
        }

        /**
         * Holds the post id so the message typed in the dialog is sent against that post; the
         * message is passed through formatMessage first.
         */
        private inner class ComplaintMessageHandler(private val blogPostId: String) : (String) -> Unit {
            override fun invoke(message: String) {
                complaintControllerOf.complain(blogPostId, formatMessage(message))
            }
        }
    }

    /**
     * Nested rather than inner, so the fragment is captured only through the explicit constructor
     * reference.
     */
    private class RateAppAction(
        private val feed: FeedFragment
    ) : () -> Unit {
        override fun invoke() {
            feed.rateApp()
        }
    }

    /**
     * Resolves rateController through a function reference on each reaction, at invocation time
     * rather than when the handler is built.
     */
    private class ReactionHandler(private val fragment: FeedFragment) :
        (ActionType, ObjectType, String, ReactionType, Int) ->
        Unit {
        override fun invoke(
            typeAction: ActionType,
            type: ObjectType,
            objectId: String,
            userReaction: ReactionType,
            position: Int
        ) {
            (fragment::rateController)()
                .onReaction(typeAction, type, objectId, userReaction, position)
        }

    }

    private class FeedbackAction(
        private val feed: FeedFragment
    ) : () -> Unit {
        override fun invoke() {
            feed.feedback()
        }
    }

    /**
     * The result is fixed at construction: true yields FEEDBACK_SENT, false yields NEGATIVE, with
     * no other status possible.
     */
    private class RateAppResultProvider(
        private val feedbackSent: Boolean
    ) : () -> RateAppState {
        override fun invoke(): RateAppState {
            return if (feedbackSent) {
                RateAppState(status = RateAppStatus.FEEDBACK_SENT)
            } else {
                RateAppState(status = RateAppStatus.NEGATIVE)
            }
        }
    }

    private class HideRateAppAction(
        private val feed: FeedFragment
    ) : () -> Unit {
        override fun invoke() {
            feed.hideRateApp()
        }
    }

    private class ShowRateAppAction(
        private val feed: FeedFragment
    ) : () -> Unit {
        override fun invoke() {
            feed.onShowRateApp()
        }
    }

    private class SendFeedbackAction(
        private val feed: FeedFragment
    ) : (String) -> Unit {
        override fun invoke(comment: String) {
            feed.sendFeedback(comment)
        }
    }

    private class BlockUserAction(
        private val repository: BlockUserRepository
    ) : (String) -> Unit {
        override fun invoke(userId: String) {
            repository.blockUser(userId)
        }
    }

    inner class PostEditHandler : (String?) -> Unit {
        override fun invoke(s1: String?) {
            // A null post id is tracked as an empty string, but editPost still receives the
            // original null.
            trackEvent(AnalyticsEvent.TO_POST_EDITOR_EDIT.withValue(s1 ?: ""))
            presenterOf.editPost(s1)
        }
    }

    inner class BlogPostReportHandler : (String) -> Unit {
        override fun invoke(blogPostId: String) {
            BlogPostReportDialogs.showReportDialog(
                this@FeedFragment, requireContext(),
                ObjectType.BLOGPOST, blogPostId, CommentEditAction(blogPostId)
            )
        }

        private fun BlogPostReportHandler.CommentEditAction(blogPostId: String) =
            object : () -> Unit {
                override fun invoke() {
                    blogsViewModelOf.onBlogPostConfirmed(blogPostId)
                }
            }
    }

    /**
     * Forwards pagination to the presenter; loadedCount is an Int while curCount is a Long.
     */
    private class PaginateNewsAction(private val presenter: FeedPresenter) : (Int, Long) -> Unit {
        override fun invoke(
            loadedCount: Int,
            curCount: Long
        ) {
            invokePaginateNews(loadedCount, curCount)
        }

        fun invokePaginateNews(loadedCount: Int, curCount: Long) {
            presenter.paginateNews(loadedCount, curCount)
        }
    }

    inner class DiscussTeaserHandler : () -> Unit {
        override fun invoke() {
            trackEvent(AnalyticsEvent.TO_CHAT_TEASER_DISCUSS.toEvent())
            // Discuss and comment teasers both open the chat and differ only in the analytics
            // event; nothing opens when no listener is set.
            listenerOf?.openChat()
        }
    }

    inner class CommentTeaserHandler : () -> Unit {
        override fun invoke() {
            trackEvent(AnalyticsEvent.TO_CHAT_TEASER_COMMENT.toEvent())
            listenerOf?.openChat()
        }
    }

    /**
     * Shared action that does nothing, for callbacks that must be supplied but need no behaviour.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }
}
