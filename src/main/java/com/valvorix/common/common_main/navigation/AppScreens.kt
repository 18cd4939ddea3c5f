/*
 * Builds Cicerone navigation destinations. Each function packs its arguments into a FragmentScreen
 * or ActivityScreen whose lambda creates the fragment or Intent later, when a navigator applies a
 * router command carrying that screen. Nothing is built or checked at call time, so bad arguments
 * only show up when navigation actually happens. Fragment screens hand all their work to each
 * fragment's own factory method, while the two activity screens build ACTION_VIEW intents for a
 * URL. The object holds no state, so the functions can be called in any order and every call
 * returns a new screen.
 */
package com.valvorix.common.common_main.navigation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.example.feature_search.presentation.screen.SearchFragment
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_models.domain.app.AppTypeGroup
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.core_auth.presentation.screen.email_verification.ProfileEmailVerificationFragment
import com.valvorix.core.core_auth.presentation.screen.reset_password.ProfileResetPasswordFragment
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment
import com.valvorix.core.core_auth.presentation.screen.sign_up.ProfileSignUpFragment
import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionFragment
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditFragment
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsFragment
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageFragment
import com.valvorix.feature.feature_profile.presentation.screen.notifications.ProfileNotificationsFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment
import com.valvorix.feature.feature_profile.presentation.screen.rules.RulesFragment
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsFragment
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.feature_post_editor.presentation.screen.PostEditorFragment
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.ImageViewerFragment
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragment
import com.valvorix.features.content.feature_content_post.presentation.screen.PostFragment
import com.valvorix.features.feature_blog.presentation.screen.blog.BlogFragment
import com.valvorix.features.feature_comments.presentation.screen.comments_container.CommentsContainerFragment
import com.valvorix.features.feature_subscriptions.presentation.screen.SubscriptionFragment
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupFragment
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerFragment
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainNewFragment
import com.valvorix.features.matches.feature_match.presentation.screen.main.StartTab
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment

/**
 * A stateless singleton whose results are Cicerone Screen values, the type a Router's navigation
 * commands accept.
 */
