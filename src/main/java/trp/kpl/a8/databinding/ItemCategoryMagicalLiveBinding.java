/*
 * Gives typed access to the list and label of the item_category_magical_live layout, whose root is
 * a LinearLayout. inflate creates the layout and defers to bind, which resolves
 * rvHorizontalCategory and then txtCategory by id. The first one absent stops the lookup and
 * becomes the id in the thrown message.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class ItemCategoryMagicalLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHorizontalCategory;

  @NonNull
  public final TextView txtCategory;

  private ItemCategoryMagicalLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHorizontalCategory, @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.rvHorizontalCategory = rvHorizontalCategory;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMagicalLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to build layout params from and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMagicalLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_magical_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMagicalLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvHorizontalCategory;
      // findChildViewById searches the root's descendants by id. A view with the id but of another
      // type fails with ClassCastException on this assignment instead of giving null.
      RecyclerView rvHorizontalCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalCategory == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here even
      // when both children exist.
      return new ItemCategoryMagicalLiveBinding((LinearLayout) rootView, rvHorizontalCategory,
          txtCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
