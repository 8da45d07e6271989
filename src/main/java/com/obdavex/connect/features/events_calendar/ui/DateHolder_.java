/*
 * Wraps DateHolder as an Epoxy model that a controller builds, diffs and binds. Chaining setters
 * fill startDate, endDate and up to four callback slots. addTo puts the model into a controller,
 * and the bind hooks check that none of that state changed after it was added. equals and hashCode
 * compare the two dates by content but each callback only by whether it is set. reset returns
 * everything this class adds to null.
 */
package com.obdavex.connect.features.events_calendar.ui;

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
 * Epoxy model for DateHolder, shown with R.layout.layout_accepted_events_header unless layout()
 * overrides it. Every setter returns this, so calls can be chained while a controller builds its
 * models.
 */
public class DateHolder_ extends DateHolder implements GeneratedModel<DateHolder.Holder>, DateHolderBuilder {
  /**
   * Holds one bound callback; a later onBind replaces it, and while it is null handlePostBind goes
   * straight to its check.
   */
  private OnModelBoundListener<DateHolder_, DateHolder.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind only once the parent's unbind has finished with the holder.
   */
  private OnModelUnboundListener<DateHolder_, DateHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets each visibility state before the parent's handler does; null turns the forwarding off.
   */
  private OnModelVisibilityStateChangedListener<DateHolder_, DateHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible percentages and pixel sizes before the parent's handler; null turns the
   * forwarding off.
   */
  private OnModelVisibilityChangedListener<DateHolder_, DateHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DateHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent's add comes first, so the model is already in the controller when its state is
    // recorded.
    super.addTo(controller);
    // With Epoxy's debug validation on, this stores the current hashCode, which both bind hooks
    // recompute and compare.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DateHolder.Holder object,
      final int position) {
    // Throws with this message and the position if a setter changed the model after addTo, so a
    // view is not bound from values the diff never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DateHolder.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound callback, so a callback that calls a setter on this model is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DateHolder_ onBind(OnModelBoundListener<DateHolder_, DateHolder.Holder> listener) {
    // onMutation is checked before the write, so a refused call leaves the old listener in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DateHolder.Holder object) {
    // The callback sees the holder only after the parent's unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DateHolder_ onUnbind(OnModelUnboundListener<DateHolder_, DateHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DateHolder.Holder object) {
    // Listener first, then the parent's own handling of the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DateHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DateHolder_, DateHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DateHolder.Holder object) {
    // Same order as the state callback: listener, then parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DateHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DateHolder_, DateHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DateHolder_ startDate(String startDate) {
    onMutation();
    // startDate is written directly as a field here, while endDate lives in the parent and is
    // reached only through setEndDate and getEndDate.
    this.startDate = startDate;
    return this;
  }

  public String startDate() {
    return startDate;
  }

  @Override
  public DateHolder_ endDate(String endDate) {
    onMutation();
    super.setEndDate(endDate);
    return this;
  }

  public String endDate() {
    return getEndDate();
  }

  @Override
  public DateHolder_ id(long id) {
    // Each id overload passes to the parent and narrows the return type, so a chain such as
    // id(key).startDate(s) keeps this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public DateHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DateHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DateHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DateHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DateHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DateHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DateHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DateHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public DateHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DateHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DateHolder.Holder createNewHolder() {
    // Builds a new holder on every call, so no two views share one.
    return new DateHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() was not called.
    return R.layout.layout_accepted_events_header;
  }

  @Override
  public DateHolder_ reset() {
    // Clears this class's values before the parent resets; afterwards startDate() and endDate()
    // return null and no callback fires.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.startDate = null;
    super.setEndDate(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DateHolder_)) {
      return false;
    }
    // The parent's fields are compared before any of this class's.
    if (!super.equals(o)) {
      return false;
    }
    DateHolder_ that = (DateHolder_) o;
    // Callbacks count only as set or unset, so two models with different bound listeners still
    // compare equal, and a fresh lambda on each build is not a change.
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
    // Dates compare by content; null equals only null, so "x" against null is a difference.
    if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) {
      return false;
    }
    if (getEndDate() != null ? !getEndDate().equals(that.getEndDate()) : that.getEndDate() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same values that equals checks, so equal models hash alike.
    int result = super.hashCode();
    // Setting only the bound callback shifts the result by 31^5 = 28,629,151 (before int
    // wrap-around), since five more multiply-by-31 steps follow; which listener is set makes no
    // difference.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
    result = 31 * result + (getEndDate() != null ? getEndDate().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The parent's text is appended after the closing brace.
    return "DateHolder_{"
        + "startDate=" + startDate
        + ", endDate=" + getEndDate()
        + "}"
        + super.toString();
  }
}
