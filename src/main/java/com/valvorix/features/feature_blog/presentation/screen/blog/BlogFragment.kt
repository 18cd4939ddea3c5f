/*
 * Shows one blog: a header built from the fragment arguments, then the blog's posts through the
 * shared PostsList and PostsListViewModel, which loads them by blog id. Any name, subtitle,
 * picture or author value may be missing from the arguments. When the name or author is missing,
 * the header falls back to the first loaded post, so it can fill in only after the posts arrive.
 * The posts are reloaded on every resume.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import coil.compose.AsyncImage
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentTopBar
import com.valvorix.features.content.feature_content_core.presentation.compose.PostsList
import com.valvorix.features.content.feature_content_core.presentation.screen.PostsListViewModel
import com.valvorix.features.feature_blog.di.BlogDependencies
import compose.TextStyles
import compose.ThemeColors
import org.orbitmvi.orbit.compose.collectAsState

/**
 * A blog: its picture, name, subtitle and author as the arguments give them, then its posts,
 * newest first. Without a name the blog is named after its posts.
 */
class BlogFragment : Fragment() {

    /**
     * The shared list view model is given this blog's id and a null pageType; viewModels runs the
     * factory once per fragment store. A missing id becomes an empty string through orEmpty.
     */
    private val viewModel: PostsListViewModel by viewModels {
        val dependencies = requireContext().findFeatureDependencies(BlogDependencies::class.java)
        viewModelFactory {
            initializer {
                PostsListViewModel(
                    blogId = requireArguments().getString(ARG_BLOG_ID).orEmpty(),
                    pageType = null,
                    postsRepository = dependencies.postsRepository,
                    getCurrentUserIdInteractor = dependencies.userInteractor,
                    navigator = dependencies.navigator,
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            // The arguments are read again on every recomposition, so the header follows the
            // loaded posts as soon as they change.
            val args = requireArguments()
            // An argument name wins. Without one, the first post's blog name is used, and the
            // fixed title shows while there are no posts; a blog with no posts and no name
            // argument keeps that fixed title.
            val name = args.getString(ARG_NAME) ?: state.posts.firstOrNull()?.blogName ?: stringResource(R.string.content_blog_title)
            Column {
                ContentTopBar(title = name, onBack = viewModel::goBack)
                // The trailing block is the header handed to PostsList; retry and post clicks go
                // to the view model.
                PostsList(state, onRetry = { viewModel.load() }, onPostClick = viewModel::onPostClick) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The picture shows only when one was passed in, cropped to full width and
                        // 160 dp high.
                        args.getString(ARG_IMAGE_URL)?.let {
                            AsyncImage(
                                model = it,
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.fillMaxWidth().height(160.dp),
                            )
                        }
                        Text(text = name, style = TextStyles.h1, color = ThemeColors.textPrimary.color)
                        // The subtitle comes only from the arguments; it has no fallback to the
                        // posts.
                        args.getString(ARG_SUBTITLE)?.let {
                            Text(text = it, style = TextStyles.body, color = ThemeColors.textSecondary.color)
                        }
                        // Each value is resolved on its own, arguments first, so a name from the
                        // arguments can pair with an id from the first post.
                        val authorName = args.getString(ARG_AUTHOR_NAME) ?: state.posts.firstOrNull()?.authorName
                        val authorId = args.getString(ARG_AUTHOR_ID) ?: state.posts.firstOrNull()?.authorId
                        // The author row needs both a name and an id, because the name is the link
                        // to the profile; with neither argument and no posts the row is left out.
                        if (authorName != null && authorId != null) {
                            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                AsyncImage(
                                    model = args.getString(ARG_AUTHOR_IMAGE) ?: state.posts.firstOrNull()?.authorAvatar,
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp).clip(CircleShape),
                                )
                                Text(
                                    text = authorName,
                                    style = TextStyles.label,
                                    color = ThemeColors.accent.color,
                                    modifier = Modifier.clickableWithLightRipple { viewModel.onAuthorClick(authorId) },
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * Reloading on every resume keeps the list current after returning from a post.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    companion object {
        private const val ARG_NAME = "arg_name"
        private const val ARG_SUBTITLE = "arg_subtitle"
        private const val ARG_BLOG_ID = "arg_blog_id"
        private const val ARG_IMAGE_URL = "arg_image_url"
        private const val ARG_AUTHOR_NAME = "arg_author_name"
        private const val ARG_AUTHOR_ID = "arg_author_id"
        private const val ARG_AUTHOR_IMAGE = "arg_author_image"

        /**
         * Only blogId is required. The other values are stored even when null, so getString
         * returns null for them and the fallbacks in onCreateView apply.
         */
        fun newInstance(
            name: String?,
            subtitle: String?,
            blogId: String,
            imageUrl: String?,
            authorName: String?,
            authorId: String?,
            authorImage: String?,
        ): BlogFragment = BlogFragment().apply {
            arguments = bundleOf(
                ARG_NAME to name,
                ARG_SUBTITLE to subtitle,
                ARG_BLOG_ID to blogId,
                ARG_IMAGE_URL to imageUrl,
                ARG_AUTHOR_NAME to authorName,
                ARG_AUTHOR_ID to authorId,
                ARG_AUTHOR_IMAGE to authorImage,
            )
        }
    }
}
