/*
 * Declares the chained configuration calls for the friend-request card model in an Epoxy list.
 * FriendRequestCardHolder_ implements every one of them and returns itself, so a caller can set
 * listeners, actions, display values, an id and a layout in one expression before adding the model
 * to a controller.
 */
package com.obdavex.connect.features.members.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

public interface FriendRequestCardHolderBuilder {

  FriendRequestCardHolderBuilder onBind(
      OnModelBoundListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> listener);

  FriendRequestCardHolderBuilder onUnbind(
      OnModelUnboundListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> listener);

  FriendRequestCardHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> listener);

  FriendRequestCardHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FriendRequestCardHolder_, FriendRequestCardHolder.Holder> listener);

  /**
   * There are three separate Command slots, one per card action. The implementing model compares
   * these only by whether each is set, not by which Command it holds.
   */
  FriendRequestCardHolderBuilder open(Command open);

  FriendRequestCardHolderBuilder decline(Command decline);

  FriendRequestCardHolderBuilder accept(Command accept);

  FriendRequestCardHolderBuilder userName(String userName);

  FriendRequestCardHolderBuilder friend(boolean friend);

  FriendRequestCardHolderBuilder avatar(String avatar);

  FriendRequestCardHolderBuilder userProfession(String userProfession);

  /**
   * All id overloads pass through to Epoxy's id handling, which turns the given numbers or char
   * sequences into one stable id used to match models across list rebuilds.
   */
  FriendRequestCardHolderBuilder id(long id);

  FriendRequestCardHolderBuilder id(Number... ids);

  FriendRequestCardHolderBuilder id(long id1, long id2);

  FriendRequestCardHolderBuilder id(CharSequence key);

  FriendRequestCardHolderBuilder id(CharSequence key, long id);

  FriendRequestCardHolderBuilder id(CharSequence key, CharSequence... otherKeys);

  FriendRequestCardHolderBuilder layout(int layoutRes);

  FriendRequestCardHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
