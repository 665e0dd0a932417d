/*
 * Gives typed access to the views of the item_border_type layout. Both inflate overloads inflate
 * that layout and pass its root to bind. bind looks up each required child by id in a fixed order.
 * It either builds the immutable binding or throws, naming the first id it could not find.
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

import trp.kpl.a8.R;
import trp.kpl.a8.custom.CusImageView;

public final class ItemBorderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView imgBorderType;

  @NonNull
  public final ConstraintLayout vContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemBorderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView imgBorderType, @NonNull ConstraintLayout vContainer) {
    this.rootView = rootView;
    this.imgBorderType = imgBorderType;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBorderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBorderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root; parent still
    // supplies layout params. The addView below attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_border_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorderTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBorderType;
      CusImageView imgBorderType = ViewBindings.findChildViewById(rootView, id);
      if (imgBorderType == null) {
        break missingId;
      }

      id = R.id.vContainer;
      ConstraintLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      return new ItemBorderTypeBinding((ConstraintLayout) rootView, imgBorderType, vContainer);
    }
    // id still holds the last id tried: if imgBorderType is found but vContainer is not, the
    // message names vContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
