/*
 * Gives typed access to the rvBackgroundImage list in the item_edge_list_wallpaper_images layout,
 * whose root is a ConstraintLayout. The inflate overloads inflate that layout and call bind, which
 * performs the one id lookup. bind either returns a binding holding the root and the list, or
 * throws with the list's resource name.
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

public final class ItemEdgeListWallpaperImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBackgroundImage;

  private ItemEdgeListWallpaperImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBackgroundImage) {
    this.rootView = rootView;
    this.rvBackgroundImage = rvBackgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored at construction, the same object that was passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static ItemEdgeListWallpaperImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdgeListWallpaperImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent relies on attachToRoot being false.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_edge_list_wallpaper_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdgeListWallpaperImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvBackgroundImage;
      // A RecyclerView subclass also satisfies this lookup; a view of an unrelated type fails with
      // ClassCastException.
      RecyclerView rvBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundImage == null) {
        break missingId;
      }

      return new ItemEdgeListWallpaperImagesBinding((ConstraintLayout) rootView, rvBackgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
