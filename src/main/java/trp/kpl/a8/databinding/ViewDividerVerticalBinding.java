/*
 * Wraps a single-view divider layout. The root is the only view kept, so bind just rejects null
 * and stores it, and getRoot hands it back typed as View.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trp.kpl.a8.R;

public final class ViewDividerVerticalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewDividerVerticalBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDividerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDividerVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params during inflation; attaching is done separately, so
        // bind always gets the divider root.
        View root = inflater.inflate(R.layout.view_divider_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDividerVerticalBinding bind(@NonNull View rootView) {
        // Without children to look up, this explicit check is what stops a null root. The
        // NullPointerException message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewDividerVerticalBinding(rootView);
    }
}
