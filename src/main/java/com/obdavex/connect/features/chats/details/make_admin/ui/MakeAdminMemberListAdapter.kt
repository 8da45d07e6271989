/*
 * Turns ChatMemberProps into rows that show an avatar, a name and an activated state. Tapping a
 * row activates it and runs that member's setAdmin command. The items list is a mutable var that
 * the fragment replaces, followed by a full refresh.
 */
package com.obdavex.connect.features.chats.details.make_admin.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextWithPrefetch

class MakeAdminMemberListAdapter(
    var items: List<MakeAdminProps.ChatMemberProps>
) : RecyclerView.Adapter<MakeAdminMemberListAdapter.MakeAdminViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MakeAdminMemberListAdapter.MakeAdminViewHolder {
        return MakeAdminViewHolder(parent.inflate(R.layout.view_make_admin_item))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MakeAdminViewHolder, position: Int) {
        // position is always below getItemCount, so the index stays in range.
        holder.bind(items[position])
    }

    class MakeAdminViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(user: MakeAdminProps.ChatMemberProps) {
            // Set on every bind because holders are recycled and may still carry another member's
            // state.
            view.findViewById<LinearLayout>(R.id.makeAdminItemLayout).isActivated = user.isNewAdmin
            view.findViewById<LinearLayout>(R.id.makeAdminItemLayout).click {
                val makeAdminItemLayout = view.findViewById<LinearLayout>(R.id.makeAdminItemLayout)
                // Activates the row at once for feedback; the next bind resets it from isNewAdmin.
                makeAdminItemLayout.isActivated = true
                user.setAdmin()}

            view.findViewById<ImageView>(R.id.chat_image)
                .loadCircularImage(user.avatar, R.drawable.ic_user_placeholder)
            view.findViewById<AppCompatTextView>(R.id.username).setTextWithPrefetch(user.fullname)
        }
    }
}
