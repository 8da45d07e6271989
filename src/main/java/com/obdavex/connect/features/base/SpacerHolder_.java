/*
 * Wraps SpacerHolder as an Epoxy model that a controller adds, binds and unbinds, holding a size
 * value and four optional callbacks for bind, unbind, visibility state and visibility percentage.
 * Each callback setter and size(int) calls onMutation() before writing. addTo() records the
 * model's state, and the pre-bind and post-bind hooks check the model against that record.
 * equals() and hashCode() cover size and only whether each callback is set, so Epoxy's diffing
 * treats two spacers with the same size and the same callbacks present as unchanged. reset() puts
 * every field here back to null or 0 before the base model clears its own state.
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

/**
 * Epoxy model for SpacerHolder, shown with R.layout.view_spacer unless layout() overrides it. Every
 * setter returns this, so calls can be chained while a controller builds its models.
 */
public class SpacerHolder_ extends SpacerHolder implements GeneratedModel<SpacerHolder.Holder>, SpacerHolderBuilder {
  /**
   * Called after each bind with the model, holder and position. Only one is held: a later onBind
   * replaces it, and passing null removes it.
   */
  private OnModelBoundListener<SpacerHolder_, SpacerHolder.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Run after the base unbind. Only whether it is null takes part in equals and hashCode.
   */
  private OnModelUnboundListener<SpacerHolder_, SpacerHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SpacerHolder_, SpacerHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SpacerHolder_, SpacerHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SpacerHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo registers the model first. addWithDebugValidation then keeps the controller
    // and the state that the two bind hooks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpacerHolder.Holder object,
      final int position) {
    // Fails if a setter ran between addTo() and this bind, by comparing the current state with the
    // one recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SpacerHolder.Holder object, int position) {
    // The listener runs before the check below, so a listener that changes this model is reported
    // as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpacerHolder_ onBind(OnModelBoundListener<SpacerHolder_, SpacerHolder.Holder> listener) {
    // onMutation() comes before the write so Epoxy can reject changes to a model that a controller
    // already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SpacerHolder.Holder object) {
    // The base unbind runs first, so the listener is only told after the model's own unbind has
    // finished with the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SpacerHolder_ onUnbind(OnModelUnboundListener<SpacerHolder_, SpacerHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SpacerHolder.Holder object) {
    // The listener hears of the change before the base class handles it, which is the reverse of
    // the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SpacerHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpacerHolder_, SpacerHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SpacerHolder.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Same order as for visibility state: listener first, then the base class.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SpacerHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpacerHolder_, SpacerHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpacerHolder_ size(int size) {
    // The value is stored through setSize and read back through getSize() by equals, hashCode and
    // toString.
    onMutation();
    super.setSize(size);
    return this;
  }

  public int size() {
    return getSize();
  }

  @Override
  public SpacerHolder_ id(long id) {
    // Each id overload forwards to the base model and returns this as SpacerHolder_, so a chain
    // keeps the concrete type and its extra getter.
    super.id(id);
    return this;
  }

  @Override
  public SpacerHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacerHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacerHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpacerHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpacerHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpacerHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpacerHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpacerHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public SpacerHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpacerHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SpacerHolder.Holder createNewHolder() {
    // Returns a fresh holder each time Epoxy needs one for a new view.
    return new SpacerHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when layout() has not been called on this model.
    return R.layout.view_spacer;
  }

  @Override
  public SpacerHolder_ reset() {
    // Clears every listener and sets size back to 0, then super.reset() restores the base fields,
    // leaving the model as a new one would be.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSize(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpacerHolder_)) {
      return false;
    }
    // The base comparison runs first, so the fields below are only checked once the shared model
    // state matches.
    if (!super.equals(o)) {
      return false;
    }
    SpacerHolder_ that = (SpacerHolder_) o;
    // Listeners count only by presence, so two models holding different lambdas are equal, and
    // swapping a callback alone is not seen as a change when models are diffed.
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
    if (getSize() != that.getSize()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with a base hash of 1, no listeners and size 8, the four listener steps give
    // 31, 961, 29791 and 923521, and the last step gives 28629151 + 8 = 28629159.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSize();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the size and then the base model's string. The listeners are left out.
    return "SpacerHolder_{"
        + "size=" + getSize()
        + "}"
        + super.toString();
  }
}
