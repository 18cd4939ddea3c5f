/*
 * Gets the language's name from a Locale built on the code; only the first character is
 * title-cased, using that locale's rules.
 */
package language

import android.content.Context
import java.util.Locale

/** The language's own name for itself, capitalised in that language: "English", "Deutsch". */
fun languageTitle(context: Context, code: String): String {
    val locale = Locale(code)
    return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
}
