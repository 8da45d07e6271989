/*
 * Binds the add-job screen layout. Its CoordinatorLayout root holds the title texts, the add
 * button, the back button, the company field, the primary checkbox with its hint, and two
 * separator views. inflate builds the tree, and bind checks nine child ids one after another, so a
 * binding exists only when every one of them is present. All fields are final and set once in the
 * private constructor, which only bind calls.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class FragmentAddJobBinding implements ViewBinding {
    public final TextView addJobTitle;
    public final MaterialButton addJobTitleButton;
    public final ImageButton backArrowImageView;
    public final EditText companyEditText;
    public final TextView jobTitle;
    private final CoordinatorLayout rootView;
    /**
     * The separators are typed as plain View, so bind stores the found views without a cast and
     * any view class fits them.
     */
    public final View separator7;
    public final View separator9;
    public final CheckBox setAsPrimaryCheckBox;
    public final TextView setAsPrimaryHint;

    private FragmentAddJobBinding(CoordinatorLayout coordinatorLayout, TextView textView, MaterialButton materialButton, ImageButton imageButton, EditText editText, TextView textView2, View view, View view2, CheckBox checkBox, TextView textView3) {
        this.rootView = coordinatorLayout;
        this.addJobTitle = textView;
        this.addJobTitleButton = materialButton;
        this.backArrowImageView = imageButton;
        this.companyEditText = editText;
        this.jobTitle = textView2;
        this.separator7 = view;
        this.separator9 = view2;
        this.setAsPrimaryCheckBox = checkBox;
        this.setAsPrimaryHint = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAddJobBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater only with attachToRoot false. Adding to viewGroup is a
     * separate step, taken when z is true.
     */
    public static FragmentAddJobBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_add_job, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentAddJobBinding bind(View view) {
        // Each lookup first records its id in i, then casts the result. A view with the right id
        // but the wrong class throws ClassCastException rather than the NullPointerException
        // below.
        int i = R.id.addJobTitle;
        TextView textView = (TextView) view.findViewById(R.id.addJobTitle);
        if (textView != null) {
            i = R.id.addJobTitleButton;
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.addJobTitleButton);
            if (materialButton != null) {
                i = R.id.backArrowImageView;
                ImageButton imageButton = (ImageButton) view.findViewById(R.id.backArrowImageView);
                if (imageButton != null) {
                    i = R.id.companyEditText;
                    EditText editText = (EditText) view.findViewById(R.id.companyEditText);
                    if (editText != null) {
                        i = R.id.jobTitle;
                        TextView textView2 = (TextView) view.findViewById(R.id.jobTitle);
                        if (textView2 != null) {
                            i = R.id.separator7;
                            // findViewById already returns View, so the separator lookups need no
                            // cast.
                            View findViewById = view.findViewById(R.id.separator7);
                            if (findViewById != null) {
                                i = R.id.separator9;
                                View findViewById2 = view.findViewById(R.id.separator9);
                                if (findViewById2 != null) {
                                    i = R.id.setAsPrimaryCheckBox;
                                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.setAsPrimaryCheckBox);
                                    if (checkBox != null) {
                                        i = R.id.setAsPrimaryHint;
                                        TextView textView3 = (TextView) view.findViewById(R.id.setAsPrimaryHint);
                                        if (textView3 != null) {
                                            // The root is cast to CoordinatorLayout only here,
                                            // after every child has been found.
                                            return new FragmentAddJobBinding((CoordinatorLayout) view, textView, materialButton, imageButton, editText, textView2, findViewById, findViewById2, checkBox, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if companyEditText is absent, lookups stop after backArrowImageView and i
        // equals R.id.companyEditText. The message is then the fixed prefix followed by that id's
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
