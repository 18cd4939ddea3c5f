package etalon.sports.ru.feed

import androidx.appcompat.app.AppCompatActivity

/**
 * The main screen of the older screens, which hosts the news feed; for now it shows an empty
 * screen.
 */
class FeedActivity : AppCompatActivity()
