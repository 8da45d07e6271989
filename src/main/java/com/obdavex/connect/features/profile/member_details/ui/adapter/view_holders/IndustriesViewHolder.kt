/*
 * Rebuilds the industry chips on every bind. The group is cleared, then one chip is added per
 * industry, with a close icon when that industry has a remove action. When openIndustries is set,
 * an icon-only add chip is appended last. A separate addIndustries button covers the empty case,
 * because the chip group's visibility depends only on the item list.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.content.res.ColorStateList
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.dpToPx
import com.obdavex.connect.utils.extensions.visibleIf

class IndustriesViewHolder(val view: View) : ProfileDataViewHolder(view) {

    fun bind(props: MemberDetailsProps.ProfileDataProps.Industries) {
        view.findViewById<ChipGroup>(R.id.industriesChipGroup).visibleIf(props.items.isNotEmpty())
        // Chips are created fresh on each bind, so without this clear a reused holder would append
        // duplicates after the previous chips.
        view.findViewById<ChipGroup>(R.id.industriesChipGroup).removeAllViews()

        props.items.forEach { industry ->
            val chip = Chip(view.context).apply {
                text = industry.name
                chipStrokeColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        R.color.main_white
                    )
                )
                chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        R.color.main_white
                    )
                )
                closeIcon =
                    AppCompatResources.getDrawable(view.context, R.drawable.ic_chip_remove)
                // The close icon appears only for removable industries. The listener is always
                // set, but with a null remove it does nothing.
                isCloseIconVisible = industry.remove != null
                setOnCloseIconClickListener {
                    industry.remove?.invoke()
                }
            }
            view.findViewById<ChipGroup>(R.id.industriesChipGroup).addView(chip)
        }
        // The add chip is built only when openIndustries is non-null. With an empty item list it
        // lands in the hidden group, so it is not seen.
        props.openIndustries?.let {
            Chip(view.context).apply {
                chipIcon = AppCompatResources.getDrawable(view.context, R.drawable.ic_ico_add)
                chipStrokeColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        R.color.main_white
                    )
                )
                chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        R.color.main_white
                    )
                )
                // Text padding is zeroed because this chip has no text. The equal 13dp start and
                // end padding centres the 14dp icon.
                textStartPadding = 0f
                textEndPadding = 0f
                chipStartPadding = view.context.dpToPx(13).toFloat()
                chipEndPadding = view.context.dpToPx(13).toFloat()
                chipIconSize = view.context.dpToPx(14).toFloat()

            }.also {
                it.click(props.openIndustries)
                view.findViewById<ChipGroup>(R.id.industriesChipGroup).addView(it)

            }
        }
        view.findViewById<MaterialButton>(R.id.addIndustries).visibleIf(props.items.isEmpty())
        view.findViewById<MaterialButton>(R.id.addIndustries).click(props.openIndustries)
    }
}
