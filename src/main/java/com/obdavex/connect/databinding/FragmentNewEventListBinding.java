/*
 * Wraps the fragment_new_event_list layout into typed fields for its ConstraintLayout root and the
 * children beneath it. Inflating calls bind, which looks up each required child by id in a fixed
 * order and uses the root itself for eventsListContainer. If every lookup succeeds, the private
 * constructor stores the results. The first missing id ends binding with a NullPointerException
 * that names it.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class FragmentNewEventListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * A ConstraintLayout Group is a helper with its own id, so it must exist in the layout just like
   * any drawn view or bind fails.
   */
  @NonNull
  public final Group emptyEventListGroup;

  @NonNull
  public final ImageView eventListEmptyImage;

  @NonNull
  public final TextView eventListEmptyText;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout eventsListContainer;

  @NonNull
  public final View eventsListDivider;

  @NonNull
  public final RecyclerView eventsListRecycler;

  @NonNull
  public final TextView eventsListTitle;

  private FragmentNewEventListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull Group emptyEventListGroup,
      @NonNull ImageView eventListEmptyImage, @NonNull TextView eventListEmptyText,
      @NonNull ConstraintLayout eventsListContainer, @NonNull View eventsListDivider,
      @NonNull RecyclerView eventsListRecycler, @NonNull TextView eventsListTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptyEventListGroup = emptyEventListGroup;
    this.eventListEmptyImage = eventListEmptyImage;
    this.eventListEmptyText = eventListEmptyText;
    this.eventsListContainer = eventsListContainer;
    this.eventsListDivider = eventsListDivider;
    this.eventsListRecycler = eventsListRecycler;
    this.eventsListTitle = eventsListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and it must be
    // non-null when attachToParent is true because of the addView below.
    View root = inflater.inflate(R.layout.fragment_new_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEventListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emptyEventListGroup;
      Group emptyEventListGroup = rootView.findViewById(id);
      if (emptyEventListGroup == null) {
        break missingId;
      }

      id = R.id.eventListEmptyImage;
      ImageView eventListEmptyImage = rootView.findViewById(id);
      if (eventListEmptyImage == null) {
        break missingId;
      }

      id = R.id.eventListEmptyText;
      TextView eventListEmptyText = rootView.findViewById(id);
      if (eventListEmptyText == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing view among closeButton through
      // eventListEmptyText is reported first, while a root that is not a ConstraintLayout throws
      // ClassCastException before the divider, recycler and title are searched.
      ConstraintLayout eventsListContainer = (ConstraintLayout) rootView;

      id = R.id.eventsListDivider;
      View eventsListDivider = rootView.findViewById(id);
      if (eventsListDivider == null) {
        break missingId;
      }

      id = R.id.eventsListRecycler;
      RecyclerView eventsListRecycler = rootView.findViewById(id);
      if (eventsListRecycler == null) {
        break missingId;
      }

      id = R.id.eventsListTitle;
      TextView eventsListTitle = rootView.findViewById(id);
      if (eventsListTitle == null) {
        break missingId;
      }

      // Both this cast and eventsListContainer refer to the root, so getRoot and
      // eventsListContainer return the same view.
      return new FragmentNewEventListBinding((ConstraintLayout) rootView, closeButton,
          emptyEventListGroup, eventListEmptyImage, eventListEmptyText, eventsListContainer,
          eventsListDivider, eventsListRecycler, eventsListTitle);
    }
    // For example, when only eventsListRecycler is absent, id is R.id.eventsListRecycler and
    // eventsListTitle is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
