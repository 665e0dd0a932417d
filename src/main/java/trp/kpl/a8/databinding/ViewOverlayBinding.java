/*
 * Wraps the overlay layout, whose only required child is an EdgeLightView from this app's edge
 * lighting package. bind finds it by id and pairs it with the root cast to ConstraintLayout. If
 * the id is absent, it throws with the resource name.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;
import trp.kpl.a8.app.edge_lighting.view.EdgeLightView;

public final class ViewOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as EdgeLightView, so the view under vEdgeLight must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EdgeLightView vEdgeLight;

    private ViewOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull EdgeLightView vEdgeLight) {
        this.rootView = rootView;
        this.vEdgeLight = vEdgeLight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation only; adding to it is a separate step
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.view_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, id can only hold R.id.vEdgeLight when the error path runs.
            id = R.id.vEdgeLight;
            EdgeLightView vEdgeLight = ViewBindings.findChildViewById(rootView, id);
            if (vEdgeLight == null) {
                break missingId;
            }

            return new ViewOverlayBinding((ConstraintLayout) rootView, vEdgeLight);
        }
        // Reached only when vEdgeLight was not found; the int id is turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
