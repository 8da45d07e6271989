/*
 * Binds the view_profile_quests_section layout. inflate builds the tree, and bind resolves nine
 * required views by id in a set order, then returns one immutable binding holding them and the
 * root. The first id that finds nothing ends binding with a NullPointerException carrying its
 * resource name. Four references are typed as plain View, so any view class under those ids
 * satisfies the lookup.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdavex.connect.R;

public final class ViewProfileQuestsSectionBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View questImage;

  /**
   * Must be a CardView or a subclass in the layout; any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CardView questLoader;

  @NonNull
  public final View questName;

  @NonNull
  public final View questName2;

  @NonNull
  public final ShimmerFrameLayout questShimerContainer;

  @NonNull
  public final RecyclerView questsRecyclerView;

  @NonNull
  public final TextView questsTitle;

  @NonNull
  public final View questsTopSeparator;

  /**
   * The platform android.widget.Switch. The view under this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch showMyQuestsSwitch;

  /**
   * Only bind calls this. Four parameters are plain View, so the argument order in bind's call
   * must match the fields; a swap among them would compile.
   */
  private ViewProfileQuestsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View questImage, @NonNull CardView questLoader, @NonNull View questName,
      @NonNull View questName2, @NonNull ShimmerFrameLayout questShimerContainer,
      @NonNull RecyclerView questsRecyclerView, @NonNull TextView questsTitle,
      @NonNull View questsTopSeparator, @NonNull Switch showMyQuestsSwitch) {
    this.rootView = rootView;
    this.questImage = questImage;
    this.questLoader = questLoader;
    this.questName = questName;
    this.questName2 = questName2;
    this.questShimerContainer = questShimerContainer;
    this.questsRecyclerView = questsRecyclerView;
    this.questsTitle = questsTitle;
    this.questsTopSeparator = questsTopSeparator;
    this.showMyQuestsSwitch = showMyQuestsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileQuestsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileQuestsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind receives the layout root. The explicit addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_quests_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileQuestsSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. With
    // several views missing, the earliest in this order is reported.
    missingId: {
      id = R.id.questImage;
      View questImage = rootView.findViewById(id);
      if (questImage == null) {
        break missingId;
      }

      id = R.id.questLoader;
      CardView questLoader = rootView.findViewById(id);
      if (questLoader == null) {
        break missingId;
      }

      id = R.id.questName;
      View questName = rootView.findViewById(id);
      if (questName == null) {
        break missingId;
      }

      id = R.id.questName2;
      View questName2 = rootView.findViewById(id);
      if (questName2 == null) {
        break missingId;
      }

      id = R.id.questShimerContainer;
      ShimmerFrameLayout questShimerContainer = rootView.findViewById(id);
      if (questShimerContainer == null) {
        break missingId;
      }

      id = R.id.questsRecyclerView;
      RecyclerView questsRecyclerView = rootView.findViewById(id);
      if (questsRecyclerView == null) {
        break missingId;
      }

      id = R.id.questsTitle;
      TextView questsTitle = rootView.findViewById(id);
      if (questsTitle == null) {
        break missingId;
      }

      id = R.id.questsTopSeparator;
      View questsTopSeparator = rootView.findViewById(id);
      if (questsTopSeparator == null) {
        break missingId;
      }

      id = R.id.showMyQuestsSwitch;
      Switch showMyQuestsSwitch = rootView.findViewById(id);
      if (showMyQuestsSwitch == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new ViewProfileQuestsSectionBinding((ConstraintLayout) rootView, questImage, questLoader,
          questName, questName2, questShimerContainer, questsRecyclerView, questsTitle,
          questsTopSeparator, showMyQuestsSwitch);
    }
    // Reached only through a break. The id is shown as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
