/*
 * Binds the view_feed_loading layout, whose LinearLayout root contains two sections, each wrapped
 * in its own nested binding type. Both inflate overloads inflate the layout and call bind. bind
 * finds each section by ID, hands that view to the matching nested bind method, and keeps the
 * returned binding. The outer binding is built only after both sections have been found and bound.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewFeedLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewCreatePostShimmerBinding, so its child views are reached through that binding
   * rather than as a direct view.
   */
  @NonNull
  public final ViewCreatePostShimmerBinding createPostContainer;

  @NonNull
  public final ViewCirclesShimmerBinding networkDiscoverSection;

  private ViewFeedLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCreatePostShimmerBinding createPostContainer,
      @NonNull ViewCirclesShimmerBinding networkDiscoverSection) {
    this.rootView = rootView;
    this.createPostContainer = createPostContainer;
    this.networkDiscoverSection = networkDiscoverSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it, so a true attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.view_feed_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.createPostContainer;
      View createPostContainer = rootView.findViewById(id);
      if (createPostContainer == null) {
        break missingId;
      }
      // Runs before networkDiscoverSection is looked up, so an exception from this nested bind
      // propagates before the second section is checked.
      ViewCreatePostShimmerBinding binding_createPostContainer = ViewCreatePostShimmerBinding.bind(createPostContainer);

      id = R.id.networkDiscoverSection;
      View networkDiscoverSection = rootView.findViewById(id);
      if (networkDiscoverSection == null) {
        break missingId;
      }
      // The view found under networkDiscoverSection is bound as ViewCirclesShimmerBinding, so the
      // layout must give that section the structure that class expects.
      ViewCirclesShimmerBinding binding_networkDiscoverSection = ViewCirclesShimmerBinding.bind(networkDiscoverSection);

      return new ViewFeedLoadingBinding((LinearLayout) rootView, binding_createPostContainer,
          binding_networkDiscoverSection);
    }
    // Only the two direct section IDs can reach this message; errors inside the nested bind calls
    // come from those calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
