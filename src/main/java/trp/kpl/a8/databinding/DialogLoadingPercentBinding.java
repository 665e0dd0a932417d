/*
 * Binds the dialog_loading_percent layout: a LinearLayout root containing a single
 * PercentRingView, vPercent. The inflate overloads inflate the layout and pass its root to bind.
 * bind returns a binding only if vPercent is found below the root and throws NullPointerException
 * with its resource name otherwise.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;
import trp.kpl.a8.custom.PercentRingView;

public final class DialogLoadingPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PercentRingView vPercent;

  private DialogLoadingPercentBinding(@NonNull LinearLayout rootView,
      @NonNull PercentRingView vPercent) {
    this.rootView = rootView;
    this.vPercent = vPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; with attachToParent true the root is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_loading_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingPercentBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById looks only beneath rootView, so an id placed on the root itself would
    // count as missing.
    missingId: {
      id = R.id.vPercent;
      PercentRingView vPercent = ViewBindings.findChildViewById(rootView, id);
      if (vPercent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogLoadingPercentBinding((LinearLayout) rootView, vPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
