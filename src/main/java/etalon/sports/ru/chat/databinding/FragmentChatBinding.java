/*
 * Binds the chat page: the title, the message list, a zero-state view, the tvChatReply text, the
 * message input and the send button, all found once under the LinearLayout root.
 */
package etalon.sports.ru.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.chat.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Typed as a plain View, so any kind of view may carry the ltChatZero id.
   */
  @NonNull
  public final View ltChatZero;

  @NonNull
  public final TextView tvChatReply;

  @NonNull
  public final EditText etChatMessage;

  @NonNull
  public final Button btnChatSend;

  private FragmentChatBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvChatTitle = rootView.findViewById(R.id.tvChatTitle);
    this.rvChat = rootView.findViewById(R.id.rvChat);
    this.ltChatZero = rootView.findViewById(R.id.ltChatZero);
    this.tvChatReply = rootView.findViewById(R.id.tvChatReply);
    this.etChatMessage = rootView.findViewById(R.id.etChatMessage);
    this.btnChatSend = rootView.findViewById(R.id.btnChatSend);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentChatBinding((LinearLayout) rootView);
  }
}
