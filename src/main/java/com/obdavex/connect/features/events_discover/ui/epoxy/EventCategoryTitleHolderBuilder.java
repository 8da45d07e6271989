/*
 * Builder interface for the category title Epoxy model. Each method configures one property or
 * lifecycle listener of an EventCategoryTitleHolder_ and returns the builder, so calls chain
 * inside a controller.
 */
package com.obdavex.connect.features.events_discover.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

public interface EventCategoryTitleHolderBuilder {

  /**
   * The six id overloads accept strings, numbers or combinations of them, giving alternate ways to
   * set the model's id.
   */
  EventCategoryTitleHolderBuilder id(CharSequence p0);

  EventCategoryTitleHolderBuilder id(CharSequence p0, long p1);

  EventCategoryTitleHolderBuilder id(CharSequence p0, CharSequence... p1);

  EventCategoryTitleHolderBuilder id(Number... p0);

  EventCategoryTitleHolderBuilder id(long p0);

  EventCategoryTitleHolderBuilder id(long p0, long p1);

  EventCategoryTitleHolderBuilder layout(int p0);

  EventCategoryTitleHolderBuilder onBind(
      OnModelBoundListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> p0);

  EventCategoryTitleHolderBuilder onUnbind(
      OnModelUnboundListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> p0);

  EventCategoryTitleHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> p0);

  EventCategoryTitleHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventCategoryTitleHolder_, EventCategoryTitleHolder.Holder> p0);

  /**
   * Takes the Command callback stored for the title's see-all action.
   */
  EventCategoryTitleHolderBuilder openSeeAll(Command p0);

  /**
   * Takes a callback that can change how many grid columns the title spans.
   */
  EventCategoryTitleHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  EventCategoryTitleHolderBuilder title(String p0);
}
