package com.obdavex.connect.features.events_discover.ui.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.data.EventProps;
import com.obdavex.connect.features.events_list.ui.EventCardType;
import com.obdavex.connect.features.feed.ui.Image;
import com.obdavex.connect.utils.Command;

import java.util.List;

/**
 * A builder interface to ease setting all available properties using code completion.
 */
public interface EventBigCardHolderBuilder {
  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @return this for chaining
   */

  EventBigCardHolderBuilder id(long id);

  /**
   * Set a stable ID for the model
   *
   * @param id1 First part of the model identifier
   * @param id2 Second part of the model identifier
   * @return this for chaining
   */

  EventBigCardHolderBuilder id(long id1, long id2);

  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @return this for chaining
   */

  EventBigCardHolderBuilder id(CharSequence id);

  /**
   * Set a stable ID for the model
   *
   * @param id1 First part of the model identifier
   * @param id2 Second part of the model identifier
   * @return this for chaining
   */

  EventBigCardHolderBuilder id(CharSequence id1, long id2);

  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @param otherIds Further parts of the model identifier
   * @return this for chaining
   */

  EventBigCardHolderBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Set a stable ID for the model
   *
   * @param ids Parts of the model identifier
   * @return this for chaining
   */

  EventBigCardHolderBuilder id(Number... ids);

  /**
   * Set the layout to use for this model.
   */
  EventBigCardHolderBuilder layout(@LayoutRes int layoutRes);

  EventBigCardHolderBuilder premium(boolean premium);

  EventBigCardHolderBuilder image(Image image);

  EventBigCardHolderBuilder title(String title);

  EventBigCardHolderBuilder newEvent(boolean newEvent);

  EventBigCardHolderBuilder date(String date);

  EventBigCardHolderBuilder started(boolean started);

  EventBigCardHolderBuilder finished(boolean finished);

  EventBigCardHolderBuilder hostName(String hostName);

  EventBigCardHolderBuilder rsvp(@Nullable EventProps.RSVP rsvp);

  EventBigCardHolderBuilder type(@Nullable EventCardType type);

  EventBigCardHolderBuilder acceptedMembersAvatars(List<String> acceptedMembersAvatars);

  EventBigCardHolderBuilder acceptedMembersAmount(int acceptedMembersAmount);

  EventBigCardHolderBuilder openAcceptedMembers(Command openAcceptedMembers);

  EventBigCardHolderBuilder open(Command open);

  EventBigCardHolderBuilder edit(@Nullable Command edit);

  EventBigCardHolderBuilder delete(@Nullable Command delete);

  EventBigCardHolderBuilder myEvent(boolean myEvent);

  /**
   * Add a callback to listen for when this model is bound to a view.
   *
   * @param listener The callback to add. Only one listener is supported.
   */

  EventBigCardHolderBuilder onBind(
      OnModelBoundListener<EventBigCardHolder_, EventBigCardHolder.Holder> listener);

  /**
   * Add a callback to listen for when this model is unbound from a view.
   *
   * @param listener The callback to add. Only one listener is supported.
   */

  EventBigCardHolderBuilder onUnbind(
      OnModelUnboundListener<EventBigCardHolder_, EventBigCardHolder.Holder> listener);

  /**
   * Add a callback for changes of the item's visibility state. Only one listener is supported.
   *
   * @param listener The callback to add.
   */

  EventBigCardHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventBigCardHolder_, EventBigCardHolder.Holder> listener);

  /**
   * Add a callback for when your model percent visibility on screen changes. Only one listener is
   * supported.
   *
   * @param listener The callback to add.
   */

  EventBigCardHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventBigCardHolder_, EventBigCardHolder.Holder> listener);

  /**
   * Set the amount of grid spans this model should use to override the span size lookup of the
   * layout manager.
   */

  EventBigCardHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
