/*
 * Holds typed references to the news list screen's views, looked up once by id inside a
 * FrameLayout root. Two of the children are included layouts, each wrapped in its own binding
 * class.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import etalon.sports.ru.base.databinding.ViewZeroBinding;
import etalon.sports.ru.feed.R;
import etalon.sports.ru.player.databinding.LayoutProgressBinding;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ltRoot;

  @NonNull
  public final SwipeRefreshLayout srlNews;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final ViewZeroBinding ltZero;

  @NonNull
  public final LayoutProgressBinding ltNewsProgress;

  @NonNull
  public final FrameLayout progressBlock;

  private FragmentNewsListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The root is exposed again as ltRoot, so both fields point to the same view.
    this.ltRoot = rootView;
    this.srlNews = rootView.findViewById(R.id.srlNews);
    this.rvNews = rootView.findViewById(R.id.rvNews);
    // ltZero and ltNewsProgress are bound through their own bind methods, which give access to the
    // views inside each included layout.
    this.ltZero = ViewZeroBinding.bind(rootView.findViewById(R.id.ltZero));
    this.ltNewsProgress = LayoutProgressBinding.bind(rootView.findViewById(R.id.ltNewsProgress));
    this.progressBlock = rootView.findViewById(R.id.progressBlock);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // The cast requires the root view to be a FrameLayout; any other view throws
    // ClassCastException.
    return new FragmentNewsListBinding((FrameLayout) rootView);
  }
}
