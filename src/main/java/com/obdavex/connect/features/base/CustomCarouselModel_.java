/*
 * Holds the props a controller sets for one carousel row and pushes them onto a CustomCarousel
 * view when Epoxy binds it. Each setter stores its value, marks its bit in the shared BitSet and
 * calls onMutation; addTo then refuses a model whose models list was never set. On bind the BitSet
 * decides which single padding setter and which of the two sizing setters reach the view, and the
 * two-argument bind compares against the previous model so that unchanged props are left alone.
 * equals and hashCode cover every prop field and whether each listener is present, so Epoxy's
 * diffing sees any prop change as a changed model.
 */
package com.obdavex.connect.features.base;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for the programmatic view CustomCarousel. It has no layout resource: the view is
 * built in buildView, and layout() throws. The props are the ones CustomCarousel inherits from
 * Carousel; models is required.
 */
public class CustomCarouselModel_ extends EpoxyModel<CustomCarousel> implements GeneratedModel<CustomCarousel>, CustomCarouselModelBuilder {
  // Bit 0 hasFixedSize, 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes,
  // 4 paddingDp, 5 padding, 6 models. Props in one group (1-2 and 3-5) replace each other.
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  /**
   * Set by onBind and called from handlePostBind after each bind; equals and hashCode look only at
   * whether it is null, not at which listener it is.
   */
  private OnModelBoundListener<CustomCarouselModel_, CustomCarousel> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind and called from unbind before the carousel's models are cleared, so the
   * listener still sees the bound view's models.
   */
  private OnModelUnboundListener<CustomCarouselModel_, CustomCarousel> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityStateChanged(listener) and called before EpoxyModel's own handling of the
   * state change.
   */
  private OnModelVisibilityStateChangedListener<CustomCarouselModel_, CustomCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityChanged(listener) and called with the same percentages and pixel sizes that
   * EpoxyModel receives next.
   */
  private OnModelVisibilityChangedListener<CustomCarouselModel_, CustomCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Has no bit in the BitSet, because bind passes it to the view every time whether or not it was
   * set.
   */
  private boolean hasFixedSize_Boolean = false;

  /**
   * Left at 0.0f whenever initialPrefetchItemCount replaces it, and that 0.0f is what bind passes
   * when neither bit 1 nor bit 2 is set.
   */
  private float numViewsToShowOnScreen_Float = 0.0f;

  private int initialPrefetchItemCount_Int = 0;

  private int paddingRes_Int = 0;

  /**
   * Restored to -1 whenever paddingRes or padding replaces it, and bind falls back to it when bits
   * 3 to 5 are all clear.
   */
  private int paddingDp_Int = -1;

  private Carousel.Padding padding_Padding = (Carousel.Padding) null;

  /**
   * Null until models() is called; models() rejects null and addTo throws while bit 6 is clear, so
   * a model that got past addTo holds a list.
   */
  private List<? extends EpoxyModel<?>> models_List;

