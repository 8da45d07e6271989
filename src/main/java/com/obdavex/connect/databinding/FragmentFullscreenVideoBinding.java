/*
 * Keeps typed references to the fullscreen video layout: a PlayerView and a retry button inside a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind finds both
 * children by ID and throws, naming the first missing one, if either is absent.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentFullscreenVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root by a cast rather than a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Looked up through the resource ID player_view, which is the only ID here whose name differs
   * from the field name.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialButton retry;

  private FragmentFullscreenVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContainer, @NonNull PlayerView playerView,
      @NonNull MaterialButton retry) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.playerView = playerView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fullscreen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any ID is checked.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      return new FragmentFullscreenVideoBinding((ConstraintLayout) rootView, mainContainer,
          playerView, retry);
    }
    // id was set just before the failed lookup, so it names either player_view or retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
