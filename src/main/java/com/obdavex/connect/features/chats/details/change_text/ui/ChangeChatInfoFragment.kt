/*
 * Screen for editing a chat's name or description. It redraws from an injected LiveData of props
 * each time a value is emitted. render attaches a text watcher once, syncs the field, enables save
 * only when a save command exists, and picks the title, hint and length limit by type. The
 * keyboard is shown on resume and hidden on pause and before saving. The watcher is detached when
 * the view is destroyed, so a recreated view gets a new one.
 */
package com.obdavex.connect.features.chats.details.change_text.ui

import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.chats.details.change_text.state.ChangeChatInfoState
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.showKeyboard
import kotlinx.android.synthetic.main.fragment_chat_change_text.*
import org.kodein.di.generic.instance

class ChangeChatInfoFragment : BaseFragment() {
    /**
     * Non-null from the first render until onDestroyView; it also serves as the attached-once
     * flag.
     */
    private var textChangeListener: TextWatcher? = null

    /**
     * Maximum lengths enforced by the input filter: 24 characters for Name and 190 for
     * Description.
     */
    val NAME_CHAR_LIMIT = 24
    val DESCRIPTION_CHAR_LIMIT = 190

    /**
     * Resolved lazily through Kodein from the fragment's injector.
     */
    private val props by instance<LiveData<ChangeChatInfoProps>>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return super.doInflate(inflater, container, R.layout.fragment_chat_change_text)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed; null
        // emissions are skipped.
        props.observe(viewLifecycleOwner, Observer {
            it?.let { props -> render(props) }
        })
    }

    private fun render(props: ChangeChatInfoProps) {
        // The watcher is built from the first props' textChanged only, and later props keep using
        // that same command.
        if (textChangeListener == null) {
            textChangeListener = createChangeListener(props.textChanged).also {
                editText.addTextChangedListener(it)
            }
        }

        editText.setTextIfChanged(props.text)

        backArrowImageView.click(props.back)
        // With a null save the button is disabled, and the handler's null-check makes a click only
        // hide the keyboard.
        save.isEnabled = props.save != null
        save.click {
            activity?.let { it.hideKeyboard(editText) }
            props.save?.invoke()
        }

        screenTitle.setTextWithPrefetch(
                when (props.type) {
                    ChangeChatInfoState.Type.Name -> getString(R.string.messaging_change_name_title)
                    ChangeChatInfoState.Type.Description -> getString(R.string.messaging_change_description_title)
                }
        )
        editText.hint = when (props.type) {
            ChangeChatInfoState.Type.Name -> getString(R.string.messaging_change_name_title)
            ChangeChatInfoState.Type.Description -> getString(R.string.messaging_group_description)
        }
        // The filters array is replaced on every render, so switching type immediately changes the
        // limit; for example, Name rejects input past 24 characters.
        editText.filters = arrayOf(
                InputFilter.LengthFilter(
                        when (props.type) {
                            ChangeChatInfoState.Type.Name -> NAME_CHAR_LIMIT
                            ChangeChatInfoState.Type.Description -> DESCRIPTION_CHAR_LIMIT
                        }
                )
        )
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown only if the edit text actually takes focus.
        if (editText.requestFocus()) activity?.showKeyboard(editText)
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard(editText)
    }

    override fun onDestroyView() {
        // The safe call tolerates a missing view; clearing the field lets the next render attach a
        // new watcher.
        editText?.removeTextChangedListener(textChangeListener)
        textChangeListener = null

        super.onDestroyView()
    }
}
