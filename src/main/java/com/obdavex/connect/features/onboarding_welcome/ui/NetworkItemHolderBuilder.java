package com.obdavex.connect.features.onboarding_welcome.ui;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease setting all available properties using code completion.
 */
public interface NetworkItemHolderBuilder {
  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @return this for chaining
   */

  NetworkItemHolderBuilder id(long id);

  /**
   * Set a stable ID for the model
   *
   * @param id1 First part of the model identifier
   * @param id2 Second part of the model identifier
   * @return this for chaining
   */

  NetworkItemHolderBuilder id(long id1, long id2);

  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @return this for chaining
   */

  NetworkItemHolderBuilder id(CharSequence id);

  /**
   * Set a stable ID for the model
   *
   * @param id1 First part of the model identifier
   * @param id2 Second part of the model identifier
   * @return this for chaining
   */

  NetworkItemHolderBuilder id(CharSequence id1, long id2);

  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @param otherIds Further parts of the model identifier
   * @return this for chaining
   */

  NetworkItemHolderBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Set a stable ID for the model
   *
   * @param ids Parts of the model identifier
   * @return this for chaining
   */

  NetworkItemHolderBuilder id(Number... ids);

  /**
   * Set the layout to use for this model.
   */
  NetworkItemHolderBuilder layout(@LayoutRes int layoutRes);

  NetworkItemHolderBuilder imageUrl(@Nullable String imageUrl);

  NetworkItemHolderBuilder title(String title);

  NetworkItemHolderBuilder membersAmount(int membersAmount);

  /**
   * Add a callback to listen for when this model is bound to a view.
   *
   * @param listener The callback to add. Only one listener is supported.
   */

  NetworkItemHolderBuilder onBind(
      OnModelBoundListener<NetworkItemHolder_, NetworkItemHolder.Holder> listener);

  /**
   * Add a callback to listen for when this model is unbound from a view.
   *
   * @param listener The callback to add. Only one listener is supported.
   */

  NetworkItemHolderBuilder onUnbind(
      OnModelUnboundListener<NetworkItemHolder_, NetworkItemHolder.Holder> listener);

  /**
   * Add a callback for changes of the item's visibility state. Only one listener is supported.
   *
   * @param listener The callback to add.
   */

  NetworkItemHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NetworkItemHolder_, NetworkItemHolder.Holder> listener);

  /**
   * Add a callback for when your model percent visibility on screen changes. Only one listener is
   * supported.
   *
   * @param listener The callback to add.
   */

  NetworkItemHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NetworkItemHolder_, NetworkItemHolder.Holder> listener);

  /**
   * Set the amount of grid spans this model should use to override the span size lookup of the
   * layout manager.
   */

  NetworkItemHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
