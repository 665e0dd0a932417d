/*
 * Gives typed access to the imgChecked and imgColor views of the item_choose_color layout, rooted
 * in a ConstraintLayout. The inflate overloads build the layout and hand the root to bind. bind
 * must find imgChecked and then imgColor before the private constructor stores them in final
 * fields.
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

public final class ItemChooseColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final CusImageView imgColor;

  private ItemChooseColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgChecked,
      @NonNull CusImageView imgColor) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.imgColor = imgColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself; when
    // attachToParent is true, addView attaches it separately.
    View root = inflater.inflate(R.layout.item_choose_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgChecked;
      // Checked first, so when both views are absent the exception names imgChecked.
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.imgColor;
      CusImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      return new ItemChooseColorBinding((ConstraintLayout) rootView, imgChecked, imgColor);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, e.g. naming imgColor when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
