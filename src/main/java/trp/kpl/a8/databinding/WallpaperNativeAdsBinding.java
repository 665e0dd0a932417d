/*
 * Wraps a native ad layout whose root is itself a UnifiedNativeAdView, exposing the icon, body,
 * call to action, headline and media views found inside it. bind looks these up by id in that
 * order. It then stores the root twice, once as the private root and once as the public adView
 * field, so both always refer to the same object.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import trp.kpl.a8.R;

public final class WallpaperNativeAdsBinding implements ViewBinding {
    @NonNull
    private final UnifiedNativeAdView rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adCallToAction;

    @NonNull
    public final TextView adHeadline;

    /**
     * MediaView from the ads formats package; the assignment in bind throws ClassCastException if
     * the view under ad_media is of another type.
     */
    @NonNull
    public final MediaView adMedia;

    /**
     * Not filled by a child lookup: bind casts the root into it, so adView and getRoot return the
     * same instance for every binding.
     */
    @NonNull
    public final UnifiedNativeAdView adView;

    private WallpaperNativeAdsBinding(@NonNull UnifiedNativeAdView rootView,
            @NonNull ImageView adAppIcon, @NonNull TextView adBody,
            @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
            @NonNull MediaView adMedia, @NonNull UnifiedNativeAdView adView) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adView = adView;
    }

    @Override
    @NonNull
    public UnifiedNativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallpaperNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching; a true attachToParent with a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.wallpaper_native_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperNativeAdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids use underscores while the fields use camel case; ad_app_icon maps to
            // adAppIcon, and the others follow the same rule.
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            // Casts rootView itself, after all five children were found; a root of any other type
            // throws ClassCastException here.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) rootView;

            // This second cast is of the same object, so it cannot fail once the line above has
            // passed.
            return new WallpaperNativeAdsBinding((UnifiedNativeAdView) rootView, adAppIcon, adBody,
                    adCallToAction, adHeadline, adMedia, adView);
        }
        // Reached only through a break, with id naming the first of the five ad views that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
