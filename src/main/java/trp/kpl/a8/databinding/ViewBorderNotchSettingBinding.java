/*
 * Wraps the inflated border and notch settings layout. It exposes ten seek bars, one SwitchCompat
 * and twelve text views as final fields, beside the ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up every required child by id, in field order, and either builds the
 * object through the private constructor or throws naming the first id it could not find. Callers
 * reach the views through the fields once bind has returned, and getRoot supplies the top view to
 * place in a hierarchy.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class ViewBorderNotchSettingBinding implements ViewBinding {
    /**
     * Root of the tree, held privately and handed out only through getRoot; bind casts the passed
     * view to ConstraintLayout, so it cannot hold another type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set once by the constructor, so a binding always refers
     * to the views of the tree it was bound to; a different tree needs a new object from bind.
     */
    @NonNull
    public final SeekBar sbAnimationSpeed;

    @NonNull
    public final SeekBar sbBorderSize;

    @NonNull
    public final SeekBar sbBorderSizeOnLockScreen;

    @NonNull
    public final SeekBar sbBottomRadius;

    @NonNull
    public final SeekBar sbNotchBottomFullness;

    @NonNull
    public final SeekBar sbNotchBottomRadius;

    @NonNull
    public final SeekBar sbNotchHeight;

    @NonNull
    public final SeekBar sbNotchTopRadius;

    @NonNull
    public final SeekBar sbNotchWidth;

    @NonNull
    public final SeekBar sbTopRadius;

    /**
     * The one toggle here is typed as SwitchCompat; the generic lookup in bind casts on
     * assignment, so a view of another type under this id throws ClassCastException there.
     */
    @NonNull
    public final SwitchCompat swEnableNotch;

    @NonNull
    public final TextView tvAnimationSpeed;

    @NonNull
    public final TextView tvBorderNotchSetting;

    @NonNull
    public final TextView tvBorderSize;

    @NonNull
    public final TextView tvBorderSizeOnLockScreen;

    @NonNull
    public final TextView tvBottomRadius;

    @NonNull
    public final TextView tvEnableNotch;

    @NonNull
    public final TextView tvNotchBottomFullness;

    @NonNull
    public final TextView tvNotchBottomRadius;

    @NonNull
    public final TextView tvNotchHeight;

    @NonNull
    public final TextView tvNotchTopRadius;

    @NonNull
    public final TextView tvNotchWidth;

    @NonNull
    public final TextView tvTopRadius;

    /**
     * Private so instances only come from bind, which has already rejected every null child; the
     * constructor does no checking of its own and only stores the references.
     */
    private ViewBorderNotchSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull SeekBar sbAnimationSpeed, @NonNull SeekBar sbBorderSize,
            @NonNull SeekBar sbBorderSizeOnLockScreen, @NonNull SeekBar sbBottomRadius,
            @NonNull SeekBar sbNotchBottomFullness, @NonNull SeekBar sbNotchBottomRadius,
            @NonNull SeekBar sbNotchHeight, @NonNull SeekBar sbNotchTopRadius,
            @NonNull SeekBar sbNotchWidth, @NonNull SeekBar sbTopRadius,
            @NonNull SwitchCompat swEnableNotch, @NonNull TextView tvAnimationSpeed,
            @NonNull TextView tvBorderNotchSetting, @NonNull TextView tvBorderSize,
            @NonNull TextView tvBorderSizeOnLockScreen, @NonNull TextView tvBottomRadius,
            @NonNull TextView tvEnableNotch, @NonNull TextView tvNotchBottomFullness,
            @NonNull TextView tvNotchBottomRadius, @NonNull TextView tvNotchHeight,
            @NonNull TextView tvNotchTopRadius, @NonNull TextView tvNotchWidth,
            @NonNull TextView tvTopRadius) {
        this.rootView = rootView;
        this.sbAnimationSpeed = sbAnimationSpeed;
        this.sbBorderSize = sbBorderSize;
        this.sbBorderSizeOnLockScreen = sbBorderSizeOnLockScreen;
        this.sbBottomRadius = sbBottomRadius;
        this.sbNotchBottomFullness = sbNotchBottomFullness;
        this.sbNotchBottomRadius = sbNotchBottomRadius;
        this.sbNotchHeight = sbNotchHeight;
        this.sbNotchTopRadius = sbNotchTopRadius;
        this.sbNotchWidth = sbNotchWidth;
        this.sbTopRadius = sbTopRadius;
        this.swEnableNotch = swEnableNotch;
        this.tvAnimationSpeed = tvAnimationSpeed;
        this.tvBorderNotchSetting = tvBorderNotchSetting;
        this.tvBorderSize = tvBorderSize;
        this.tvBorderSizeOnLockScreen = tvBorderSizeOnLockScreen;
        this.tvBottomRadius = tvBottomRadius;
        this.tvEnableNotch = tvEnableNotch;
        this.tvNotchBottomFullness = tvNotchBottomFullness;
        this.tvNotchBottomRadius = tvNotchBottomRadius;
        this.tvNotchHeight = tvNotchHeight;
        this.tvNotchTopRadius = tvNotchTopRadius;
        this.tvNotchWidth = tvNotchWidth;
        this.tvTopRadius = tvTopRadius;
    }

    /**
     * Returns the same ConstraintLayout on every call; the narrowed return type spares callers a
     * cast from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached form: a null parent and false mean the root gets no parent-derived layout params
     * and is added nowhere, so the caller must attach getRoot itself.
     */
    @NonNull
    public static ViewBorderNotchSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBorderNotchSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type while still returning this layout's root rather than the parent. Attaching
        // is then done by hand, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.view_border_notch_setting, parent, false);
        // A true flag requires a non-null parent; with a null parent addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated tree, whether it came from inflate or elsewhere, provided the root
     * is a ConstraintLayout holding every id below.
     */
    @NonNull
    public static ViewBorderNotchSettingBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names exactly the view that was missing.
        int id;
        // Labeled block used as a forward jump: any failed lookup breaks to the error path after
        // the block, while success leaves only through the return at its end. Lookups run in field
        // order. If both sbNotchHeight and tvTopRadius were absent, only sbNotchHeight would be
        // reported.
        missingId: {
            id = R.id.sbAnimationSpeed;
            SeekBar sbAnimationSpeed = ViewBindings.findChildViewById(rootView, id);
            if (sbAnimationSpeed == null) {
                break missingId;
            }

            id = R.id.sbBorderSize;
            SeekBar sbBorderSize = ViewBindings.findChildViewById(rootView, id);
            if (sbBorderSize == null) {
                break missingId;
            }

            id = R.id.sbBorderSizeOnLockScreen;
            SeekBar sbBorderSizeOnLockScreen = ViewBindings.findChildViewById(rootView, id);
            if (sbBorderSizeOnLockScreen == null) {
                break missingId;
            }

            id = R.id.sbBottomRadius;
            SeekBar sbBottomRadius = ViewBindings.findChildViewById(rootView, id);
            if (sbBottomRadius == null) {
                break missingId;
            }

            id = R.id.sbNotchBottomFullness;
            SeekBar sbNotchBottomFullness = ViewBindings.findChildViewById(rootView, id);
            if (sbNotchBottomFullness == null) {
                break missingId;
            }

            id = R.id.sbNotchBottomRadius;
            SeekBar sbNotchBottomRadius = ViewBindings.findChildViewById(rootView, id);
            if (sbNotchBottomRadius == null) {
                break missingId;
            }

            id = R.id.sbNotchHeight;
            SeekBar sbNotchHeight = ViewBindings.findChildViewById(rootView, id);
            if (sbNotchHeight == null) {
                break missingId;
            }

            id = R.id.sbNotchTopRadius;
            SeekBar sbNotchTopRadius = ViewBindings.findChildViewById(rootView, id);
            if (sbNotchTopRadius == null) {
                break missingId;
            }

            id = R.id.sbNotchWidth;
            SeekBar sbNotchWidth = ViewBindings.findChildViewById(rootView, id);
            if (sbNotchWidth == null) {
                break missingId;
            }

            id = R.id.sbTopRadius;
            SeekBar sbTopRadius = ViewBindings.findChildViewById(rootView, id);
            if (sbTopRadius == null) {
                break missingId;
            }

            id = R.id.swEnableNotch;
            SwitchCompat swEnableNotch = ViewBindings.findChildViewById(rootView, id);
            if (swEnableNotch == null) {
                break missingId;
            }

            id = R.id.tvAnimationSpeed;
            TextView tvAnimationSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvAnimationSpeed == null) {
                break missingId;
            }

            id = R.id.tvBorderNotchSetting;
            TextView tvBorderNotchSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvBorderNotchSetting == null) {
                break missingId;
            }

            id = R.id.tvBorderSize;
            TextView tvBorderSize = ViewBindings.findChildViewById(rootView, id);
            if (tvBorderSize == null) {
                break missingId;
            }

            id = R.id.tvBorderSizeOnLockScreen;
            TextView tvBorderSizeOnLockScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvBorderSizeOnLockScreen == null) {
                break missingId;
            }

            id = R.id.tvBottomRadius;
            TextView tvBottomRadius = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomRadius == null) {
                break missingId;
            }

            id = R.id.tvEnableNotch;
            TextView tvEnableNotch = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableNotch == null) {
                break missingId;
            }

            id = R.id.tvNotchBottomFullness;
            TextView tvNotchBottomFullness = ViewBindings.findChildViewById(rootView, id);
            if (tvNotchBottomFullness == null) {
                break missingId;
            }

            id = R.id.tvNotchBottomRadius;
            TextView tvNotchBottomRadius = ViewBindings.findChildViewById(rootView, id);
            if (tvNotchBottomRadius == null) {
                break missingId;
            }

            id = R.id.tvNotchHeight;
            TextView tvNotchHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvNotchHeight == null) {
                break missingId;
            }

            id = R.id.tvNotchTopRadius;
            TextView tvNotchTopRadius = ViewBindings.findChildViewById(rootView, id);
            if (tvNotchTopRadius == null) {
                break missingId;
            }

            id = R.id.tvNotchWidth;
            TextView tvNotchWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvNotchWidth == null) {
                break missingId;
            }

            id = R.id.tvTopRadius;
            TextView tvTopRadius = ViewBindings.findChildViewById(rootView, id);
            if (tvTopRadius == null) {
                break missingId;
            }

            // The root cast runs only after all twenty-three children were found, so a root that
            // is not a ConstraintLayout fails with ClassCastException instead of the missing-id
            // message.
            return new ViewBorderNotchSettingBinding((ConstraintLayout) rootView, sbAnimationSpeed,
                    sbBorderSize, sbBorderSizeOnLockScreen, sbBottomRadius, sbNotchBottomFullness,
                    sbNotchBottomRadius, sbNotchHeight, sbNotchTopRadius, sbNotchWidth,
                    sbTopRadius, swEnableNotch, tvAnimationSpeed, tvBorderNotchSetting,
                    tvBorderSize, tvBorderSizeOnLockScreen, tvBottomRadius, tvEnableNotch,
                    tvNotchBottomFullness, tvNotchBottomRadius, tvNotchHeight, tvNotchTopRadius,
                    tvNotchWidth, tvTopRadius);
        }
        // Reached only through a break, with id still holding the failed lookup. This local reuses
        // the label's name, which Java allows because labels and variables are separate
        // namespaces. getResourceName yields the package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the readable resource name rather than the raw int id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
