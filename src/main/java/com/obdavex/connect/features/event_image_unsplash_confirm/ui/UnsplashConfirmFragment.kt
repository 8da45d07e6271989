/*
 * Confirm screen that shows the chosen photo, its author credit and a terms text, driven by a
 * LiveData of props injected through Kodein. Observation starts in onActivityCreated against
 * viewLifecycleOwner, so it ends with the view rather than the fragment. Each non-null emission
 * calls render, which refreshes the text and image and binds every tap to a Command carried in the
 * props.
 */
package com.obdavex.connect.features.event_image_unsplash_confirm.ui

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.clickWithAnim
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.setTextIfChanged

import kotlinx.android.synthetic.main.fragment_unsplash_confirm.*

import org.kodein.di.generic.instance

class UnsplashConfirmFragment : BaseFragment() {

    private val props by instance<LiveData<UnsplashConfirmProps>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = doInflate(inflater, container, R.layout.fragment_unsplash_confirm)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        props.observe(viewLifecycleOwner, Observer {
            // Null emissions are skipped, so render is always given a complete props object.
            it ?: return@Observer
            render(it)
        })
    }

    fun render(props: UnsplashConfirmProps) {
        // Handlers are reassigned on every render, so a tap always runs the commands from the
        // latest props.
        back.click(props.close)
        // The author name is formatted into a string resource. An empty name still renders the
        // surrounding resource text.
        authorName.setTextIfChanged(getString(R.string.event_unsplash_photo_by, props.authorName))
        authorName.clickWithAnim(props.openAuthorProfile)
        authorNickname.setTextIfChanged(
            getString(
                R.string.event_unsplash_author_nickname,
                props.authorNickname
            )
        )
        // Both author lines open the same profile command.
        authorNickname.clickWithAnim(props.openAuthorProfile)
        unsplashImage.loadImage(props.unsplashImageUrl)
        selectImageButton.click(props.selectImage)
        unsplashTerms.setTextIfChanged(Html.fromHtml(getString(R.string.event_unsplash_terms)))
        // Without LinkMovementMethod, the links parsed from the HTML would be shown but would not
        // respond to taps.
        unsplashTerms.isClickable = true
        unsplashTerms.movementMethod = LinkMovementMethod.getInstance()
    }
}
