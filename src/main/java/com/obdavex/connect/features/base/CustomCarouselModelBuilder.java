package com.obdavex.connect.features.base;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A builder interface to ease setting all available properties using code completion.
 */
public interface CustomCarouselModelBuilder {
  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @return this for chaining
   */

  CustomCarouselModelBuilder id(long id);

  /**
   * Set a stable ID for the model
   *
   * @param id1 First part of the model identifier
   * @param id2 Second part of the model identifier
   * @return this for chaining
   */

  CustomCarouselModelBuilder id(long id1, long id2);

  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @return this for chaining
   */

  CustomCarouselModelBuilder id(CharSequence id);

  /**
   * Set a stable ID for the model
   *
   * @param id1 First part of the model identifier
   * @param id2 Second part of the model identifier
   * @return this for chaining
   */

  CustomCarouselModelBuilder id(CharSequence id1, long id2);

  /**
   * Set a stable ID for the model
   *
   * @param id Model identifier
   * @param otherIds Further parts of the model identifier
   * @return this for chaining
   */

  CustomCarouselModelBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Set a stable ID for the model
   *
   * @param ids Parts of the model identifier
   * @return this for chaining
   */

  CustomCarouselModelBuilder id(Number... ids);

  /**
   * The list of views that the carousel will show, wrapped in models.
   */
  CustomCarouselModelBuilder models(List<? extends EpoxyModel<?>> carouselModels);

  /**
   * Add a callback to listen for when this model is bound to a view.
   *
   * @param listener The callback to add. Only one listener is supported.
   */

  CustomCarouselModelBuilder onBind(
      OnModelBoundListener<CustomCarouselModel_, CustomCarousel> listener);

  /**
   * Add a callback to listen for when this model is unbound from a view.
   *
   * @param listener The callback to add. Only one listener is supported.
   */

  CustomCarouselModelBuilder onUnbind(
      OnModelUnboundListener<CustomCarouselModel_, CustomCarousel> listener);

  /**
   * Add a callback for changes of the item's visibility state. Only one listener is supported.
   *
   * @param listener The callback to add.
   */

  CustomCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CustomCarouselModel_, CustomCarousel> listener);

  /**
   * Add a callback for when your model percent visibility on screen changes. Only one listener is
   * supported.
   *
   * @param listener The callback to add.
   */

  CustomCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CustomCarouselModel_, CustomCarousel> listener);

  /**
   * Set the amount of grid spans this model should use to override the span size lookup of the
   * layout manager.
   */

  CustomCarouselModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The number of views to show in the carousel before scrolling.
   */
  CustomCarouselModelBuilder numViewsToShowOnScreen(float numViews);

  /**
   * Sets an initial number of items to prefetch in the carousel.
   */
  CustomCarouselModelBuilder initialPrefetchItemCount(int numItems);

  /**
   * Whether each item in the carousel has a fixed size.
   */
  CustomCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * The padding between this carousel and the neighboring Carousels.
   *
   * @see #paddingRes(int)
   */
  CustomCarouselModelBuilder padding(Carousel.Padding padding);

  /**
   * The padding between this carousel and the neighboring Carousels, given as a dimension
   * resource.
   *
   * @see #padding(Carousel.Padding)
   * @see #paddingDp(int)
   */
  CustomCarouselModelBuilder paddingRes(@DimenRes int paddingRes);

  /**
   * The padding, in Density-independent Pixels (DP), between this carousel and the neighboring
   * Carousels.
   *
   * @see #padding(Carousel.Padding)
   * @see #paddingRes(int)
   */
  CustomCarouselModelBuilder paddingDp(int paddingDp);
}