object AppScreens {
    /**
     * isBack is passed unchanged to the sign-in fragment's factory, as in openSignUp and
     * openResetPassword; the fragment is created only when the screen is applied.
     */
    fun openSignIn(isBack: Boolean): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            ProfileSignInFragment.newInstance(isBack)
        }

    fun openSignUp(isBack: Boolean): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            ProfileSignUpFragment.newInstance(isBack)
        }

    fun openRules(): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            RulesFragment.newInstance()
        }

    /**
     * Always passes true to the search factory, and the function takes no arguments, so every call
     * yields an equivalent screen.
     */
    fun openSearch(): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            SearchFragment.newInstance(true)
        }

    /**
     * The factory takes blogId third, after name and subtitle, unlike this signature. Because most
     * of these parameters are String?, reordering either list would silently swap values:
     * openBlog("42", name = "Dev") yields newInstance("Dev", null, "42", null, null, null, null).
     */
    fun openBlog(
        blogId: String,
        name: String? = null,
        subtitle: String? = null,
        imageUrl: String? = null,
        authorName: String? = null,
        authorId: String? = null,
        authorImage: String? = null,
    ): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            BlogFragment.newInstance(
                name,
                subtitle,
                blogId,
                imageUrl,
                authorName,
                authorId,
                authorImage
            )
        }

    fun openSelectLanguage(): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            SelectLanguageFragment.newInstance()
        }

    /**
     * The three strings are forwarded in the same order with no validation, so empty values reach
     * the fragment as they are.
     */
    fun openSelectedTournamentsGroup(
        groupId: String,
        groupType: String,
        groupTitle: String
    ): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            SelectedTournamentsGroupFragment.newInstance(
                groupId,
                groupType,
                groupTitle
            )
        }

    fun openChat(chatId: String): FragmentScreen =
        FragmentScreen { fragmentFactory -> ChatFragment.newInstance(chatId) }

    fun openProfileSettings(): FragmentScreen =
        FragmentScreen { fragmentFactory -> ProfileSettingsFragment.newInstance() }

    fun openEmailVerification(isRegistration: Boolean, email: String): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            ProfileEmailVerificationFragment.newInstance(
                isRegistration,
                email
            )
        }

    fun openSubscription(): FragmentScreen =
        FragmentScreen { fragmentFactory -> SubscriptionFragment.newInstance() }

    fun openHiddenSettings(): FragmentScreen =
        FragmentScreen { fragmentFactory -> HiddenSettingsFragment.newInstance() }

    /**
     * Uses the tab-mode factory. openTagsByMode, openTagsByCount and openCareerTags use
     * newInstanceByTour instead, and openTagsByCategory uses newInstanceByCategory. contentType
     * may be null.
     */
    fun openTags(tagId: String, contentType: String?): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            TagsMainFragment.newInstanceInTabMode(
                tagId,
                contentType,
            )
        }

    /**
     * The imageView string goes unchanged to the viewer's factory.
     */
    fun openImageViewer(imageView: String): FragmentScreen =
        FragmentScreen { fragmentFactory -> ImageViewerFragment.newInstance(imageView) }

    /**
     * Named arguments set only tagId, startTab and mode, so the factory's other parameters, such
     * as tour and anchorId, keep their defaults. contentType becomes startTab.
     */
    fun openTagsByMode(
        tagId: String,
        contentType: String?,
        mode: TabMatchesTimeMode?
    ): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            TagsMainFragment.newInstanceByTour(
                tagId = tagId,
                startTab = contentType,
                mode = mode
            )
        }

    /**
     * Same factory as openTagsByMode, but it fills tour from newsTourId instead of mode. A null
     * newsTourId is passed through as null.
     */
    fun openTagsByCount(
        tagId: String,
        contentType: String?,
        newsTourId: Int?
    ): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            TagsMainFragment.newInstanceByTour(
                tagId = tagId,
                startTab = contentType,
                tour = newsTourId
            )
        }

    fun openMatchCenter(): FragmentScreen =
        FragmentScreen { fragmentFactory -> MatchCenterMainFragment.newInstance(canGoBack = true) }

    /**
     * TagCategory.valueOf runs inside the lambda. A tagCategory string that matches no constant
     * name exactly, case included, therefore throws IllegalArgumentException when the navigator
     * creates the fragment, not when this function is called.
     */
    fun openTagsByCategory(tagId: String, tagCategory: String, tagObjectName: String, tagObjectLogo: String, tagObjectId: String): FragmentScreen =
        FragmentScreen { fragmentFactory ->
                TagsMainFragment.newInstanceByCategory(
                    tagId = tagId,
                    tagCategory = TagCategory.valueOf(tagCategory),
                    tagObjectName = tagObjectName,
                    tagObjectLogo = tagObjectLogo,
                    tagObjectId = tagObjectId,
                )
            }

    fun openMatch(matchId: String, tab: StartTab? = null): FragmentScreen =
        FragmentScreen { MatchMainNewFragment.newInstance(matchId) }

    /**
     * Builds the same container fragment as openPostComments, but through newInstance with a news
     * id rather than newInstanceForPost.
     */
    fun openCommentsContainer(newsId: String): FragmentScreen =
        FragmentScreen { CommentsContainerFragment.newInstance(newsId) }

    /**
     * Passes the fixed string "CAREER" as the second positional argument, and elementAnchorId by
     * name as anchorId.
     */
    fun openCareerTags(
        tagId: String,
        elementAnchorId: String
    ): FragmentScreen =
        FragmentScreen { fragmentFactory ->
            TagsMainFragment.newInstanceByTour(
                tagId,
                "CAREER",
                anchorId = elementAnchorId
            )
        }

    fun openNews(newsId: String, contentType: String?): FragmentScreen =
        FragmentScreen { fragmentFactory -> NewsFragment.newInstance(newsId, contentType) }

    fun openDiscussion(threadId: String): FragmentScreen =
        FragmentScreen { fragmentFactory -> DiscussionFragment.newInstance(threadId) }

    fun openOnboarding(): FragmentScreen =
        FragmentScreen { fragmentFactory -> OnboardingFragment.newInstance() }

    /**
     * Uri.parse does not validate the URL, so a malformed string still yields an Intent here, and
     * any problem appears only when the activity is started.
     */
    fun openExternalLink(url: String, appTypeGroup: AppTypeGroup): ActivityScreen =
        ActivityScreen { context ->
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).let {
                // For FLAGMAN the intent is returned as built. For every other group, the flag
                // value 268435456 is added first. addFlags returns the same Intent, so both
                // branches of let produce an Intent.
                if (appTypeGroup != AppTypeGroup.FLAGMAN) it.addFlags(268435456) else it
            }
        }

    fun openChooser(url: String): ActivityScreen =
        ActivityScreen { context ->
            val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // A null title leaves the chooser's title to the system. The chooser wraps sendIntent,
            // and the chooser is the intent that actually gets started.
            val chooser = Intent.createChooser(sendIntent, null)
            // EXTRA_EXCLUDE_COMPONENTS is supported only from API 24 (N), so older devices get the
            // chooser without the exclusion.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Keep this app out of the chooser list
                val componentName = ComponentName(context, MainActivity::class.java)
                chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(componentName))
            }
            // The chooser is the lambda's last expression, so it is the Intent this ActivityScreen
            // hands to the navigator.
            chooser
        }

    /**
     * Uses the post-specific factory of the same comments container used by openCommentsContainer.
     */
    fun openPostComments(postId: String): FragmentScreen =
        FragmentScreen { CommentsContainerFragment.newInstanceForPost(postId) }

    fun openPost(postId: String, contentType: String?): FragmentScreen =
        FragmentScreen { PostFragment.newInstance(postId, contentType) }

    fun openPostEditor(postId: String): FragmentScreen =
        FragmentScreen { PostEditorFragment.newInstance(postId) }

    /**
     * Named arguments match the factory's parameter names, so the call does not depend on their
     * order. pageType may be null.
     */
    fun openPostsContainer(pageType: String?, showCreatePost: Boolean): FragmentScreen =
        FragmentScreen { PostsContainerFragment.newInstance(showCreatePost = showCreatePost, pageType = pageType) }

    /**
     * userId is forwarded unchanged; this screen and openProfileEdit take the same single
     * argument.
     */
    fun openProfileContainer(userId: String): FragmentScreen =
        FragmentScreen { ProfileContainerFragment.newInstance(userId) }

    fun openProfileEdit(userId: String): FragmentScreen =
        FragmentScreen { ProfileEditFragment.newInstance(userId) }

    /**
     * Builds the same notifications fragment with no arguments as openNotifications below, so the
     * two screens are interchangeable.
     */
    fun openNotificationsSettings(): FragmentScreen =
        FragmentScreen { ProfileNotificationsFragment.newInstance() }

    fun openNotifications(): FragmentScreen =
        FragmentScreen { ProfileNotificationsFragment.newInstance() }

    /**
     * As with sign-in and sign-up, isBack is forwarded unchanged and its meaning is left to the
     * fragment.
     */
    fun openResetPassword(isBack: Boolean): FragmentScreen =
        FragmentScreen { ProfileResetPasswordFragment.newInstance(isBack) }
}
