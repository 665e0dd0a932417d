/*
 * Binds the fragment_home layout, whose root is a FrameLayout rather than a ConstraintLayout. The
 * other fields are a custom CusImageView, a TabLayout, a ConstraintLayout container, an
 * EdgeLightView and a ViewPager2. inflate builds the tree and passes its root to bind. bind finds
 * each view by id in a fixed order, throws a NullPointerException naming the first missing one,
 * and otherwise constructs the binding. The binding does not link tabLayout to vpTab and sets no
 * adapter on the pager, so any pairing of the two is left to the code that uses these fields.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import trp.kpl.a8.R;
import trp.kpl.a8.app.edge_lighting.view.EdgeLightView;
import trp.kpl.a8.custom.CusImageView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Typed FrameLayout, so getRoot returns a FrameLayout and bind casts its argument to that
     * type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CusImageView imgDefaultWallpaper;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout vContainer;

    /**
     * Declared with the app's own EdgeLightView type; the lookup result is assigned straight to
     * it, so a view of another class under this id fails with ClassCastException.
     */
    @NonNull
    public final EdgeLightView vEdgeLight;

    @NonNull
    public final ViewPager2 vpTab;

    private FragmentHomeBinding(@NonNull FrameLayout rootView,
            @NonNull CusImageView imgDefaultWallpaper, @NonNull TabLayout tabLayout,
            @NonNull ConstraintLayout vContainer, @NonNull EdgeLightView vEdgeLight,
            @NonNull ViewPager2 vpTab) {
        this.rootView = rootView;
        this.imgDefaultWallpaper = imgDefaultWallpaper;
        this.tabLayout = tabLayout;
        this.vContainer = vContainer;
        this.vEdgeLight = vEdgeLight;
        this.vpTab = vpTab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's FrameLayout root comes back. A null parent with
        // attachToParent true fails at parent.addView just below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break leaves id set to the view that was missing. For example, a layout lacking
        // vpTab reaches the error code with id equal to R.id.vpTab, after the first four lookups
        // have succeeded.
        missingId: {
            id = R.id.imgDefaultWallpaper;
            CusImageView imgDefaultWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (imgDefaultWallpaper == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vContainer;
            ConstraintLayout vContainer = ViewBindings.findChildViewById(rootView, id);
            if (vContainer == null) {
                break missingId;
            }

            id = R.id.vEdgeLight;
            EdgeLightView vEdgeLight = ViewBindings.findChildViewById(rootView, id);
            if (vEdgeLight == null) {
                break missingId;
            }

            id = R.id.vpTab;
            ViewPager2 vpTab = ViewBindings.findChildViewById(rootView, id);
            if (vpTab == null) {
                break missingId;
            }

            // Reached only when all five views were found, so every field passed in is non-null.
            return new FragmentHomeBinding((FrameLayout) rootView, imgDefaultWallpaper, tabLayout,
                    vContainer, vEdgeLight, vpTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
