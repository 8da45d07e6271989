/*
 * Binds the view_profile_mutual_events_section layout. inflate creates the view tree, and bind
 * resolves ten required views by id in a set order, storing them with the root in an immutable
 * binding. Six of them are held as plain View, so callers can use only View methods on those
 * without a cast. If any id is absent, bind throws a NullPointerException whose message carries
 * that id's resource name.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdavex.connect.R;

public final class ViewProfileMutualEventsSectionBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View whatever its class in the layout, so any view under this id satisfies the lookup
   * and no cast can fail.
   */
  @NonNull
  public final View cardView2;

  @NonNull
  public final View date;

  @NonNull
  public final View eventAdress;

  @NonNull
  public final View eventHost;

  @NonNull
  public final View eventName;

  /**
   * Typed as CardView, so the view under mutual_events_loader must be a CardView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView mutualEventsLoader;

  @NonNull
  public final RecyclerView mutualEventsRecycler;

  @NonNull
  public final TextView mutualEventsTitle;

  /**
   * Comes from the Facebook Shimmer library. A view of another class under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final View topSeparator;

  /**
   * Only bind calls this. Eight parameters after the root are View or its subclasses, so the
   * argument order in bind's call must match; a swap of two plain View arguments would compile.
   */
  private ViewProfileMutualEventsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardView2, @NonNull View date, @NonNull View eventAdress,
      @NonNull View eventHost, @NonNull View eventName, @NonNull CardView mutualEventsLoader,
      @NonNull RecyclerView mutualEventsRecycler, @NonNull TextView mutualEventsTitle,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.date = date;
    this.eventAdress = eventAdress;
    this.eventHost = eventHost;
    this.eventName = eventName;
    this.mutualEventsLoader = mutualEventsLoader;
    this.mutualEventsRecycler = mutualEventsRecycler;
    this.mutualEventsTitle = mutualEventsTitle;
    this.shimmerViewContainer = shimmerViewContainer;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileMutualEventsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMutualEventsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The optional parent only shapes layout params, and attaching is
    // explicit below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_mutual_events_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileMutualEventsSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Setting id before every lookup means a break leaves it naming the missing view. Lookups run
    // in field order, so the first gap in this order is reported.
    missingId: {
      id = R.id.cardView2;
      View cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.date;
      View date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.event_adress;
      View eventAdress = rootView.findViewById(id);
      if (eventAdress == null) {
        break missingId;
      }

      id = R.id.event_host;
      View eventHost = rootView.findViewById(id);
      if (eventHost == null) {
        break missingId;
      }

      id = R.id.event_name;
      View eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.mutual_events_loader;
      CardView mutualEventsLoader = rootView.findViewById(id);
      if (mutualEventsLoader == null) {
        break missingId;
      }

      id = R.id.mutual_events_recycler;
      RecyclerView mutualEventsRecycler = rootView.findViewById(id);
      if (mutualEventsRecycler == null) {
        break missingId;
      }

      id = R.id.mutual_events_title;
      TextView mutualEventsTitle = rootView.findViewById(id);
      if (mutualEventsTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = rootView.findViewById(id);
      if (topSeparator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ViewProfileMutualEventsSectionBinding((ConstraintLayout) rootView, cardView2, date,
          eventAdress, eventHost, eventName, mutualEventsLoader, mutualEventsRecycler,
          mutualEventsTitle, shimmerViewContainer, topSeparator);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
