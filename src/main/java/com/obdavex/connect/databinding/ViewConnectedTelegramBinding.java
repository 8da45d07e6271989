/*
 * Wraps the view_connected_telegram layout, giving typed access to thirteen child views, among
 * them two RecyclerViews, a SwipeRefreshLayout, an EditText, a ProgressBar and a MaterialButton. A
 * binding comes from inflate, which creates the tree and passes it to bind, or from bind on an
 * existing tree. bind looks up the thirteen ids in field order and throws at the first one
 * missing. So every field of a finished binding is a non-null view under the root that getRoot
 * returns, and each call yields a new binding.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewConnectedTelegramBinding implements ViewBinding {
  /**
   * The view bind received, kept as a ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearMembersSearch;

  @NonNull
  public final ImageView currentUserAvatar;

  @NonNull
  public final TextView currentUserName;

  @NonNull
  public final TextView currentUserTelegramNickname;

  @NonNull
  public final MaterialButton disconnectTelegram;

  @NonNull
  public final ProgressBar membersProgress;

  @NonNull
  public final AppCompatTextView noSearchResults;

  @NonNull
  public final TextView noUsersView;

  @NonNull
  public final EditText searchTelegramMembers;

  @NonNull
  public final RecyclerView searchTelegramMembersRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ImageView telegramImage;

  @NonNull
  public final RecyclerView telegramMembersRecycler;

  /**
   * Private so instances come only from bind, after each view has passed its null check.
   */
  private ViewConnectedTelegramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearMembersSearch, @NonNull ImageView currentUserAvatar,
      @NonNull TextView currentUserName, @NonNull TextView currentUserTelegramNickname,
      @NonNull MaterialButton disconnectTelegram, @NonNull ProgressBar membersProgress,
      @NonNull AppCompatTextView noSearchResults, @NonNull TextView noUsersView,
      @NonNull EditText searchTelegramMembers,
      @NonNull RecyclerView searchTelegramMembersRecycler,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ImageView telegramImage,
      @NonNull RecyclerView telegramMembersRecycler) {
    this.rootView = rootView;
    this.clearMembersSearch = clearMembersSearch;
    this.currentUserAvatar = currentUserAvatar;
    this.currentUserName = currentUserName;
    this.currentUserTelegramNickname = currentUserTelegramNickname;
    this.disconnectTelegram = disconnectTelegram;
    this.membersProgress = membersProgress;
    this.noSearchResults = noSearchResults;
    this.noUsersView = noUsersView;
    this.searchTelegramMembers = searchTelegramMembers;
    this.searchTelegramMembersRecycler = searchTelegramMembersRecycler;
    this.swipeLayout = swipeLayout;
    this.telegramImage = telegramImage;
    this.telegramMembersRecycler = telegramMembersRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectedTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container-derived layout
    // params and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectedTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because with attaching LayoutInflater returns the parent
    // instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.view_connected_telegram, parent, false);
    // Attaches by hand; a null parent here would make addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectedTelegramBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break out of the block below leaves the missing view's id
    // in place for the error message.
    int id;
    // Lookups stop at the first absence. If swipeLayout were missing, the ten lookups before it
    // would pass, the two after it would never run, and the error would name swipeLayout.
    missingId: {
      id = R.id.clearMembersSearch;
      ImageView clearMembersSearch = rootView.findViewById(id);
      if (clearMembersSearch == null) {
        break missingId;
      }

      id = R.id.currentUserAvatar;
      ImageView currentUserAvatar = rootView.findViewById(id);
      if (currentUserAvatar == null) {
        break missingId;
      }

      id = R.id.currentUserName;
      TextView currentUserName = rootView.findViewById(id);
      if (currentUserName == null) {
        break missingId;
      }

      id = R.id.currentUserTelegramNickname;
      TextView currentUserTelegramNickname = rootView.findViewById(id);
      if (currentUserTelegramNickname == null) {
        break missingId;
      }

      id = R.id.disconnectTelegram;
      MaterialButton disconnectTelegram = rootView.findViewById(id);
      if (disconnectTelegram == null) {
        break missingId;
      }

      id = R.id.membersProgress;
      ProgressBar membersProgress = rootView.findViewById(id);
      if (membersProgress == null) {
        break missingId;
      }

      id = R.id.noSearchResults;
      AppCompatTextView noSearchResults = rootView.findViewById(id);
      if (noSearchResults == null) {
        break missingId;
      }

      id = R.id.noUsersView;
      TextView noUsersView = rootView.findViewById(id);
      if (noUsersView == null) {
        break missingId;
      }

      id = R.id.searchTelegramMembers;
      EditText searchTelegramMembers = rootView.findViewById(id);
      if (searchTelegramMembers == null) {
        break missingId;
      }

      id = R.id.searchTelegramMembersRecycler;
      // Both recyclers are stored as RecyclerView, so a view with this id of another type throws
      // ClassCastException at this assignment.
      RecyclerView searchTelegramMembersRecycler = rootView.findViewById(id);
      if (searchTelegramMembersRecycler == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.telegramImage;
      ImageView telegramImage = rootView.findViewById(id);
      if (telegramImage == null) {
        break missingId;
      }

      id = R.id.telegramMembersRecycler;
      RecyclerView telegramMembersRecycler = rootView.findViewById(id);
      if (telegramMembersRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout and runs only after
      // all thirteen lookups succeed.
      return new ViewConnectedTelegramBinding((ConstraintLayout) rootView, clearMembersSearch,
          currentUserAvatar, currentUserName, currentUserTelegramNickname, disconnectTelegram,
          membersProgress, noSearchResults, noUsersView, searchTelegramMembers,
          searchTelegramMembersRecycler, swipeLayout, telegramImage, telegramMembersRecycler);
    }
    // Converts the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which is unchecked, so callers of bind and inflate are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
