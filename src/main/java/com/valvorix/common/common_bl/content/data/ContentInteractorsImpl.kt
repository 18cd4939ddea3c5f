package com.valvorix.common.common_bl.content.data

import com.valvorix.common.common_bl.content.domain.ClubFeedInteractor
import com.valvorix.common.common_bl.content.domain.FeedInteractor
import com.valvorix.common.common_bl.content.domain.ModerationInteractor
import com.valvorix.common.common_bl.content.domain.NewsRepository
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.content.domain.TagsRepository
import com.valvorix.common.common_bl.content.domain.VotingInteractor

class PostsRepositoryImpl : PostsRepository

class NewsRepositoryImpl : NewsRepository

class TagsRepositoryImpl : TagsRepository

class ModerationInteractorImpl : ModerationInteractor

class VotingInteractorImpl : VotingInteractor

class FeedInteractorImpl : FeedInteractor

class ClubFeedInteractorImpl : ClubFeedInteractor
