/*
 * Builder-style helpers for Epoxy. Each one creates the generated model class (the name with a
 * trailing underscore), runs the caller's block on it and adds it to the ModelCollector, so the
 * member screens can declare models inline.
 */
package com.obdavex.connect.features.members.ui

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.friendRequestCardHolder(modelInitializer: FriendRequestCardHolderBuilder.() -> Unit) {
  // apply runs the initializer on the new model and returns it, so every attribute is set before
  // the collector receives it.
  add(FriendRequestCardHolder_().apply(modelInitializer))
}

fun ModelCollector.memberCardHolder(modelInitializer: MemberCardHolderBuilder.() -> Unit) {
  add(MemberCardHolder_().apply(modelInitializer))
}

fun ModelCollector.nearbyMembersTitleHolder(modelInitializer: NearbyMembersTitleHolderBuilder.() -> Unit) {
  add(NearbyMembersTitleHolder_().apply(modelInitializer))
}

fun ModelCollector.nearbyMembersEmptyHolder(modelInitializer: NearbyMembersEmptyHolderBuilder.() -> Unit) {
  add(NearbyMembersEmptyHolder_().apply(modelInitializer))
}

fun ModelCollector.nearbyMembersNoPermissionHolder(modelInitializer: NearbyMembersNoPermissionHolderBuilder.() -> Unit) {
  add(NearbyMembersNoPermissionHolder_().apply(modelInitializer))
}
