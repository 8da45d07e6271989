/*
 * Binds the view_job_title_section layout, a single TextView that is both the root and the
 * jobTitle field. inflate creates it and bind casts the given view after a null check; no children
 * are searched.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdavex.connect.R;

public final class ViewJobTitleSectionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView jobTitle;

    private ViewJobTitleSectionBinding(@NonNull TextView rootView, @NonNull TextView jobTitle) {
        this.rootView = rootView;
        this.jobTitle = jobTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewJobTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewJobTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_job_title_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewJobTitleSectionBinding bind(@NonNull View rootView) {
        // bind can be called directly with any view, and no lookup here would otherwise fail on
        // null, so this check makes a null root throw with message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another class fails here with ClassCastException.
        TextView jobTitle = (TextView) rootView;

        return new ViewJobTitleSectionBinding((TextView) rootView, jobTitle);
    }
}
