/*
 * Binds the dialog_load_interstital layout: a LinearLayout root containing a ProgressBar,
 * progressLine, and a Lottie animation view, splashAnim. Either inflate overload inflates the
 * layout and calls bind. bind finds both views under the root and returns a binding only when both
 * are present, so callers can use the fields without null checks.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import trp.kpl.a8.R;

public final class DialogLoadInterstitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLine;

  @NonNull
  public final LottieAnimationView splashAnim;

  private DialogLoadInterstitalBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLine, @NonNull LottieAnimationView splashAnim) {
    this.rootView = rootView;
    this.progressLine = progressLine;
    this.splashAnim = splashAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadInterstitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadInterstitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_load_interstital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadInterstitalBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id keeps the current one. If progressLine exists but
    // splashAnim does not, the exception names splashAnim.
    missingId: {
      id = R.id.progressLine;
      ProgressBar progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.splashAnim;
      LottieAnimationView splashAnim = ViewBindings.findChildViewById(rootView, id);
      if (splashAnim == null) {
        break missingId;
      }

      // Both views were found; the root is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new DialogLoadInterstitalBinding((LinearLayout) rootView, progressLine, splashAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
