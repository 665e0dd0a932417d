/*
 * Binds the service_app_wallpaper layout, whose root is an EdgeLightView that is also exposed as
 * vEdgeLight. bind casts the supplied root once per field and keeps the same instance in both.
 * There is no child search and no missing-id message.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import trp.kpl.a8.R;
import trp.kpl.a8.app.edge_lighting.view.EdgeLightView;

public final class ServiceAppWallpaperBinding implements ViewBinding {
  @NonNull
  private final EdgeLightView rootView;

  @NonNull
  public final EdgeLightView vEdgeLight;

  private ServiceAppWallpaperBinding(@NonNull EdgeLightView rootView,
      @NonNull EdgeLightView vEdgeLight) {
    this.rootView = rootView;
    this.vEdgeLight = vEdgeLight;
  }

  @Override
  @NonNull
  public EdgeLightView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceAppWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceAppWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the EdgeLightView itself, so bind can use it directly.
    View root = inflater.inflate(R.layout.service_app_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceAppWallpaperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; null was rejected just above.
    EdgeLightView vEdgeLight = (EdgeLightView) rootView;

    return new ServiceAppWallpaperBinding((EdgeLightView) rootView, vEdgeLight);
  }
}
