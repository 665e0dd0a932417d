/*
 * Wraps the border type layout: a ConstraintLayout root holding a RecyclerView, a title text view,
 * four buttons and a LinearLayout stored under a btn name. inflate delegates to bind. bind finds
 * all seven children by id in field order and either builds the binding or throws naming the first
 * id that was absent.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class ViewBorderTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as LinearLayout rather than Button, so callers must treat it as a container; the
     * lookup in bind throws ClassCastException if the view under this id is of another type.
     */
    @NonNull
    public final LinearLayout btnGetHelp;

    @NonNull
    public final Button btnPrivacy;

    @NonNull
    public final Button btnRateUs;

    @NonNull
    public final Button btnRemoveAds;

    @NonNull
    public final Button btnVipSupport;

    @NonNull
    public final RecyclerView rvBorderType;

    @NonNull
    public final TextView tvBorderType;

    private ViewBorderTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnGetHelp, @NonNull Button btnPrivacy,
            @NonNull Button btnRateUs, @NonNull Button btnRemoveAds, @NonNull Button btnVipSupport,
            @NonNull RecyclerView rvBorderType, @NonNull TextView tvBorderType) {
        this.rootView = rootView;
        this.btnGetHelp = btnGetHelp;
        this.btnPrivacy = btnPrivacy;
        this.btnRateUs = btnRateUs;
        this.btnRemoveAds = btnRemoveAds;
        this.btnVipSupport = btnVipSupport;
        this.rvBorderType = rvBorderType;
        this.tvBorderType = tvBorderType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBorderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBorderTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so layout params come from the parent while
        // the returned view is still this layout's root.
        View root = inflater.inflate(R.layout.view_border_type, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBorderTypeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, and the first null breaks out with that id, so only the
        // earliest missing view in field order is reported.
        missingId: {
            id = R.id.btnGetHelp;
            LinearLayout btnGetHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnGetHelp == null) {
                break missingId;
            }

            id = R.id.btnPrivacy;
            Button btnPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacy == null) {
                break missingId;
            }

            id = R.id.btnRateUs;
            Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
            if (btnRateUs == null) {
                break missingId;
            }

            id = R.id.btnRemoveAds;
            Button btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveAds == null) {
                break missingId;
            }

            id = R.id.btnVipSupport;
            Button btnVipSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnVipSupport == null) {
                break missingId;
            }

            id = R.id.rvBorderType;
            RecyclerView rvBorderType = ViewBindings.findChildViewById(rootView, id);
            if (rvBorderType == null) {
                break missingId;
            }

            id = R.id.tvBorderType;
            TextView tvBorderType = ViewBindings.findChildViewById(rootView, id);
            if (tvBorderType == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after all seven lookups, so a wrong root type
            // surfaces as ClassCastException only once every child was found.
            return new ViewBorderTypeBinding((ConstraintLayout) rootView, btnGetHelp, btnPrivacy,
                    btnRateUs, btnRemoveAds, btnVipSupport, rvBorderType, tvBorderType);
        }
        // Converts the failed int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
