/*
 * Fullscreen screen for connecting a Telegram nickname. It watches an injected LiveData of
 * TelegramProps and redraws on each emission. It shows the nickname field, an invalid-nickname or
 * success message, a progress bar and a save button that depends on the props state. Text
 * listeners are created on the first render of each view and removed in onDestroyView, so each
 * view has at most one of each.
 */
package com.obdavex.connect.features.telegram.ui

import android.os.Bundle
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.features.telegram.ui.TelegramProps.ConnectTelegramPropsState
import com.obdavex.connect.features.telegram.ui.TelegramProps.TelegramPropsState.Connected.TelegramMember
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.DataSourceHolder
import kotlinx.android.synthetic.main.fragment_telegram.view.*
import kotlinx.android.synthetic.main.view_connect_telegram.view.*
import kotlinx.android.synthetic.main.view_connected_telegram.view.*
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.TypeReference

class TelegramFragment : BaseFullscreenFragment() {
    /**
     * Resolved through Kodein by its full generic type, so the binding must be declared as
     * LiveData<TelegramProps>.
     */
    val props: LiveData<TelegramProps> by Instance(TT(object : TypeReference<LiveData<TelegramProps>>() {}))

    /**
     * Stay null until render creates them. Setting them back to null in onDestroyView lets a new
     * view get fresh listeners.
     */
    private var nicknameChangeListener: TextWatcher? = null
    private var searchChangeListener: TextWatcher? = null
    private val telegramMembersDataSource = DataSourceHolder<TelegramMember>()
    private val searchTelegramMembersDataSource = DataSourceHolder<TelegramMember>()

    private val membersAdapter: TelegramMembersAdapter by lazy {
        TelegramMembersAdapter()
    }

    private val searchAdapter: TelegramMembersAdapter by lazy {
        TelegramMembersAdapter()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()

        return doInflate(inflater, container, R.layout.fragment_telegram)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Using viewLifecycleOwner ends the observation when the view is destroyed. Null emissions
        // are skipped.
        props.observe(viewLifecycleOwner, Observer { if(it != null) render(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val messageView = requireView().telegramMessage

        // Makes links inside the message text clickable.
        messageView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDestroyView() {
        // Listeners are removed before super.onDestroyView(), while requireView() still returns
        // the view.
        requireView().telegramNicknameEditText.removeTextChangedListener(nicknameChangeListener)
        nicknameChangeListener = null

        requireView().searchTelegramMembers.removeTextChangedListener(searchChangeListener)
        searchChangeListener = null

        super.onDestroyView()
    }

    fun render(props: TelegramProps) {
        requireView().closeButton.click(props.close)

        // The null check keeps repeated renders from stacking more watchers on the same EditText.
        if(nicknameChangeListener == null) {
            nicknameChangeListener = requireView().telegramNicknameEditText.createAndAddChangeListener(props.telegramNicknameChanged)
        }

        requireView().telegramNicknameEditText.setTextIfChanged(props.telegramNickname)

        requireView().telegramNicknameInvalid.visibleIf(props.propsState is ConnectTelegramPropsState.Invalid)
        requireView().telegramSuccess.visibleIf(props.propsState is ConnectTelegramPropsState.Success)
        requireView().progress.visibleIf(props.propsState is ConnectTelegramPropsState.Loading)

        // Example: in the Data state with nickname "ab_cd", the button is shown. In the Loading or
        // Invalid state, or with a null or empty nickname, it is hidden.
        requireView().save.visibleIf((props.propsState is ConnectTelegramPropsState.Data || props.propsState is ConnectTelegramPropsState.Success) && props.telegramNickname?.isNotEmpty() ?: false)
        // The click handler is rebound on each render, so it uses the latest props. save runs only
        // in the Data state. In the Success state a tap only hides the keyboard.
        requireView().save.click {
            requireContext().hideKeyboard(view)
            (props.propsState as? ConnectTelegramPropsState.Data)?.save?.invoke()
        }

        // Each render stops the swipe refresh indicator, whatever state the props carry.
        requireView().swipeLayout.isRefreshing = false
    }
}
