/*
 * Gives typed access to imgBackgroundImage and imgChecked in the item_edge_wallpaper_image layout,
 * rooted in a ConstraintLayout. Inflation goes through bind, which looks up the two ids in that
 * order and leaves its labelled block at the first one not found. Otherwise bind returns a binding
 * whose final fields point at the found views.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;
import trp.kpl.a8.custom.CusImageView;

public final class ItemEdgeWallpaperImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView imgBackgroundImage;

  @NonNull
  public final ImageView imgChecked;

  /**
   * Only bind calls this, after both lookups return non-null.
   */
  private ItemEdgeWallpaperImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView imgBackgroundImage, @NonNull ImageView imgChecked) {
    this.rootView = rootView;
    this.imgBackgroundImage = imgBackgroundImage;
    this.imgChecked = imgChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdgeWallpaperImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdgeWallpaperImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, comes back; addView attaches it afterwards
    // when requested.
    View root = inflater.inflate(R.layout.item_edge_wallpaper_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdgeWallpaperImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBackgroundImage;
      CusImageView imgBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundImage == null) {
        break missingId;
      }

      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      return new ItemEdgeWallpaperImageBinding((ConstraintLayout) rootView, imgBackgroundImage,
          imgChecked);
    }
    // If imgBackgroundImage is absent the second lookup never runs, so the message names
    // imgBackgroundImage even when imgChecked is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
