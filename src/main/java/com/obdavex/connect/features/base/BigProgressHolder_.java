/*
 * Extends the BigProgressHolder Epoxy model with listener slots, chaining setters and the checks
 * that Epoxy's GeneratedModel contract calls. A controller adds the model through addTo, which
 * also hooks up debug validation. Before and after each bind the model checks that it was not
 * changed since being added, and the bound listener runs after a bind. Each listener setter calls
 * onMutation before storing its listener. The id, layout, span and visibility overrides only
 * narrow the return type for chaining.
 */
package com.obdavex.connect.features.base;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.R;

public class BigProgressHolder_ extends BigProgressHolder implements GeneratedModel<BigProgressHolder.Holder>, BigProgressHolderBuilder {
  /**
   * One listener per event; each setter replaces the previous value, and reset clears all four.
   */
  private OnModelBoundListener<BigProgressHolder_, BigProgressHolder.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BigProgressHolder_, BigProgressHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BigProgressHolder_, BigProgressHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BigProgressHolder_, BigProgressHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public BigProgressHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Hooks the model into the controller's debug validation after the superclass call has added
    // it; the validateStateHasNotChangedSinceAdded checks in the bind methods depend on this.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final BigProgressHolder.Holder object, final int position) {
    // Runs before binding; with debug validation on, a model changed after being added is reported
    // here with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() was never called on this model.
    return R.layout.view_big_progress;
  }

  @Override
  public void handlePostBind(final BigProgressHolder.Holder object, int position) {
    // The listener runs before the second check, so a listener that changes the model is caught by
    // that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BigProgressHolder_ onBind(
      OnModelBoundListener<BigProgressHolder_, BigProgressHolder.Holder> listener) {
    // onMutation runs before the field changes so Epoxy's mutation check covers every setter,
    // including those that only store a listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BigProgressHolder.Holder object) {
    // The superclass unbind runs first, so the listener is called after the base model's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BigProgressHolder_ onUnbind(
      OnModelUnboundListener<BigProgressHolder_, BigProgressHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, BigProgressHolder.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the new state before the superclass handles it, the reverse of the order
      // used in unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public BigProgressHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BigProgressHolder_, BigProgressHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible, BigProgressHolder.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public BigProgressHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BigProgressHolder_, BigProgressHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BigProgressHolder_ id(long id) {
    // Each id overload leaves the id computation to EpoxyModel and only returns this typed as
    // BigProgressHolder_ for chaining.
    super.id(id);
    return this;
  }

  @Override
  public BigProgressHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BigProgressHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BigProgressHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BigProgressHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BigProgressHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BigProgressHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BigProgressHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BigProgressHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public BigProgressHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BigProgressHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    // Epoxy calls this to create a holder for a new view; the holder type comes from
    // BigProgressHolder.
    return new Holder();
  }

  @Override
  public BigProgressHolder_ reset() {
    // Listeners are cleared before the superclass resets its own state, so a reset model carries
    // no callbacks into its next use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BigProgressHolder_)) return false;
    if (!super.equals(o)) return false;
    BigProgressHolder_ that = (BigProgressHolder_) o;
    // Listeners compare by presence only: two models holding different lambdas are equal if both
    // have one, so replacing a listener does not by itself make Epoxy see the model as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int result = super.hashCode();
    // Matches equals by adding 1 per present listener; with only the bound listener set and
    // superclass hash s, the result is (31*s+1)*31*31*31, whatever that listener is.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  public String toString() {
    // Adds nothing between the braces because listeners are left out; the superclass string
    // follows.
    return "BigProgressHolder_{"
        + "}"
        + super.toString();
  }
}
