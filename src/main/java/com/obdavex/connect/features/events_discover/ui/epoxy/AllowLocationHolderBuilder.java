package com.obdavex.connect.features.events_discover.ui.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.utils.Command;

/**
 * A builder interface to ease setting all available properties using code completion.
 */
public interface AllowLocationHolderBuilder {
  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @return this for chaining
   */

  AllowLocationHolderBuilder id(long id);

  /**
   * Set a stable ID for the model
   *
   * @param id1 First part of the model identifier
   * @param id2 Second part of the model identifier
   * @return this for chaining
   */

  AllowLocationHolderBuilder id(long id1, long id2);

  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @return this for chaining
   */

  AllowLocationHolderBuilder id(CharSequence id);

  /**
   * Set a stable ID for the model
   *
   * @param id1 First part of the model identifier
   * @param id2 Second part of the model identifier
   * @return this for chaining
   */

  AllowLocationHolderBuilder id(CharSequence id1, long id2);

  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @param otherIds Further parts of the model identifier
   * @return this for chaining
   */

  AllowLocationHolderBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Set a stable ID for the model
   *
   * @param ids Parts of the model identifier
   * @return this for chaining
   */

  AllowLocationHolderBuilder id(Number... ids);

  /**
   * Set the layout to use for this model.
   */
  AllowLocationHolderBuilder layout(@LayoutRes int layoutRes);

  AllowLocationHolderBuilder getLocationPermissions(@Nullable Command getLocationPermissions);

  /**
   * Add a callback to listen for when this model is bound to a view.
   *
   * @param listener The callback to add. Only one listener is supported.
   */

  AllowLocationHolderBuilder onBind(
      OnModelBoundListener<AllowLocationHolder_, AllowLocationHolder.Holder> listener);

  /**
   * Add a callback to listen for when this model is unbound from a view.
   *
   * @param listener The callback to add. Only one listener is supported.
   */

  AllowLocationHolderBuilder onUnbind(
      OnModelUnboundListener<AllowLocationHolder_, AllowLocationHolder.Holder> listener);

  /**
   * Add a callback for changes of the item's visibility state. Only one listener is supported.
   *
   * @param listener The callback to add.
   */

  AllowLocationHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AllowLocationHolder_, AllowLocationHolder.Holder> listener);

  /**
   * Add a callback for when your model percent visibility on screen changes. Only one listener is
   * supported.
   *
   * @param listener The callback to add.
   */

  AllowLocationHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AllowLocationHolder_, AllowLocationHolder.Holder> listener);

  /**
   * Set the amount of grid spans this model should use to override the span size lookup of the
   * layout manager.
   */

  AllowLocationHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
