/*
 * Declares the chained setter contract for a title row model whose own setting is a Command named
 * seeAll; each method returns the builder so calls can be chained. It mirrors the no-permission
 * builder: four lifecycle listener setters typed to NearbyMembersTitleHolder_ and its Holder, the
 * id overloads for item identity, and layout and spanSizeOverride for the view resource and grid
 * width.
 */
package com.obdavex.connect.features.members.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

public interface NearbyMembersTitleHolderBuilder {

  NearbyMembersTitleHolderBuilder onBind(OnModelBoundListener<NearbyMembersTitleHolder_, NearbyMembersTitleHolder.Holder> listener);

  NearbyMembersTitleHolderBuilder onUnbind(OnModelUnboundListener<NearbyMembersTitleHolder_, NearbyMembersTitleHolder.Holder> listener);

  NearbyMembersTitleHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NearbyMembersTitleHolder_, NearbyMembersTitleHolder.Holder> listener);

  NearbyMembersTitleHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NearbyMembersTitleHolder_, NearbyMembersTitleHolder.Holder> listener);

  /**
   * Sets the Command stored on the title model.
   */
  NearbyMembersTitleHolderBuilder seeAll(Command seeAll);

  NearbyMembersTitleHolderBuilder id(long id);

  NearbyMembersTitleHolderBuilder id(long id1, long id2);

  NearbyMembersTitleHolderBuilder id(CharSequence key);

  NearbyMembersTitleHolderBuilder id(CharSequence key, long id);

  NearbyMembersTitleHolderBuilder id(CharSequence key1, CharSequence... keys);

  NearbyMembersTitleHolderBuilder id(Number... ids);

  NearbyMembersTitleHolderBuilder layout(
      int layoutRes);

  NearbyMembersTitleHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
