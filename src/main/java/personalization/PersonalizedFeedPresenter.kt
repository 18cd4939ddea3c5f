/*
 * State lives in the tags field, which loadTags fills; onTagCheckedChange and saveTags work on
 * that list, so before a load they see an empty one. View calls run on the main scope, and
 * database work moves to the IO dispatcher.
 */
package personalization

import etalon.valvorix.com.db_module.AppDatabase
import etalon.valvorix.com.db_module.entity.personalize.TagEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import tagmodel.TagItem

interface PersonalizedFeedApi {
    @GET("tags")
    suspend fun tags(): List<TagEntity>
}

/** The tags that the server offers, ticked as the user saved them; saving keeps every tag with its tick in the database. */
class PersonalizedFeedPresenter(
    private val view: PersonalizedFeedView,
    private val api: PersonalizedFeedApi,
    private val database: AppDatabase,
) {
    private val scope = MainScope()
    private var tags: List<TagItem> = emptyList()

    fun loadTags() {
        view.setLoading(true)
        scope.launch {
            val saved = withContext(Dispatchers.IO) { selectedIds() }
            // A failed request becomes an empty list, and the view shows no tags rather than an
            // error. Example: stored ids {a} with server tags a and b gives a ticked and b
            // unticked.
            tags = runCatching { api.tags() }.getOrDefault(emptyList()).map { TagItem(it, it.id in saved) }
            view.setLoading(false)
            view.showTags(tags)
        }
    }

    fun onTagCheckedChange(isSelected: Boolean, tagId: String) {
        // An unknown id changes nothing, but the view is refreshed anyway.
        tags.firstOrNull { it.tag.id == tagId }?.isSelected = isSelected
        view.refreshAdapter()
    }

    fun saveTags() {
        view.setLoading(true)
        scope.launch {
            withContext(Dispatchers.IO) { save() }
            view.setLoading(false)
            view.openFeedSettings()
        }
    }

    fun skip() = view.closeScreen()

    /**
     * Collects ids whose selected column is 1. The sequence stops at the first moveToNext that
     * returns false, and use closes the cursor even when reading throws.
     */
    private fun selectedIds(): Set<String> =
        database.query("SELECT id FROM tags_table WHERE selected = ?", arrayOf(1)).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toSet()
        }

    /**
     * One transaction writes all rows or none. INSERT OR REPLACE replaces any row that conflicts
     * on a unique key. An empty tags list writes nothing and leaves stored rows as they were.
     */
    private fun save() = database.runInTransaction {
        tags.forEach {
            val tag = it.tag
            database.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO tags_table (id, title, smallName, image, type, selected, countryName) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf(tag.id, tag.title, tag.smallName, tag.image, tag.type, if (it.isSelected) 1 else 0, tag.countryName),
            )
        }
    }
}
