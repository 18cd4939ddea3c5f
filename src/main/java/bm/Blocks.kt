/*
 * Typed models of an article body's blocks and their inline elements. Every field is nullable with
 * a default, so a parsed block may lack any part. Block and Element are open bases; FallbackBlock
 * and FallbackElement carry no data. YoutubeBlock is also a ContentBlock, so it can sit in a list
 * of content blocks directly.
 */
package bm

import zd.ContentBlock

/** A block of an article's body as the API gives it: its type, its raw text and its typed value. */
data class BlockBody(val type: String? = null, val raw: String? = null, val block: Block? = null)

open class Block

data class AdBlock(val size: String? = null) : Block()

data class ImageBlock(val url: String? = null, val caption: String? = null) : Block()

data class InstagramBlock(val url: String? = null) : Block()

data class IframeBlock(val source: String? = null) : Block()

data class DugoutBlock(val source: String? = null) : Block()

data class LinkedImageBlock(val url: String? = null, val link: String? = null) : Block()

/**
 * The outer list holds the items, and each item is its own list of inline elements.
 */
data class ListBlock(val items: List<List<BlockElement>>? = null) : Block()

data class ParagraphBlock(val elements: List<BlockElement>? = null) : Block()

data class PollBlock(val id: String? = null, val title: String? = null, val options: List<PollOption>? = null) : Block()

/**
 * Unlike the blocks, a poll option's id, text and votes are required.
 */
data class PollOption(val id: String, val text: String, val votes: Int)

data class SubtitleBlock(val text: String? = null) : Block()

data class TwitterBlock(val url: String? = null) : Block()

/** A YouTube video by its id; the article shows it among its blocks as it comes. */
data class YoutubeBlock(val id: String? = null) : Block(), ContentBlock

class FallbackBlock : Block()

/** An inline element of a block: text or a link. */
data class BlockElement(val type: String? = null, val raw: String? = null, val element: Element? = null)

open class Element

data class TextElement(val text: String? = null) : Element()

data class LinkElement(val text: String? = null, val url: String? = null) : Element()

class FallbackElement : Element()
