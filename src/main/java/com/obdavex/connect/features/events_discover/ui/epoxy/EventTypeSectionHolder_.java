/*
 * Wraps EventTypeSectionHolder as an Epoxy model with chainable setters for loading, count and
 * openSection, plus at most one listener each for bind, unbind, visibility state and visibility
 * change. Each property setter calls onMutation() and then writes through to the parent's setter,
 * so the parent keeps the values and this class adds chaining, listeners and equality. A
 * controller calls addTo, which records the model's state, and handlePreBind and handlePostBind
 * then check that this state has not changed. A model must therefore be fully set up before it is
 * added. equals and hashCode decide when Epoxy's diff treats the model as changed and rebinds its
 * view.
 */
package com.obdavex.connect.features.events_discover.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.obdavex.connect.R;
import com.obdavex.connect.utils.Command;

/**
 * Epoxy model for EventTypeSectionHolder, shown with R.layout.view_event_type_section unless
 * layout() overrides it. Every setter returns this, so calls can be chained while a controller
 * builds its models.
 */
public class EventTypeSectionHolder_ extends EventTypeSectionHolder implements GeneratedModel<EventTypeSectionHolder.Holder>, EventTypeSectionHolderBuilder {
  /**
   * Each listener field holds one callback at most. A later call to the matching setter replaces
   * the earlier callback, and reset() sets all four back to null.
   */
  private OnModelBoundListener<EventTypeSectionHolder_, EventTypeSectionHolder.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTypeSectionHolder_, EventTypeSectionHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTypeSectionHolder_, EventTypeSectionHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTypeSectionHolder_, EventTypeSectionHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EventTypeSectionHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, and addWithDebugValidation then records its state so the
    // bind checks below can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTypeSectionHolder.Holder object,
      final int position) {
    // Runs before the view is bound. Calling a setter between addTo and binding makes this check
    // fail with the message shown, which names the step that changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EventTypeSectionHolder.Holder object, int position) {
    // The bound listener runs after the view has been filled and receives the holder and adapter
    // position. The check after it also catches a listener that changes the model during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventTypeSectionHolder_ onBind(OnModelBoundListener<EventTypeSectionHolder_, EventTypeSectionHolder.Holder> listener) {
    // onMutation() runs before the write so that Epoxy can check the model is not being changed
    // after it was added to a controller. Every setter in this class begins the same way.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTypeSectionHolder.Holder object) {
    // The parent's unbind runs first, and the listener is called after it, the reverse of the
    // visibility callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTypeSectionHolder_ onUnbind(OnModelUnboundListener<EventTypeSectionHolder_, EventTypeSectionHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EventTypeSectionHolder.Holder object) {
    // Here the listener runs before the parent's own handling of the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTypeSectionHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTypeSectionHolder_, EventTypeSectionHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EventTypeSectionHolder.Holder object) {
    // The percentages and pixel sizes are passed to the listener unchanged before the parent
    // handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTypeSectionHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTypeSectionHolder_, EventTypeSectionHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTypeSectionHolder_ loading(boolean loading) {
    onMutation();
    super.setLoading(loading);
    return this;
  }

  /**
   * These no-argument overloads read the parent's values back, so each getter shares its name with
   * the matching setter.
   */
  public boolean loading() {
    return getLoading();
  }

  @Override
  public EventTypeSectionHolder_ count(int count) {
    onMutation();
    super.setCount(count);
    return this;
  }

  public int count() {
    return getCount();
  }

  @Override
  public EventTypeSectionHolder_ openSection(Command openSection) {
    onMutation();
    // A null command is accepted. equals only records whether a command is set.
    super.setOpenSection(openSection);
    return this;
  }

  public Command openSection() {
    return getOpenSection();
  }

  @Override
  public EventTypeSectionHolder_ id(long id) {
    // The id, layout, span and show/hide overloads only call the parent and return this typed as
    // EventTypeSectionHolder_, so a chain keeps access to the setters above.
    super.id(id);
    return this;
  }

  @Override
  public EventTypeSectionHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTypeSectionHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTypeSectionHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTypeSectionHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTypeSectionHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTypeSectionHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventTypeSectionHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTypeSectionHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTypeSectionHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTypeSectionHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EventTypeSectionHolder.Holder createNewHolder() {
    // A new Holder is made for each view Epoxy creates, and it is filled when the view is bound.
    return new EventTypeSectionHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not been given another resource.
    return R.layout.view_event_type_section;
  }

  @Override
  public EventTypeSectionHolder_ reset() {
    // Clears the listeners and returns the three properties to false, 0 and null before the parent
    // clears its own state, so a reused model starts from these defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setLoading(false);
    super.setCount(0);
    super.setOpenSection(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A model of any other class is never equal to this one, even if it holds the same values.
    if (!(o instanceof EventTypeSectionHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTypeSectionHolder_ that = (EventTypeSectionHolder_) o;
    // Listeners count only as set or unset. Two models with different bound listeners are equal,
    // so swapping one listener for another does not make the diff rebind the view.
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
    if (getLoading() != that.getLoading()) {
      return false;
    }
    if (getCount() != that.getCount()) {
      return false;
    }
    // openSection is compared the same way, so a new Command object on its own causes no rebind,
    // while loading and count are compared by value.
    if ((getOpenSection() == null) != (that.getOpenSection() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and openSection add 1 or 0. For example, with loading true,
    // count 3 and openSection set, the last three steps turn r into ((31r+1)·31+3)·31+1, where r
    // is the value after the listener steps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getLoading() ? 1 : 0);
    result = 31 * result + getCount();
    result = 31 * result + (getOpenSection() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three properties and then appends the parent's own description.
    return "EventTypeSectionHolder_{"
        + "loading=" + getLoading()
        + ", count=" + getCount()
        + ", openSection=" + getOpenSection()
        + "}"
        + super.toString();
  }
}
