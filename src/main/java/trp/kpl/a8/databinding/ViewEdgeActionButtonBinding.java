/*
 * Wraps the edge action button layout: a ConstraintLayout root with one image view and one text
 * view. inflate builds the tree and hands it to bind. bind finds both children by id, imgType
 * first, and returns the binding or throws with the name of the first id it could not find.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class ViewEdgeActionButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final TextView tvButtonText;

    private ViewEdgeActionButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgType, @NonNull TextView tvButtonText) {
        this.rootView = rootView;
        this.imgType = imgType;
        this.tvButtonText = tvButtonText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEdgeActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEdgeActionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params but not attached; with attachToParent true
        // the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_edge_action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEdgeActionButtonBinding bind(@NonNull View rootView) {
        int id;
        // A null from either lookup breaks here with id still set to that lookup's id. If imgType
        // is present but tvButtonText is not, id is R.id.tvButtonText when the exception is built.
        missingId: {
            id = R.id.imgType;
            ImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.tvButtonText;
            TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonText == null) {
                break missingId;
            }

            // The root is cast only after both children were found, so a non-ConstraintLayout root
            // throws ClassCastException rather than the missing-id error.
            return new ViewEdgeActionButtonBinding((ConstraintLayout) rootView, imgType,
                    tvButtonText);
        }
        // Resolves the failed id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
