/*
 * Wraps a WysiwygError as an Exception whose message is the error's toString().
 */
package etalon.sports.ru.blogs.create.other

import wysiwyg.WysiwygError

class WysiwygException(val error: WysiwygError): Exception(error.toString())
