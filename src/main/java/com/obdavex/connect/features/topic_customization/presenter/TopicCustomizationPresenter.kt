/*
 * Turns the current topic customization object from core.system into props for the topic screen on
 * each build. The editing flag picks which props variant wraps the submit command. The text
 * callback feeds topicNameChanged, and close pops the current screen. The fragment draws these
 * props, and nothing here keeps state of its own.
 */
package com.obdavex.connect.features.topic_customization.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.topic_customization.ui.TopicCustomizationProps
import com.obdavex.connect.features.topic_customization.ui.TopicCustomizationProps.TopicCustomizationType
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

class TopicCustomizationPresenter(val core: Core) : BasePresenter<TopicCustomizationProps>(core) {
  override fun build(): TopicCustomizationProps {
    val topicCustomization = core.system.topicCustomization

    // A null or empty name gives a null command; for example, a topicName of "" yields
    // Create(null), which the fragment shows as a disabled button.
    val state =
      if (topicCustomization.isEditing) {
        TopicCustomizationType.Edit(
          if (!topicCustomization.topicName.isNullOrEmpty()) Command(topicCustomization::edit) else null
        )
      } else {
        TopicCustomizationType.Create(
          if (!topicCustomization.topicName.isNullOrEmpty()) Command(topicCustomization::create) else null
        )
      }

    return TopicCustomizationProps(
      type = state,
      topicName = topicCustomization.topicName,
      topicChanged = CommandWith(topicCustomization::topicNameChanged),
      close = Command(core::popCurrentScreen)
    )
  }

}
