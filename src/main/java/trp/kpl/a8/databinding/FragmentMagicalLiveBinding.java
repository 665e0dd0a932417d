/*
 * Binds the fragment_magical_live layout, whose ConstraintLayout root contains a single required
 * RecyclerView, rvMagicalLiveCategories. inflate creates the tree and passes its root to bind.
 * bind looks up that one id and throws a NullPointerException naming it if it is absent. Otherwise
 * bind builds the binding; no adapter or layout manager is set on the list here.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class FragmentMagicalLiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvMagicalLiveCategories;

    private FragmentMagicalLiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvMagicalLiveCategories) {
        this.rootView = rootView;
        this.rvMagicalLiveCategories = rvMagicalLiveCategories;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMagicalLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMagicalLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_magical_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMagicalLiveBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With a single lookup, the only id that can reach the error code is
        // R.id.rvMagicalLiveCategories.
        missingId: {
            id = R.id.rvMagicalLiveCategories;
            RecyclerView rvMagicalLiveCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvMagicalLiveCategories == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentMagicalLiveBinding((ConstraintLayout) rootView,
                    rvMagicalLiveCategories);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
