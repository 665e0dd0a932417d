/*
 * Binds the fragment_help layout: a ConstraintLayout root holding imgBack, a plain View vStatus
 * and the WebView wvHelp. inflate builds the tree and passes its root to bind. bind finds the
 * three views in order and throws a NullPointerException naming the first missing id, or else
 * builds the binding. Nothing is loaded into the WebView and no click handling is set here.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class FragmentHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    /**
     * Kept as a plain View, so only View methods are available through it without a cast.
     */
    @NonNull
    public final View vStatus;

    @NonNull
    public final WebView wvHelp;

    private FragmentHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
            @NonNull View vStatus, @NonNull WebView wvHelp) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.vStatus = vStatus;
        this.wvHelp = wvHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root, which bind
        // then casts to ConstraintLayout. Any attaching to parent is done separately just below.
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.vStatus;
            View vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            id = R.id.wvHelp;
            WebView wvHelp = ViewBindings.findChildViewById(rootView, id);
            if (wvHelp == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the ConstraintLayout cast here fails
            // with ClassCastException if the layout root has another type.
            return new FragmentHelpBinding((ConstraintLayout) rootView, imgBack, vStatus, wvHelp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
