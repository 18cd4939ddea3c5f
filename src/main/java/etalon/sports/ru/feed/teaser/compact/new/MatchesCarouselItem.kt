/*
 * Wraps the matches list as one feed item, which FeedPresenter puts at the head of a first page.
 */
package etalon.sports.ru.feed.teaser.compact.`new`

import matches.FeedMatchModel

class MatchesCarouselItem(val matches: List<FeedMatchModel>)
