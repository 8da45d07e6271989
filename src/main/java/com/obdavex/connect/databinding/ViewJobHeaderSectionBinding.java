/*
 * Wraps the view_job_header_section layout, which is a lone TextView, exposing it both as the root
 * and as headerText. inflate creates it and bind checks for null, casts, and builds the holder
 * without any ID lookup.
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

public final class ViewJobHeaderSectionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView headerText;

    private ViewJobHeaderSectionBinding(@NonNull TextView rootView, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewJobHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewJobHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_job_header_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewJobHeaderSectionBinding bind(@NonNull View rootView) {
        // Needed because nothing else here dereferences rootView; without it a null root would
        // pass the cast and reach the constructor, leaving the non-null fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView headerText = (TextView) rootView;

        // Both constructor arguments are the same TextView.
        return new ViewJobHeaderSectionBinding((TextView) rootView, headerText);
    }
}
