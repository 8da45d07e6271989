/*
 * Turns the WhatsNew state into screen props each time build runs. Features are mapped one-to-one
 * to item props, and the commands are picked by the current page.
 */
package com.obdavex.connect.features.whats_new.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.whats_new.ui.WhatsNewProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class WhatsNewPresenter(val core: Core) : BasePresenter<WhatsNewProps>(core) {

  override fun build(): WhatsNewProps {

    val whatsNew = core.system.whatsNew

    return WhatsNewProps(
      whatsNew.whatsNewFeatures.map { WhatsNewProps.NewFeatureItemProps(it.id, it.image, it.title, it.message) },
      close = Command { core.popCurrentScreen() },
      next = if(whatsNew.isPositionLast){
        Command { core.popCurrentScreen() }
      }else{
        Command { whatsNew.next() }
      },
      previous = if(whatsNew.isPositionFirst) null else Command { whatsNew.previous() },
      isAllFeaturesSeen = whatsNew.isPositionLast,
      position = whatsNew.position,
      positionChanged = CommandWith { whatsNew.positionChanged(it) }
    )

  }
}
