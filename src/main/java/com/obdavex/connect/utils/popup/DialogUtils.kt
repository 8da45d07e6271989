/*
 * Builds Android dialogs from layout resources and wires their buttons to caller callbacks. Every
 * factory starts from basicDialogSetup, which creates a cancelable, title-less dialog with a
 * transparent background, whose content is 90% of the screen width. The yes/no and message
 * variants then go through buildYesNoDialog to fill the title, message and button labels. Each
 * button runs its callback before dismissing the dialog. Factories return the dialog without
 * showing it, so callers must call show(), except where one dialog opens another.
 */
package com.obdavex.connect.utils.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.ChipGroup
import com.obdavex.connect.R
import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.nop
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.getDisplaySize
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.visibleIf

object DialogUtils {

    /**
     * Passes yes as null to buildYesNoDialog and attaches ok to okButton here instead. The image
     * view is shown only when imageRes is given.
     */
    fun createImageTitleMessageOkDialog(
        context: Context,
        imageRes: Int? = null,
        title: String? = null,
        message: String? = null,
        ok: Command? = null,
        @ColorRes okColor: Int,
        @StringRes okText: Int
    ): Dialog {
        val dialog = buildYesNoDialog(context, R.layout.layout_ok_dialog, title, message, null)
        dialog.findViewById<ImageView>(R.id.imageView)?.visibleIf(imageRes != null)
        if (imageRes != null) {
            dialog.findViewById<ImageView>(R.id.imageView)?.setImageResource(imageRes)
        }
        dialog.findViewById<Button>(R.id.okButton)?.setTextColor(ContextCompat.getColor(context, okColor))
        dialog.findViewById<Button>(R.id.okButton)?.setText(okText)
        // Runs ok first, then dismisses, so the callback still sees the dialog open.
        dialog.findViewById<Button>(R.id.okButton)?.click {
            ok?.invoke()
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * No buttons are wired, so the dialog closes only by being cancelled (back or outside touch)
     * or by the caller dismissing it.
     */
    fun createLoadingDialog(context: Context): Dialog {
        return basicDialogSetup(context, R.layout.view_loading_dialog)
    }


    /**
     * The report is built from the text of whichever chip is checked when yes is pressed, paired
     * with entityId.
     */
    fun createDialogWithChips(
        context: Context,
        @LayoutRes layoutResId: Int,
        entityId: String,
        yes: CommandWith<ReportModel>?,
    ): Dialog {
        val dialog = basicDialogSetup(context, layoutResId)
        dialog.window?.decorView?.let { view ->
            view.findViewById<Button>(R.id.noButton).click {
                dialog.dismiss()
            }

            val chipGroup = view.findViewById<ChipGroup>(R.id.chipGroup)
            val yesButton = view.findViewById<Button>(R.id.yesButton)
            yesButton?.click {
                // checkedChipId is the id of the selected chip, which is looked up again in the
                // group and read as a Button to get its label.
                val checkedChipId = chipGroup?.findViewById<Button>(chipGroup.checkedChipId)
                (checkedChipId?.text).let { value ->
                    yes?.invoke(ReportModel(entityId, value.toString()))
                }
                dialog.dismiss()
            }

            // Set colour of yes button and check if yes button should be enabled based on whether a chip option is selected
            chipGroup?.setOnCheckedChangeListener { _, i ->
                yesButton?.isEnabled = i != View.NO_ID
                // For example, a selected chip id enables yes and colours it vermillion, while
                // View.NO_ID (nothing checked) disables it and uses the dimmed primary colour.
                yesButton?.setTextColor(ContextCompat.getColor(context,
                    if (i != View.NO_ID) R.color.vermillion else R.color.color_primary_dark_50a))
            }
        }

        return dialog
    }

    /**
     * The image view is always made visible. If neither userImageUrl nor imageRes is given, it
     * keeps whatever the layout sets.
     */
    fun createImageTitleMessageYesNoDialog(
        context: Context,
        userImageUrl: String? = null,
        title: String? = null,
        message: String? = null,
        yes: Command?,
        @ColorRes yesColor: Int = R.color.vermillion,
        @StringRes yesText: Int = R.string.yes_label,
        @StringRes noText: Int = R.string.no_label,
        imageRes: Int? = null
    ): Dialog {
        val dialog =
            buildYesNoDialog(
                context,
                R.layout.layout_image_title_message_yes_no_dialog,
                title,
                message,
                yes,
                yesColor,
                yesText,
                noText
            )

        dialog.window?.decorView?.findViewById<ImageView>(R.id.imageView)?.visibility = View.VISIBLE
        // A URL takes priority over imageRes and is loaded as a circle, with the user placeholder
        // shown until it loads.
        if (userImageUrl != null) {
            dialog.window?.decorView?.findViewById<ImageView>(R.id.imageView)
                ?.loadCircularImage(userImageUrl, R.drawable.ic_user_placeholder)
        } else if (imageRes != null) {
            dialog.window?.decorView?.findViewById<ImageView>(R.id.imageView)?.setImageResource(imageRes)
        }
        return dialog
    }

    /**
     * Title is left null, so buildYesNoDialog hides the title view. The image view is hidden
     * afterwards if the layout has one.
     */
    fun createMessageYesNoDialog(
        context: Context,
        message: String,
        yes: Command?,
        @ColorRes yesColor: Int = R.color.vermillion,
        @StringRes yesText: Int = R.string.yes_label,
        @StringRes noText: Int = R.string.no_label
    ): Dialog {
        return buildYesNoDialog(
            context,
            R.layout.layout_message_yes_no_dialog,
            message = message,
            yes = yes,
            yesColor = yesColor,
            yesText = yesText,
            noText = noText
        ).apply {
            window?.decorView?.findViewById<ImageView>(R.id.imageView)?.visibility = View.GONE
        }
    }

    /**
     * ok is routed through the yes slot, so the layout's yesButton serves as the OK button. By
     * default it is nop(), so pressing it only dismisses.
     */
    fun createMessageOkDialog(
        context: Context,
        message: String,
        ok: Command? = nop(),
        @ColorRes yesColor: Int = R.color.vermillion,
        @StringRes yesText: Int = R.string.ok_label
    ): Dialog {
        return buildYesNoDialog(
            context,
            R.layout.layout_message_ok_dialog,
            message = message,
            yes = ok,
            yesColor = yesColor,
            yesText = yesText
        )
    }

    /**
     * Same as the message-only variant, but the title is shown. The image view is hidden in the
     * same way.
     */
    fun createTitleMessageYesNoDialog(
        context: Context,
        title: String,
        message: String,
        yes: Command?,
        @ColorRes yesColor: Int = R.color.vermillion,
        @StringRes yesText: Int = R.string.yes_label,
        @StringRes noText: Int = R.string.no_label
    ): Dialog {
        return buildYesNoDialog(
            context,
            R.layout.layout_title_message_yes_no_dialog,
            title = title,
            message = message,
            yes = yes,
            yesColor = yesColor,
            yesText = yesText,
            noText = noText
        ).apply {
            window?.decorView?.findViewById<ImageView>(R.id.imageView)?.visibility = View.GONE
        }
    }

    @Deprecated("Chat is unused")
    fun createUserActionsDialog(
        context: Context,
        userImageUrl: String?,
        userName: String,
        viewProfile: Command,
        sendMessage: Command,
        remove: Command
    ): Dialog {
        // Each action runs its command and then dismisses this dialog.
        val dialog = basicDialogSetup(context, R.layout.layout_user_actions_dialog)
        dialog.window?.decorView?.let {
            it.findViewById<ImageView>(R.id.userAvatar).loadCircularImage(userImageUrl, R.drawable.ic_user_placeholder)
            it.findViewById<TextView>(R.id.username).text = userName
            it.findViewById<TextView>(R.id.viewProfile).click {
                viewProfile.invoke()
                dialog.dismiss()
            }
            it.findViewById<TextView>(R.id.sendMessage).click {
                sendMessage.invoke()
                dialog.dismiss()
            }
            it.findViewById<TextView>(R.id.remove).click {
                // Remove does not run the command directly. It shows a confirmation dialog titled
                // with the user's name, and remove runs only if that dialog's yes is pressed. This
                // dialog is dismissed right after the confirmation appears.
                createImageTitleMessageYesNoDialog(
                    context,
                    userImageUrl,
                    userName,
                    context.getString(R.string.messaging_remove_user_confirmation, userName),
                    remove,
                    yesText = R.string.messaging_remove_user_confirmation_yes,
                    noText = R.string.cancel_label
                ).show()
                dialog.dismiss()
            }
            it.findViewById<TextView>(R.id.cancel).click {
                dialog.dismiss()
            }
        }
        return dialog
    }

    fun createTwoOptionsDialog(
        context: Context,
        @StringRes option1Text: Int,
        @StringRes option2Text: Int,
        action1: Command?,
        action2: Command?
    ): Dialog {
        val dialog = basicDialogSetup(context, R.layout.layout_two_options_dialog)
        dialog.window?.decorView?.let {
            // The same view is fetched as a Button to set its text and as a TextView to attach the
            // click, which works because Button extends TextView.
            it.findViewById<Button>(R.id.option1Button).setText(option1Text)
            it.findViewById<TextView>(R.id.option1Button).click {
                action1?.invoke()
                dialog.dismiss()
            }
            it.findViewById<Button>(R.id.option2Button).setText(option2Text)
            it.findViewById<TextView>(R.id.option2Button).click {
                action2?.invoke()
                dialog.dismiss()
            }
        }
        return dialog
    }

    /**
     * Defaults to tomato for the yes colour, which only applies when a caller omits yesColor, as
     * createImageTitleMessageOkDialog does. None of the shown callers passes no, so the no button
     * only dismisses.
     */
    private fun buildYesNoDialog(
        context: Context,
        @LayoutRes layoutResId: Int,
        title: String? = null,
        message: String? = null,
        yes: Command?,
        @ColorRes yesColor: Int = R.color.tomato,
        @StringRes yesText: Int = R.string.yes_label,
        @StringRes noText: Int = R.string.no_label,
        no: Command? = null
    ): Dialog {
        val dialog = basicDialogSetup(context, layoutResId)
        val decorView = dialog.window?.decorView

        // A null title or message hides its view instead of leaving an empty one.
        decorView?.findViewById<TextView>(R.id.titleTextView)?.visibleIf(title != null)
        if (title != null) {
            decorView?.findViewById<TextView>(R.id.titleTextView)?.text = title
        }
        decorView?.findViewById<TextView>(R.id.messageTextView)?.visibleIf(message != null)
        if (message != null) {
            decorView?.findViewById<TextView>(R.id.messageTextView)?.text = message
        }
        // Lookups use safe calls, so layouts without a no or yes button simply skip that wiring.
        decorView?.findViewById<Button>(R.id.noButton)?.setText(noText)
        decorView?.findViewById<Button>(R.id.noButton)?.click {
            no?.invoke()
            dialog.dismiss()
        }
        decorView?.findViewById<Button>(R.id.yesButton)?.setTextColor(ContextCompat.getColor(context, yesColor))
        decorView?.findViewById<Button>(R.id.yesButton)?.setText(yesText)
        decorView?.findViewById<Button>(R.id.yesButton)?.click {
            yes?.invoke()
            dialog.dismiss()
        }
        return dialog
    }

    private fun basicDialogSetup(
        context: Context,
        @LayoutRes layoutResId: Int
    ): Dialog {
        // Cancelable, so back or an outside touch closes the dialog without running any callback.
        val dialog = Dialog(context).apply {
            setCancelable(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The no-title feature has to be requested before setContentView, because Android
            // rejects window feature requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // The layout is inflated with no parent, so it has no layout params until it is attached.
        val layout = LayoutInflater.from(context).inflate(layoutResId, null) as ViewGroup
        // setContentView attaches the layout to the window, which gives it the layout params that
        // are read and adjusted below.
        dialog.setContentView(layout)
        val screenX = context.getDisplaySize().x
        val layoutParams = layout.layoutParams
        // Width becomes 90% of the screen. For example, a 1080 px wide display gives (1080 × 0.9)
        // = 972 px. The change takes effect when the dialog is first laid out on show.
        layoutParams.width = (screenX * 0.9f).toInt()
        return dialog
    }
}