  public CustomCarouselModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the two later validateStateHasNotChangedSinceAdded calls compare the model against its
    // state at this point.
    addWithDebugValidation(controller);
    // Bit 6 is set only by models(), so a controller that forgets that call fails here, while it
    // builds its models, rather than later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  protected int getViewType() {
    // 0 lets Epoxy assign one view type to this model class.
    return 0;
  }

  @Override
  protected CustomCarousel buildView(ViewGroup parent) {
    // Built in code from the parent's context because the model has no layout resource to inflate.
    CustomCarousel v = new CustomCarousel(parent.getContext());
    // Width fills the parent and height wraps the carousel's content; MarginLayoutParams lets the
    // parent apply margins to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CustomCarousel object,
      final int position) {
    // Compares the model's current hash with the one taken in addTo; any setter called in between
    // makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final CustomCarousel object) {
    super.bind(object);
    // Exactly one padding setter runs: the first set bit of 3, 4 and 5 wins, and with none set
    // paddingDp's -1 is passed. Example: padding(p) then paddingDp(8) leaves only bit 4, since
    // paddingDp cleared bit 5, so setPaddingDp(8) runs.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    }
    else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // The sizing setters keep at most one of bits 1 and 2 set, so only one of the two view setters
    // runs; with neither set the view gets numViewsToShowOnScreen as 0.0f.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    }
    else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  @Override
  public void bind(final CustomCarousel object, EpoxyModel previousModel) {
    // A model of another type gives nothing to compare against, so every prop is bound as in
    // bind(object).
    if (!(previousModel instanceof CustomCarouselModel_)) {
      bind(object);
      return;
    }
    // Only the props that differ from the previous model are set again.
    CustomCarouselModel_ that = (CustomCarouselModel_) previousModel;
    super.bind(object);

    // When this model set a padding prop, the view setter runs only if the value differs from the
    // previous model's field; an equal value means the view already shows it.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if ((paddingRes_Int != that.paddingRes_Int)) {
        object.setPaddingRes(paddingRes_Int);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if ((paddingDp_Int != that.paddingDp_Int)) {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(5) || (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
        object.setPadding(padding_Padding);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4) || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    }

    if ((hasFixedSize_Boolean != that.hasFixedSize_Boolean)) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }

    // Float.compare is used, as in equals, so NaN counts as equal to itself and 0.0f as unlike
    // -0.0f.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if ((Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0)) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if ((initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int)) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(1) || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }

    // List.equals compares element by element, so a new list holding equal models does not reset
    // the carousel's models.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public void handlePostBind(final CustomCarousel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes a prop on this model makes this
    // throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CustomCarouselModel_ onBind(
      OnModelBoundListener<CustomCarouselModel_, CustomCarousel> listener) {
    // Epoxy's onMutation check runs before the field is written, so a model changed after it was
    // added is caught with its old listener still in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CustomCarousel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Carousel.clear is its view-recycled callback: it drops the models of the recycled view.
    object.clear();
  }

  @Override
  public CustomCarouselModel_ onUnbind(
      OnModelUnboundListener<CustomCarouselModel_, CustomCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CustomCarousel object) {
    // The listener runs before EpoxyModel handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CustomCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CustomCarouselModel_, CustomCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CustomCarousel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CustomCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CustomCarouselModel_, CustomCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * <i>Optional</i>: Default value is false
   */
  @Override
  public CustomCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    // onMutation runs before the write, as in every setter of this model.
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize_Boolean;
  }

  /**
   * Clears initialPrefetchItemCount, which it replaces.
   */
  @Override
  public CustomCarouselModel_ numViewsToShowOnScreen(float numViews) {
    // The replaced field goes back to 0, not just its bit, so equals and hashCode do not tell
    // apart two models that bind the same way.
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    this.initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViews;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen_Float;
  }

  /**
   * Clears numViewsToShowOnScreen, which it replaces.
   */
  @Override
  public CustomCarouselModel_ initialPrefetchItemCount(int numItems) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.numViewsToShowOnScreen_Float = 0.0f;
    onMutation();
    this.initialPrefetchItemCount_Int = numItems;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount_Int;
  }

  /**
   * Clears paddingDp and padding, which it replaces.
   */
  @Override
  public CustomCarouselModel_ paddingRes(int paddingRes) {
    // Example: paddingDp(8) then paddingRes(r) leaves only bit 3 set, paddingDp back at -1 and
    // padding null, so bind calls setPaddingRes(r).
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = -1;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = (Carousel.Padding) null;
    onMutation();
    this.paddingRes_Int = paddingRes;
    return this;
  }

  public int paddingResInt() {
    return paddingRes_Int;
  }

  /**
   * Clears paddingRes and padding, which it replaces. -1 (the default) means Carousel's own
   * default padding.
   */
  @Override
  public CustomCarouselModel_ paddingDp(int paddingDp) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = (Carousel.Padding) null;
    onMutation();
    this.paddingDp_Int = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp_Int;
  }

  /**
   * Clears paddingRes and paddingDp, which it replaces.
   */
  @Override
  public CustomCarouselModel_ padding(Carousel.Padding padding) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  public Carousel.Padding paddingPadding() {
    return padding_Padding;
  }

  /**
   * <i>Required.</i>
   */
  @Override
  public CustomCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    // The null check comes before any state change, so a rejected call leaves bit 6 clear and the
    // model unchanged.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  /**
   * Each id overload passes its arguments to EpoxyModel and only narrows the return type so
   * chained calls keep this class.
   */
  @Override
  public CustomCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CustomCarouselModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CustomCarouselModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource has nowhere to go.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CustomCarouselModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CustomCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CustomCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CustomCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CustomCarouselModel_ reset() {
    // Every field goes back to its declared default, including paddingDp's -1 rather than 0,
    // before EpoxyModel resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.hasFixedSize_Boolean = false;
    this.numViewsToShowOnScreen_Float = 0.0f;
    this.initialPrefetchItemCount_Int = 0;
    this.paddingRes_Int = 0;
    this.paddingDp_Int = -1;
    this.padding_Padding = (Carousel.Padding) null;
    this.models_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CustomCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CustomCarouselModel_ that = (CustomCarouselModel_) o;
    // Listeners count only by presence: two models with different listeners of the same kinds are
    // equal.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((hasFixedSize_Boolean != that.hasFixedSize_Boolean)) {
      return false;
    }
    if ((Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0)) {
      return false;
    }
    if ((initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int)) {
      return false;
    }
    if ((paddingRes_Int != that.paddingRes_Int)) {
      return false;
    }
    if ((paddingDp_Int != that.paddingDp_Int)) {
      return false;
    }
    if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
      return false;
    }
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field so that equal models hash alike. -0.0f == +0.0f holds in
    // Java, so both add 0 here while equals still tells them apart, which unequal objects sharing
    // a hash allows.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (hasFixedSize_Boolean ? 1 : 0);
    _result = 31 * _result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    _result = 31 * _result + initialPrefetchItemCount_Int;
    _result = 31 * _result + paddingRes_Int;
    _result = 31 * _result + paddingDp_Int;
    _result = 31 * _result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    _result = 31 * _result + (models_List != null ? models_List.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the prop fields only; listeners are left out, followed by EpoxyModel's own text.
    return "CustomCarouselModel_{" +
        "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        "}" + super.toString();
  }

  @Override
  public boolean shouldSaveViewState() {
    // Keeps each carousel's scroll position when it is recycled and bound again.
    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full width in a grid.
    return totalSpanCount;
  }
}
