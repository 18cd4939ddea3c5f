package com.valvorix.common.common_bl.content.domain

/**
 * News, posts, tags and the feeds built from them, as the app component shares them with the
 * content features.
 */
interface PostsRepository

interface NewsRepository

interface TagsRepository

interface ModerationInteractor

interface VotingInteractor

interface FeedInteractor

interface ClubFeedInteractor
