package tagmodel

import etalon.valvorix.com.db_module.entity.personalize.TagEntity

/** A tag that the user can tick for the feed. */
class TagItem(val tag: TagEntity, var isSelected: Boolean)
