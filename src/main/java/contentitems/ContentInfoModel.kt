package contentitems

import etalon.sports.ru.content.model.BlogAuthorModel

/** The post's author under its title; opens the author's posts. */
data class ContentInfoModel(val title: String, val author: BlogAuthorModel)
