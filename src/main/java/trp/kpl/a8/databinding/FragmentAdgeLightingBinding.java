/*
 * Binds the views of the fragment_adge_lighting layout to typed final fields, so callers reach
 * them without their own findViewById calls. Both inflate methods build the view tree from the
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. When every lookup succeeds,
 * bind passes the results to the private constructor. Two of the entries, vBorderNotchSetting and
 * vBorderType, are stored as bindings of their own, built from the found views.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

/**
 * Holds one reference per required view plus the layout root. Every field is final and is set once
 * in the private constructor, so an instance exists only after bind has found all of the views,
 * and none of its fields is ever null. The binding only stores views: it sets no listeners,
 * adapters, text or checked state on any of them.
 */
public final class FragmentAdgeLightingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view
     * it is given to ConstraintLayout, so a root of any other type fails with ClassCastException
     * rather than with the missing-view message.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout gvSwSetBackgroundImage;

    @NonNull
    public final ImageView imgLock;

    @NonNull
    public final ImageView imgPresetInfo;

    @NonNull
    public final ImageView imgPro;

    @NonNull
    public final LinearLayout llChooseFromGallery;

    /**
     * The three radio buttons and rgChooseColor are held as separate, unrelated fields; the
     * binding neither groups them nor reads or sets which one is checked.
     */
    @NonNull
    public final RadioButton rbFourColors;

    @NonNull
    public final RadioButton rbThreeColors;

    @NonNull
    public final RadioButton rbTwoColors;

    @NonNull
    public final RadioGroup rgChooseColor;

    /**
     * None of the five RecyclerView fields gets an adapter here, so each one shows no items until
     * the code using this binding supplies one.
     */
    @NonNull
    public final RecyclerView rvColorCount;

    @NonNull
    public final RecyclerView rvImageType;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final RecyclerView rvPreset;

    @NonNull
    public final RecyclerView rvPresetCategory;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final SwitchCompat swDisplayOverOtherApp;

    @NonNull
    public final SwitchCompat swEnableWallpaper;

    @NonNull
    public final SwitchCompat swSetBackgroundImage;

    @NonNull
    public final TextView tvChooseColor;

    @NonNull
    public final TextView tvChooseFromGallery;

    @NonNull
    public final TextView tvDisplayOverOtherApps;

    @NonNull
    public final TextView tvEnableWallPaper;

    @NonNull
    public final TextView tvPresets;

    @NonNull
    public final TextView tvSelectYourOwnImage;

    @NonNull
    public final TextView tvSetBackgroundImage;

    @NonNull
    public final FrameLayout vAds;

    /**
     * Holds the binding of the included layout, not the included view. bind wraps the found view
     * with ViewBorderNotchSettingBinding.bind, so that layout's children are reached as fields of
     * vBorderNotchSetting.
     */
    @NonNull
    public final ViewBorderNotchSettingBinding vBorderNotchSetting;

    /**
     * Like vBorderNotchSetting, this is a nested binding built by ViewBorderTypeBinding.bind from
     * the view with id vBorderType.
     */
    @NonNull
    public final ViewBorderTypeBinding vBorderType;

    @NonNull
    public final ConstraintLayout vChooseImageFromGallery;

    @NonNull
    public final ConstraintLayout vPreset;

    @NonNull
    public final ConstraintLayout vSection1;

    @NonNull
    public final ConstraintLayout vSectionBackgroundImage;

    @NonNull
    public final ConstraintLayout vSectionChooseColor;

    /**
     * Private, so bind is the only way to create an instance. The constructor stores each argument
     * unchanged and checks none of them, so it depends on bind having already rejected nulls.
     */
    private FragmentAdgeLightingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout gvSwSetBackgroundImage, @NonNull ImageView imgLock,
            @NonNull ImageView imgPresetInfo, @NonNull ImageView imgPro,
            @NonNull LinearLayout llChooseFromGallery, @NonNull RadioButton rbFourColors,
            @NonNull RadioButton rbThreeColors, @NonNull RadioButton rbTwoColors,
            @NonNull RadioGroup rgChooseColor, @NonNull RecyclerView rvColorCount,
            @NonNull RecyclerView rvImageType, @NonNull RecyclerView rvImages,
            @NonNull RecyclerView rvPreset, @NonNull RecyclerView rvPresetCategory,
            @NonNull ScrollView svContent, @NonNull SwitchCompat swDisplayOverOtherApp,
            @NonNull SwitchCompat swEnableWallpaper, @NonNull SwitchCompat swSetBackgroundImage,
            @NonNull TextView tvChooseColor, @NonNull TextView tvChooseFromGallery,
            @NonNull TextView tvDisplayOverOtherApps, @NonNull TextView tvEnableWallPaper,
            @NonNull TextView tvPresets, @NonNull TextView tvSelectYourOwnImage,
            @NonNull TextView tvSetBackgroundImage, @NonNull FrameLayout vAds,
            @NonNull ViewBorderNotchSettingBinding vBorderNotchSetting,
            @NonNull ViewBorderTypeBinding vBorderType,
            @NonNull ConstraintLayout vChooseImageFromGallery, @NonNull ConstraintLayout vPreset,
            @NonNull ConstraintLayout vSection1,
            @NonNull ConstraintLayout vSectionBackgroundImage,
            @NonNull ConstraintLayout vSectionChooseColor) {
        this.rootView = rootView;
        this.gvSwSetBackgroundImage = gvSwSetBackgroundImage;
        this.imgLock = imgLock;
        this.imgPresetInfo = imgPresetInfo;
        this.imgPro = imgPro;
        this.llChooseFromGallery = llChooseFromGallery;
        this.rbFourColors = rbFourColors;
        this.rbThreeColors = rbThreeColors;
        this.rbTwoColors = rbTwoColors;
        this.rgChooseColor = rgChooseColor;
        this.rvColorCount = rvColorCount;
        this.rvImageType = rvImageType;
        this.rvImages = rvImages;
        this.rvPreset = rvPreset;
        this.rvPresetCategory = rvPresetCategory;
        this.svContent = svContent;
        this.swDisplayOverOtherApp = swDisplayOverOtherApp;
        this.swEnableWallpaper = swEnableWallpaper;
        this.swSetBackgroundImage = swSetBackgroundImage;
        this.tvChooseColor = tvChooseColor;
        this.tvChooseFromGallery = tvChooseFromGallery;
        this.tvDisplayOverOtherApps = tvDisplayOverOtherApps;
        this.tvEnableWallPaper = tvEnableWallPaper;
        this.tvPresets = tvPresets;
        this.tvSelectYourOwnImage = tvSelectYourOwnImage;
        this.tvSetBackgroundImage = tvSetBackgroundImage;
        this.vAds = vAds;
        this.vBorderNotchSetting = vBorderNotchSetting;
        this.vBorderType = vBorderType;
        this.vChooseImageFromGallery = vChooseImageFromGallery;
        this.vPreset = vPreset;
        this.vSection1 = vSection1;
        this.vSectionBackgroundImage = vSectionBackgroundImage;
        this.vSectionChooseColor = vSectionChooseColor;
    }

    /**
     * Returns the same ConstraintLayout the constructor received. It is typed more narrowly than
     * the View that ViewBinding declares, so callers can use ConstraintLayout methods without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
     * a container, and the returned tree is attached to nothing until the caller adds it
     * somewhere.
     */
    @NonNull
    public static FragmentAdgeLightingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentAdgeLightingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than parent. A given parent still supplies the root's layout params, and any
        // attaching is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_adge_lighting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception comes after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Binds a tree that is already inflated. rootView must be the layout's root ConstraintLayout,
     * because it is cast to that type and becomes getRoot(); the child views are searched for
     * under it with ViewBindings.findChildViewById.
     */
    @NonNull
    public static FragmentAdgeLightingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks out while id still holds the id being searched
        // for, and the code after the block turns that id into the error. Only a pass in which
        // every lookup succeeds reaches the return inside the block.
        missingId: {
            id = R.id.gvSwSetBackgroundImage;
            LinearLayout gvSwSetBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (gvSwSetBackgroundImage == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so only the first missing view is reported. For
            // example, if both imgLock and vAds are absent, the break happens here with id equal
            // to R.id.imgLock, and vAds is never searched for.
            id = R.id.imgLock;
            ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
            if (imgLock == null) {
                break missingId;
            }

            id = R.id.imgPresetInfo;
            ImageView imgPresetInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgPresetInfo == null) {
                break missingId;
            }

            id = R.id.imgPro;
            ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
            if (imgPro == null) {
                break missingId;
            }

            id = R.id.llChooseFromGallery;
            LinearLayout llChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
            if (llChooseFromGallery == null) {
                break missingId;
            }

            id = R.id.rbFourColors;
            RadioButton rbFourColors = ViewBindings.findChildViewById(rootView, id);
            if (rbFourColors == null) {
                break missingId;
            }

            id = R.id.rbThreeColors;
            RadioButton rbThreeColors = ViewBindings.findChildViewById(rootView, id);
            if (rbThreeColors == null) {
                break missingId;
            }

            id = R.id.rbTwoColors;
            RadioButton rbTwoColors = ViewBindings.findChildViewById(rootView, id);
            if (rbTwoColors == null) {
                break missingId;
            }

            id = R.id.rgChooseColor;
            RadioGroup rgChooseColor = ViewBindings.findChildViewById(rootView, id);
            if (rgChooseColor == null) {
                break missingId;
            }

            id = R.id.rvColorCount;
            RecyclerView rvColorCount = ViewBindings.findChildViewById(rootView, id);
            if (rvColorCount == null) {
                break missingId;
            }

            id = R.id.rvImageType;
            RecyclerView rvImageType = ViewBindings.findChildViewById(rootView, id);
            if (rvImageType == null) {
                break missingId;
            }

            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.rvPreset;
            RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
            if (rvPreset == null) {
                break missingId;
            }

            id = R.id.rvPresetCategory;
            RecyclerView rvPresetCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvPresetCategory == null) {
                break missingId;
            }

            id = R.id.svContent;
            ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.swDisplayOverOtherApp;
            SwitchCompat swDisplayOverOtherApp = ViewBindings.findChildViewById(rootView, id);
            if (swDisplayOverOtherApp == null) {
                break missingId;
            }

            id = R.id.swEnableWallpaper;
            SwitchCompat swEnableWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (swEnableWallpaper == null) {
                break missingId;
            }

            id = R.id.swSetBackgroundImage;
            SwitchCompat swSetBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (swSetBackgroundImage == null) {
                break missingId;
            }

            id = R.id.tvChooseColor;
            TextView tvChooseColor = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseColor == null) {
                break missingId;
            }

            id = R.id.tvChooseFromGallery;
            TextView tvChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseFromGallery == null) {
                break missingId;
            }

            id = R.id.tvDisplayOverOtherApps;
            TextView tvDisplayOverOtherApps = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayOverOtherApps == null) {
                break missingId;
            }

            id = R.id.tvEnableWallPaper;
            TextView tvEnableWallPaper = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableWallPaper == null) {
                break missingId;
            }

            id = R.id.tvPresets;
            TextView tvPresets = ViewBindings.findChildViewById(rootView, id);
            if (tvPresets == null) {
                break missingId;
            }

            id = R.id.tvSelectYourOwnImage;
            TextView tvSelectYourOwnImage = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectYourOwnImage == null) {
                break missingId;
            }

            id = R.id.tvSetBackgroundImage;
            TextView tvSetBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (tvSetBackgroundImage == null) {
                break missingId;
            }

            id = R.id.vAds;
            FrameLayout vAds = ViewBindings.findChildViewById(rootView, id);
            if (vAds == null) {
                break missingId;
            }

            // Looked up as a plain View, because the field stores the binding built from this view
            // on the next step, not the view itself.
            id = R.id.vBorderNotchSetting;
            View vBorderNotchSetting = ViewBindings.findChildViewById(rootView, id);
            if (vBorderNotchSetting == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always gets a non-null view.
            // Anything it throws passes out of this bind unchanged, and no outer binding is
            // created.
            ViewBorderNotchSettingBinding binding_vBorderNotchSetting = ViewBorderNotchSettingBinding.bind(vBorderNotchSetting);

            id = R.id.vBorderType;
            View vBorderType = ViewBindings.findChildViewById(rootView, id);
            if (vBorderType == null) {
                break missingId;
            }
            ViewBorderTypeBinding binding_vBorderType = ViewBorderTypeBinding.bind(vBorderType);

            id = R.id.vChooseImageFromGallery;
            ConstraintLayout vChooseImageFromGallery = ViewBindings.findChildViewById(rootView, id);
            if (vChooseImageFromGallery == null) {
                break missingId;
            }

            id = R.id.vPreset;
            ConstraintLayout vPreset = ViewBindings.findChildViewById(rootView, id);
            if (vPreset == null) {
                break missingId;
            }

            id = R.id.vSection1;
            ConstraintLayout vSection1 = ViewBindings.findChildViewById(rootView, id);
            if (vSection1 == null) {
                break missingId;
            }

            id = R.id.vSectionBackgroundImage;
            ConstraintLayout vSectionBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (vSectionBackgroundImage == null) {
                break missingId;
            }

            id = R.id.vSectionChooseColor;
            ConstraintLayout vSectionChooseColor = ViewBindings.findChildViewById(rootView, id);
            if (vSectionChooseColor == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast of rootView happens
            // here, after all lookups, so a wrong root type with every id present shows up as
            // ClassCastException rather than the missing-view message.
            return new FragmentAdgeLightingBinding((ConstraintLayout) rootView,
                    gvSwSetBackgroundImage, imgLock, imgPresetInfo, imgPro, llChooseFromGallery,
                    rbFourColors, rbThreeColors, rbTwoColors, rgChooseColor, rvColorCount,
                    rvImageType, rvImages, rvPreset, rvPresetCategory, svContent,
                    swDisplayOverOtherApp, swEnableWallpaper, swSetBackgroundImage, tvChooseColor,
                    tvChooseFromGallery, tvDisplayOverOtherApps, tvEnableWallPaper, tvPresets,
                    tvSelectYourOwnImage, tvSetBackgroundImage, vAds, binding_vBorderNotchSetting,
                    binding_vBorderType, vChooseImageFromGallery, vPreset, vSection1,
                    vSectionBackgroundImage, vSectionChooseColor);
        }
        // getResourceName returns the full resource name in package:type/entry form, so the
        // message names the view rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as NullPointerException, so that is the type a caller must catch; a
        // partly filled binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
