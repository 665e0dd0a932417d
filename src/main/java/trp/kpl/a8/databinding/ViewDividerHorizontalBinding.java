/*
 * Wraps a layout whose root is the whole divider. There are no child fields, so bind only rejects
 * a null root and stores it, and getRoot returns it as a plain View of any type.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trp.kpl.a8.R;

public final class ViewDividerHorizontalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewDividerHorizontalBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDividerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDividerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate plus a manual addView keeps bind's argument the divider itself, never
        // the parent; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.view_divider_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDividerHorizontalBinding bind(@NonNull View rootView) {
        // No child lookup touches rootView here, so this check is the only guard. A null argument
        // fails at once with the message rootView instead of yielding a binding whose getRoot
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewDividerHorizontalBinding(rootView);
    }
}
