/*
 * Binds the comment edit bar: a LinearLayout root with a text view and a close image, both found
 * once by id. bind casts its view to LinearLayout and throws if the view is another type;
 * ActivityNewsBinding uses it for its ltEdit include.
 */
package vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.news.R;

public final class ViewCommentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEditText;

  @NonNull
  public final ImageView imgEditClose;

  private ViewCommentEditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.txtEditText = rootView.findViewById(R.id.txtEditText);
    this.imgEditClose = rootView.findViewById(R.id.imgEditClose);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentEditBinding bind(@NonNull View rootView) {
    return new ViewCommentEditBinding((LinearLayout) rootView);
  }
}
