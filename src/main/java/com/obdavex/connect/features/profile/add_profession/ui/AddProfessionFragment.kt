/*
 * Shows the add or edit profession screen and redraws it from each AddProfessionProps emitted by
 * the injected LiveData. User input goes back only through the commands held in the props: job
 * title taps, company text changes, the set-as-primary checkbox, the action button and the back
 * arrow. render creates the company text watcher once per view and onDestroyView removes it, so
 * the two must stay paired.
 */
package com.obdavex.connect.features.profile.add_profession.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps.ProfessionActionType.Create
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps.ProfessionActionType.Edit
import com.obdavex.connect.features.profile.add_profession.ui.AddProfessionProps.ProfessionPropsType
import com.obdavex.connect.utils.extensions.hideKeyboard
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.extensions.createAndAddChangeListener
import kotlinx.android.synthetic.main.fragment_add_job.*
import org.kodein.di.generic.instance

class AddProfessionFragment : BaseFullscreenFragment() {

    private val props: LiveData<AddProfessionProps> by instance()
    private var companyTextWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        return doInflate(inflater, container, R.layout.fragment_add_job)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; null values
        // are skipped.
        props.observe(viewLifecycleOwner, Observer { props ->
            props?.let {
                render(it)
            }
        })
    }

    override fun onPause() {
        super.onPause()

        activity?.hideKeyboard(companyEditText)
    }

    override fun onDestroyView() {
        // Clearing the field lets the next render attach a fresh watcher to a newly created view
        // instead of skipping it.
        companyEditText.removeTextChangedListener(companyTextWatcher)
        companyTextWatcher = null

        super.onDestroyView()
    }

    fun render(props: AddProfessionProps) {

        jobTitle.setTextIfChanged(props.jobTitle)
        jobTitle.click(props.editJobTitle)

        backArrowImageView.click(props.back)

        // The watcher is attached only on the first render of each view, so later renders do not
        // stack listeners; it is built from the first props' companyChanged command.
        if (companyTextWatcher == null) {
            companyTextWatcher =
                companyEditText.createAndAddChangeListener(props.companyChanged)
        }

        companyEditText.setTextIfChanged(props.company)

        // The checkbox is visible only for a secondary profession that already has a job title; a
        // secondary profession with no job title yet keeps it hidden.
        setAsPrimaryCheckBox.visibleIf(
            props.professionType is ProfessionPropsType.Secondary
                    && props.jobTitle != null
        )

        if (props.professionType is ProfessionPropsType.Secondary) {
            setAsPrimaryCheckBox.isChecked =
                props.professionType.isSetAsPrimary

            // The listener is replaced on every render, so it calls the callback from the latest
            // props.
            setAsPrimaryCheckBox.setOnCheckedChangeListener { _, isChecked ->
                props.professionType.setAsPrimaryChanged(isChecked)
            }
        }

        // A null command disables the button; Create and Edit differ only in the command they use
        // and the button label.
        when (props.action) {
            is Create -> {
                addJobTitleButton.click(props.action.create)
                addJobTitleButton.setTextIfChanged(R.string.profile_add_job_title_button)
                addJobTitleButton.isEnabled = props.action.create != null
            }

            is Edit -> {
                addJobTitleButton.click(props.action.edit)
                addJobTitleButton.setTextIfChanged(R.string.profile_save_changes_button)
                addJobTitleButton.isEnabled = props.action.edit != null
            }
        }
    }
}
