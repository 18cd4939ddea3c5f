/*
 * Binds the blog post screen in one pass: the toolbar, a refreshable content list with its zero
 * state, a web layer with a close cross, and a comment composer with avatar, input, progress, send
 * button and block time text. Every view is looked up in the private constructor, so the binding
 * reflects the view tree as it was at bind time. Two included layouts are wrapped in their own
 * binding classes.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.base.databinding.ViewZeroBinding;
import etalon.sports.ru.blogs.R;
import vh.ViewCommentEditBinding;

public final class ActivityBlogPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ltRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout ltContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ViewZeroBinding ltZero;

  @NonNull
  public final FrameLayout ltWeb;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ViewCommentEditBinding ltEdit;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ProgressBar progressCreate;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final TextView txtBlockTime;

  private ActivityBlogPostBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // ltRoot and the private root are the same view, kept as two fields.
    this.ltRoot = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.ltContainer = rootView.findViewById(R.id.ltContainer);
    this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    this.rvContent = rootView.findViewById(R.id.rvContent);
    // The include is bound through its own binding, so its inner views are reached as fields of
    // ltZero.
    this.ltZero = ViewZeroBinding.bind(rootView.findViewById(R.id.ltZero));
    this.ltWeb = rootView.findViewById(R.id.ltWeb);
    this.web = rootView.findViewById(R.id.web);
    this.imgCross = rootView.findViewById(R.id.imgCross);
    // This include is likewise wrapped in its own binding class.
    this.ltEdit = ViewCommentEditBinding.bind(rootView.findViewById(R.id.ltEdit));
    this.layoutComment = rootView.findViewById(R.id.layoutComment);
    this.imgAvatar = rootView.findViewById(R.id.imgAvatar);
    this.editComment = rootView.findViewById(R.id.editComment);
    this.progressCreate = rootView.findViewById(R.id.progressCreate);
    this.imgSend = rootView.findViewById(R.id.imgSend);
    this.txtBlockTime = rootView.findViewById(R.id.txtBlockTime);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogPostBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ActivityBlogPostBinding((LinearLayout) rootView);
  }
}
