/*
 * Declares the chained setter contract for a list item model whose only own setting is a Command
 * named allowLocation. Every method returns the builder so calls can be strung together, and
 * NearbyMembersNoPermissionHolder_ implements it by returning itself. The four listener setters
 * take callbacks typed to that concrete model and its Holder, the id overloads set the item's
 * Epoxy identity, and layout and spanSizeOverride change the view resource and grid width.
 */
package com.obdavex.connect.features.members.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

public interface NearbyMembersNoPermissionHolderBuilder {

  NearbyMembersNoPermissionHolderBuilder onBind(OnModelBoundListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> listener);

  NearbyMembersNoPermissionHolderBuilder onUnbind(OnModelUnboundListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> listener);

  NearbyMembersNoPermissionHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> listener);

  NearbyMembersNoPermissionHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NearbyMembersNoPermissionHolder_, NearbyMembersNoPermissionHolder.Holder> listener);

  /**
   * Stores the Command on the model; in the implementing class only whether it is null counts
   * toward equality.
   */
  NearbyMembersNoPermissionHolderBuilder allowLocation(Command allowLocation);

  NearbyMembersNoPermissionHolderBuilder id(long id);

  NearbyMembersNoPermissionHolderBuilder id(long id1, long id2);

  NearbyMembersNoPermissionHolderBuilder id(CharSequence key);

  NearbyMembersNoPermissionHolderBuilder id(CharSequence key, long id);

  NearbyMembersNoPermissionHolderBuilder id(CharSequence key1, CharSequence... keys);

  NearbyMembersNoPermissionHolderBuilder id(Number... ids);

  NearbyMembersNoPermissionHolderBuilder layout(
      int layoutRes);

  NearbyMembersNoPermissionHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
