package com.obdavex.connect.features.friends.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

/**
 * Chainable setters for a friend-requests row model. Each call returns the builder, so a whole row
 * can be configured in one expression.
 */
public interface FriendRequestsHolderBuilder {
  /**
   * Every id overload sets the single Epoxy model id that matches this row across list updates.
   * Use values that stay the same for the same row.
   */
  FriendRequestsHolderBuilder id(long id);

  FriendRequestsHolderBuilder id(CharSequence id);

  FriendRequestsHolderBuilder id(long id1, long id2);

  FriendRequestsHolderBuilder id(CharSequence key, long id);

  FriendRequestsHolderBuilder id(CharSequence key1, CharSequence... key2);

  FriendRequestsHolderBuilder id(Number... ids);

  /**
   * @param layoutRes model layout resource
   */
  FriendRequestsHolderBuilder layout(int layoutRes);

  FriendRequestsHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Count stored on the model. Zero is the value reset() restores.
   */
  FriendRequestsHolderBuilder friendRequestsAmount(int friendRequestsAmount);

  /**
   * Command stored on the model. Null is accepted and is the reset value.
   */
  FriendRequestsHolderBuilder reviewFriendRequests(Command reviewFriendRequests);

  /**
   * Set a callback to listen for when this model is bound.
   *
   * @return this for chaining
   */
  FriendRequestsHolderBuilder onBind(
      OnModelBoundListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> listener);

  /**
   * Set a callback to listen for when this model is unbound.
   *
   * @return this for chaining
   */
  FriendRequestsHolderBuilder onUnbind(
      OnModelUnboundListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> listener);

  /**
   * Set a callback to listen for when the visible part of this model's view changes.
   *
   * @return this for chaining
   */
  FriendRequestsHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> listener);

  /**
   * Set a callback to listen for changes of this model's visibility state.
   *
   * @return this for chaining
   */
  FriendRequestsHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FriendRequestsHolder_, FriendRequestsHolder.Holder> listener);
}
