/*
 * Binds the chat details bottom sheet layout to typed fields for its copy and remove text views.
 * inflate always creates the view unattached, adds it to the parent if asked, then hands it to
 * bind, which does the id lookups and builds the immutable object.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ChatDetailsBottomSheetBinding implements ViewBinding {
    public final AppCompatTextView copyItemTextView;
    public final AppCompatTextView removeItemTextView;
    private final LinearLayout rootView;

    private ChatDetailsBottomSheetBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayout;
        this.copyItemTextView = appCompatTextView;
        this.removeItemTextView = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChatDetailsBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing false to the inflater lets the parent supply layout params during inflation, while
     * attachment depends only on z.
     */
    public static ChatDetailsBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.chat_details_bottom_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ChatDetailsBottomSheetBinding bind(View view) {
        int i = R.id.copyItemTextView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.copyItemTextView);
        if (appCompatTextView != null) {
            // i is updated before each lookup. If both text views are missing, the message names
            // copyItemTextView, the first one checked.
            i = R.id.removeItemTextView;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.removeItemTextView);
            if (appCompatTextView2 != null) {
                return new ChatDetailsBottomSheetBinding((LinearLayout) view, appCompatTextView, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
