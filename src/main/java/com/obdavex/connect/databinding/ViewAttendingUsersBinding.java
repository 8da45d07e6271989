/*
 * Wraps the view tree inflated from the view_attending_users layout so callers reach its views
 * through ten typed final fields instead of repeated lookups. A caller either uses an inflate
 * overload, which inflates the layout and passes the root to bind, or calls bind on a tree it
 * already holds. bind resolves each required id in a fixed order. It then either builds the holder
 * or throws a NullPointerException naming the first id it could not find. Every field is final, so
 * a holder never changes after it is built.
 */
package com.obdavex.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obdavex.connect.R;

public final class ViewAttendingUsersBinding implements ViewBinding {
    /**
     * Holds the same object as the root, because bind casts the root view itself to fill this
     * field; it is the same reference that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Barrier eventAcceptedUsersBarrier;
    @NonNull
    public final MaterialButton eventAction;
    @NonNull
    public final MaterialButton eventComment;
    @NonNull
    public final AppCompatTextView eventCommentsCount;
    @NonNull
    public final ImageView firstUser;
    @NonNull
    public final ImageView secondUser;
    @NonNull
    public final View separator;
    @NonNull
    public final ImageView thirdUser;
    @NonNull
    public final TextView usersAmount;
    /**
     * Returned by getRoot, and set to the same reference as the public constraintLayout field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ViewAttendingUsersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull Barrier eventAcceptedUsersBarrier, @NonNull MaterialButton eventAction,
            @NonNull MaterialButton eventComment,
            @NonNull AppCompatTextView eventCommentsCount, @NonNull ImageView firstUser,
            @NonNull ImageView secondUser,
            @NonNull View separator, @NonNull ImageView thirdUser, @NonNull TextView usersAmount) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.eventAcceptedUsersBarrier = eventAcceptedUsersBarrier;
        this.eventAction = eventAction;
        this.eventComment = eventComment;
        this.eventCommentsCount = eventCommentsCount;
        this.firstUser = firstUser;
        this.secondUser = secondUser;
        this.separator = separator;
        this.thirdUser = thirdUser;
        this.usersAmount = usersAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAttendingUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the inflated root gets no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAttendingUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while leaving the view detached; attaching is a separate step. When
        // attachToParent is true, parent must be non-null because it is dereferenced.
        View root = inflater.inflate(R.layout.view_attending_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAttendingUsersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here, before any id is checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            // Each id is stored before its lookup so that a break leaves the failing id in place.
            // findViewById searches the root and all its descendants.
            id = R.id.eventAcceptedUsersBarrier;
            Barrier eventAcceptedUsersBarrier = rootView.findViewById(id);
            if (eventAcceptedUsersBarrier == null) {
                break missingId;
            }
            id = R.id.eventAction;
            MaterialButton eventAction = rootView.findViewById(id);
            if (eventAction == null) {
                break missingId;
            }
            id = R.id.eventComment;
            MaterialButton eventComment = rootView.findViewById(id);
            if (eventComment == null) {
                break missingId;
            }
            id = R.id.eventCommentsCount;
            AppCompatTextView eventCommentsCount = rootView.findViewById(id);
            if (eventCommentsCount == null) {
                break missingId;
            }
            id = R.id.firstUser;
            ImageView firstUser = rootView.findViewById(id);
            if (firstUser == null) {
                break missingId;
            }
            id = R.id.secondUser;
            ImageView secondUser = rootView.findViewById(id);
            if (secondUser == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.thirdUser;
            ImageView thirdUser = rootView.findViewById(id);
            if (thirdUser == null) {
                break missingId;
            }
            id = R.id.usersAmount;
            TextView usersAmount = rootView.findViewById(id);
            if (usersAmount == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view. The constructor argument order
            // must match the parameter order, because several parameters share a type.
            return new ViewAttendingUsersBinding((ConstraintLayout) rootView, constraintLayout,
                    eventAcceptedUsersBarrier, eventAction, eventComment, eventCommentsCount,
                    firstUser, secondUser, separator, thirdUser, usersAmount);
        }
        // Example: if eventComment and usersAmount are both absent, the block breaks at
        // eventComment. The message then names that entry's full resource name, and the later
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
