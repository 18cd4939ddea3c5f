/*
 * Hosts a ChatFragment built from intent extras or from a deep link's URI fragment, and shows a
 * privacy-consent panel when asked through PrivacyView. The injected ChatViewModel receives this
 * activity as a parameter. It is started in onCreate before the fragment is added and disposed in
 * onDestroy. Accepting the terms hides the panel and notifies the view model.
 */
package etalon.sports.ru.chat.presentation.screen.chat

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import etalon.sports.ru.base.ui.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import chatscreen.ChatFragment
import chatscreen.ChatViewModel
import etalon.sports.ru.chat.R
import etalon.sports.ru.chat.databinding.ActivityChatBinding
import etalon.sports.ru.chat.module.chatModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import privacy.PrivacyView

class ChatActivity: BaseActivity(), PrivacyView {

    /**
     * Binds the layout rooted at ltChatRoot; its incPrivacy include holds the consent panel.
     */
    private val viewBinding by viewBinding(ActivityChatBinding::bind, R.id.ltChatRoot)
    private val viewModel: ChatViewModel by inject { parametersOf(this) }

    override fun getLayoutId(): Int = R.layout.activity_chat
    override fun getModules(): List<Module> = listOf(chatModule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start()
        readIntentArguments()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    // intent arguments
    private fun readIntentArguments() {
        // The chat id comes from the arg_chat_id extra, or else from the URI fragment of the
        // intent data. A deep link ending in #42 gives chatId "42", and with neither source the id
        // is empty.
        val chatId = intent.getStringExtra("arg_chat_id")
            ?: intent.data?.fragment.orEmpty()
        if (chatId.isEmpty()) onBackPressed()

        val chatFragment = ChatFragment.newInstance(
            chatId = chatId,
            chatTitle = intent.getStringExtra("arg_chat_title"),
            messageId = intent.getStringExtra("arg_chat_message_id"),
            isReply = intent.getBooleanExtra("arg_is_reply", false),
            isFromPush = intent.getBooleanExtra("arg_push", false),
            typeFromPush = intent.getStringExtra("arg_push_type")
        )

        // Replace swaps out any fragment already in the container. setMaxLifecycle(RESUMED) caps
        // the fragment at its highest state, so it follows the activity without limit.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, chatFragment)
            .setMaxLifecycle(chatFragment, Lifecycle.State.RESUMED)
            .commit()
    }

    // interface PrivacyView
    override fun showPrivacy() = with(viewBinding.incPrivacy) {
        ltPrivacy.visibility = View.VISIBLE
        // LinkMovementMethod makes the links in the description and terms texts clickable.
        tvPrivacyDescription.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacyTerms.movementMethod = LinkMovementMethod.getInstance()
        btnPrivacyAccept.setOnClickListener {
            ltPrivacy.visibility = View.GONE
            viewModel.acceptPrivacy()
        }
    }

    override fun hidePrivacy() {
        viewBinding.incPrivacy.ltPrivacy.visibility = View.GONE
    }

}
