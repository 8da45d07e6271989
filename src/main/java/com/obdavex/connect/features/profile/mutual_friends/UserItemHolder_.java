package com.obdavex.connect.features.profile.mutual_friends;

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
 * Epoxy model for UserItemHolder, shown with R.layout.view_mutual_friend_item unless layout()
 * overrides it. Every setter returns this, so calls can be chained while a controller builds its
 * models.
 */
public class UserItemHolder_ extends UserItemHolder implements GeneratedModel<UserItemHolder.Holder>, UserItemHolderBuilder {
  private OnModelBoundListener<UserItemHolder_, UserItemHolder.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UserItemHolder_, UserItemHolder.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<UserItemHolder_, UserItemHolder.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<UserItemHolder_, UserItemHolder.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public UserItemHolder_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UserItemHolder.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UserItemHolder.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UserItemHolder_ onBind(OnModelBoundListener<UserItemHolder_, UserItemHolder.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UserItemHolder.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserItemHolder_ onUnbind(OnModelUnboundListener<UserItemHolder_, UserItemHolder.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final UserItemHolder.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserItemHolder_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserItemHolder_, UserItemHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final UserItemHolder.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserItemHolder_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserItemHolder_, UserItemHolder.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserItemHolder_ avatar(String avatar) {
    onMutation();
    super.setAvatar(avatar);
    return this;
  }

  public String avatar() {
    return getAvatar();
  }

  @Override
  public UserItemHolder_ fullName(String fullName) {
    onMutation();
    this.fullName = fullName;
    return this;
  }

  public String fullName() {
    return fullName;
  }

  @Override
  public UserItemHolder_ open(Command open) {
    onMutation();
    this.open = open;
    return this;
  }

  public Command open() {
    return open;
  }

  @Override
  public UserItemHolder_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserItemHolder_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserItemHolder_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UserItemHolder_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserItemHolder_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UserItemHolder_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UserItemHolder_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UserItemHolder_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UserItemHolder_ show() {
    super.show();
    return this;
  }

  @Override
  public UserItemHolder_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserItemHolder_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UserItemHolder.Holder createNewHolder() {
    return new UserItemHolder.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_mutual_friend_item;
  }

  @Override
  public UserItemHolder_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAvatar(null);
    this.fullName = null;
    this.open = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserItemHolder_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserItemHolder_ that = (UserItemHolder_) o;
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
    if (getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null) {
      return false;
    }
    if (fullName != null ? !fullName.equals(that.fullName) : that.fullName != null) {
      return false;
    }
    if ((open == null) != (that.open == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
    result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
    result = 31 * result + (open != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserItemHolder_{"
        + "avatar=" + getAvatar()
        + ", fullName=" + fullName
        + ", open=" + open
        + "}"
        + super.toString();
  }
}
