/*
 * Binds the fragment_splash layout: a ConstraintLayout root holding one LottieAnimationView,
 * splashAnim. inflate creates the tree and passes its root to bind. bind finds splashAnim by id
 * and throws a NullPointerException naming the id if it is missing. The binding does not start,
 * stop or configure the animation.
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

import com.airbnb.lottie.LottieAnimationView;

import trp.kpl.a8.R;

public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView splashAnim;

    private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView splashAnim) {
        this.rootView = rootView;
        this.splashAnim = splashAnim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.splashAnim;
            LottieAnimationView splashAnim = ViewBindings.findChildViewById(rootView, id);
            if (splashAnim == null) {
                break missingId;
            }

            // Reached only when splashAnim was found. The root cast to ConstraintLayout happens
            // here, after the lookup.
            return new FragmentSplashBinding((ConstraintLayout) rootView, splashAnim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
