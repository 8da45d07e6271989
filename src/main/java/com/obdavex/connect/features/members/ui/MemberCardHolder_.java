/*
 * Builds one member card for an Epoxy RecyclerView list, carrying an open Command, user name,
 * friend flag, avatar string and profession into MemberCardHolder. It also passes bind, unbind and
 * visibility events on to optional listeners. Each fluent setter calls onMutation before storing
 * its value, so Epoxy's debug checks can reject edits made after the model is added to a
 * controller. addTo records the model's state, and handlePreBind and handlePostBind compare that
 * record against the current hashCode, which is why equals and hashCode cover every property.
 * reset puts all of this back to defaults.
 */
package com.obdavex.connect.features.members.ui;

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
 * Every fluent method returns this typed as MemberCardHolder_, so a chain keeps the concrete type
 * even after calling inherited id, layout or show methods.
 */
public class MemberCardHolder_ extends MemberCardHolder implements GeneratedModel<MemberCardHolder.Holder>, MemberCardHolderBuilder {
  /**
   * The four listeners stay null until set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; equals and hashCode look only at whether each one is null, never at which
   * listener it is.
   */
  private OnModelBoundListener<MemberCardHolder_, MemberCardHolder.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MemberCardHolder_, MemberCardHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MemberCardHolder_, MemberCardHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MemberCardHolder_, MemberCardHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding through super first and then with debug validation records the state that the later
    // bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final MemberCardHolder.Holder dataBindingHolder, final int position) {
    // Runs before the holder is bound and fails if any property changed after addTo, for example a
    // userName set outside the controller's build pass.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MemberCardHolder.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that edits this model during
    // bind is reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MemberCardHolder_ onBind(
      OnModelBoundListener<MemberCardHolder_, MemberCardHolder.Holder> listener) {
    // onMutation runs before the store, so if it rejects the change the old listener stays in
    // place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MemberCardHolder.Holder holder) {
    // The listener is only told after super.unbind has returned.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MemberCardHolder_ onUnbind(
      OnModelUnboundListener<MemberCardHolder_, MemberCardHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MemberCardHolder.Holder holder) {
    // The listener hears of the new state before the superclass does, which is the reverse of the
    // order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MemberCardHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MemberCardHolder_, MemberCardHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MemberCardHolder.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MemberCardHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MemberCardHolder_, MemberCardHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Every property setter follows the same order: onMutation, then the superclass setter, then
   * return this for chaining.
   */
  @Override
  public MemberCardHolder_ open(Command value) {
    onMutation();
    super.setOpen(value);
    return this;
  }

  /**
   * The plain getters skip onMutation, so reading a model that is already bound does not count as
   * a change.
   */
  public Command open() {
    return super.getOpen();
  }

  @Override
  public MemberCardHolder_ userName(String value) {
    onMutation();
    super.setUserName(value);
    return this;
  }

  public String userName() {
    return super.getUserName();
  }

  @Override
  public MemberCardHolder_ friend(boolean value) {
    onMutation();
    super.setFriend(value);
    return this;
  }

  public boolean friend() {
    return super.getFriend();
  }

  @Override
  public MemberCardHolder_ avatar(String value) {
    onMutation();
    super.setAvatar(value);
    return this;
  }

  public String avatar() {
    return super.getAvatar();
  }

  @Override
  public MemberCardHolder_ userProfession(String value) {
    onMutation();
    super.setUserProfession(value);
    return this;
  }

  public String userProfession() {
    return super.getUserProfession();
  }

  /**
   * The id overloads hand their keys straight to EpoxyModel and only narrow the return type.
   */
  @Override
  public MemberCardHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MemberCardHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MemberCardHolder_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MemberCardHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MemberCardHolder_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MemberCardHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A layout set here is used in place of the getDefaultLayout resource.
   */
  @Override
  public MemberCardHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MemberCardHolder_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MemberCardHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public MemberCardHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MemberCardHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MemberCardHolder.Holder createNewHolder() {
    // Supplies a fresh holder instance whenever Epoxy creates a view for this model.
    return new MemberCardHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was never called, so the card inflates view_member_big_item by default.
    return R.layout.view_member_big_item;
  }

  @Override
  public MemberCardHolder_ reset() {
    // The listeners and properties go back to null or false first, and then super.reset clears the
    // base model state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOpen(null);
    super.setUserName(null);
    super.setFriend(false);
    super.setAvatar(null);
    super.setUserProfession(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MemberCardHolder_)) return false;
    // super.equals compares the base model state first, so two cards differ if their base fields
    // differ, even when every card property matches.
    if (!super.equals(o)) return false;

    MemberCardHolder_ that = (MemberCardHolder_) o;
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
    // open is compared only as null or not null, so swapping one Command for another keeps the
    // models equal, and a diff does not rebind for that change alone.
    if ((getOpen() == null) != (that.getOpen() == null)) {
      return false;
    }
    // Strings are compared with equals, and two nulls count as equal: userName null on both sides
    // passes, while null against "a" fails.
    if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
      return false;
    }
    if (getFriend() != that.getFriend()) {
      return false;
    }
    if (getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null) {
      return false;
    }
    if (getUserProfession() != null ? !getUserProfession().equals(that.getUserProfession()) : that.getUserProfession() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: null-only fields add 1 or 0, and strings add their own hash. Each step
    // multiplies by 31, so a term's weight depends on how many steps follow it. With everything
    // else fixed, setting friend to true raises the result by 31*31 = 961, because the avatar and
    // userProfession steps still multiply it twice.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOpen() != null ? 1 : 0);
    result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
    result = 31 * result + (getFriend() ? 1 : 0);
    result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
    result = 31 * result + (getUserProfession() != null ? getUserProfession().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the card properties but not the listeners, then appends the base model's own text.
    return "MemberCardHolder_{"
        + "open=" + getOpen()
        + ", userName=" + getUserName()
        + ", friend=" + getFriend()
        + ", avatar=" + getAvatar()
        + ", userProfession=" + getUserProfession()
        + "}"
        + super.toString();
  }
}
