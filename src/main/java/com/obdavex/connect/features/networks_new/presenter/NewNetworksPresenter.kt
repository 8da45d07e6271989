/*
 * Builds the props for the new-networks pager screen from the state in core.system.newNetworks.
 * Each network becomes item props carrying its own unroll command. The Close, Next and Previous
 * commands are chosen from the current position, and the UI reports swipes back through
 * positionChanged.
 */
package com.obdavex.connect.features.networks_new.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.networks_new.ui.NewNetworksProps
import com.obdavex.connect.features.networks_new.ui.NewNetworksProps.NewNetworkItemProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class NewNetworksPresenter(val core: Core) : BasePresenter<NewNetworksProps>(core) {

  override fun build(): NewNetworksProps {
    val networksState = core.system.newNetworks

    val networks = networksState.getNewNetworks().map {
      NewNetworkItemProps(
          id = it.id,
          image = it.image?.url,
          name = it.name,
          description = it.description,
          membersAmount = it.usersAmount,
          membersAvatars = it.memberAvatars,
          unrollDescription = Command(it::unrollDescription),
          isDescriptionUnrolled = it.isDescriptionUnrolled
      )
    }

    val buttonClose = Command(core::popCurrentScreen)

    val buttonNext = when {
      // On the last item, Next closes the screen the same way Close does instead of advancing.
      networksState.isPositionLast() -> Command(core::popCurrentScreen)
      else -> Command(networksState::next)
    }

    val buttonPrevious = when {
      // On the first item the UI gets no Previous command at all.
      networksState.isPositionFirst() -> null
      else -> Command(networksState::previous)
    }

    return NewNetworksProps(
        events = networks,
        close = buttonClose,
        next = buttonNext,
        previous = buttonPrevious,
        isAllEventsSeen = networksState.isPositionLast(),
        position = networksState.getPosition(),
        positionChanged = CommandWith(networksState::positionChanged)
    )
  }
}
