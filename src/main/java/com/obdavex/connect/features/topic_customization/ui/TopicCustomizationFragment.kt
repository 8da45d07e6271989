/*
 * Shows the create-or-edit topic screen and redraws it from the props LiveData on every change
 * while the view is alive. render sets the title, button text and enabled state by mode. It wires
 * the name field to a text listener once and reuses that listener afterwards. The lifecycle
 * overrides handle focus, the soft keyboard and the window's soft input mode while the screen is
 * visible.
 */
package com.obdavex.connect.features.topic_customization.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LiveData
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentTopicCreateBinding
import com.obdavex.connect.features.base.BaseViewBindingFragment
import com.obdavex.connect.features.topic_customization.ui.TopicCustomizationProps.TopicCustomizationType
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.showKeyboard
import com.obdavex.connect.utils.extensions.updateTextIfChanged
import org.kodein.di.generic.instance

class TopicCustomizationFragment :
  BaseViewBindingFragment<FragmentTopicCreateBinding>() {

  private val props: LiveData<TopicCustomizationProps> by instance()

  private var topicNameWatcher : TextWatcher? = null

  override fun bind(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) = FragmentTopicCreateBinding.inflate(layoutInflater, container, attachToRoot)


  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed, and
    // null props are skipped rather than rendered.
    props.observe(viewLifecycleOwner) { props ->
      if (props != null) {
        render(props)
      }
    }
  }

  override fun setupViews() {
    super.setupViews()
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
  }

  override fun onStart() {
    super.onStart()
    // Focus is requested before showKeyboard is given the field, so the field is already the
    // focused view when the keyboard is asked for.
    binding?.topicNameEditText?.requestFocus()
    requireContext().showKeyboard(binding?.topicNameEditText)
  }

  override fun onPause() {
    super.onPause()
    (activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    activity?.let{
      it.hideKeyboard(binding?.topicNameEditText)
    }
  }

  override fun onResume() {
    super.onResume()
    (activity)?.window?.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    )
  }

  fun render(props: TopicCustomizationProps) {
    withBinding(null).apply {
      close.click(props.close)

      when (props.type) {
        is TopicCustomizationType.Create -> {
          create.setTextIfChanged(requireContext().getString(R.string.topic_create_topic_button_text))
          topicsTitle.setTextIfChanged(requireContext().getString(R.string.topic_create_topic_title))
          // The presenter leaves the command null when the name is null or empty, so the button
          // stays disabled until text is entered; for example, an empty field gives a disabled
          // Create.
          create.isEnabled = props.type.createTopic != null
          create.click(props.type.createTopic)
        }
        is TopicCustomizationType.Edit -> {
          create.setTextIfChanged(requireContext().getString(R.string.topic_edit_topic_button_text))
          topicsTitle.setTextIfChanged(requireContext().getString(R.string.topic_edit_topic_title))
          create.isEnabled = props.type.editTopic != null
          create.click(props.type.editTopic)
        }
      }

      // The watcher is added once; later renders update the text through it
      if(topicNameWatcher==null){
        // The first text is set before the listener exists, so seeding the field from props does
        // not send the name back through topicChanged.
        topicNameEditText.setTextIfChanged(props.topicName)
        topicNameWatcher =
          topicNameEditText.createAndAddChangeListener(props.topicChanged)
        topicNameEditText.setOnClickListener{ // intentionally empty click listener
        }
      }else{
        topicNameEditText.updateTextIfChanged(topicNameWatcher, props.topicName)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clearing the field after removing the listener means a later render takes the first-render
    // path again and attaches a new listener.
    binding?.topicNameEditText?.removeTextChangedListener(topicNameWatcher)
    topicNameWatcher = null
  }

}
