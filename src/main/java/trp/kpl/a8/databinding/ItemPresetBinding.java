/*
 * Gives typed access to imgChecked, imgPreset and viewBorder in the item_preset layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout and call bind, which resolves
 * the three ids in that order and stops at the first one absent. The exception then names that id,
 * and only a complete set reaches the private constructor.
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

public final class ItemPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final CusImageView imgPreset;

  /**
   * Declared as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewBorder;

  private ItemPresetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgChecked,
      @NonNull CusImageView imgPreset, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.imgPreset = imgPreset;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the item's own root, which bind needs. Attaching
    // happens via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.imgPreset;
      CusImageView imgPreset = ViewBindings.findChildViewById(rootView, id);
      if (imgPreset == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      return new ItemPresetBinding((ConstraintLayout) rootView, imgChecked, imgPreset, viewBorder);
    }
    // Example: with imgChecked and imgPreset found and viewBorder absent, id is left at viewBorder
    // and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
