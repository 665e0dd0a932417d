/*
 * Binds the dialog_percent_loading layout: a LinearLayout root with a ProgressBar,
 * circularProgressbar, and a TextView, percent, as public fields. Both inflate overloads inflate
 * the layout and delegate to bind, which looks up the two views in order. It returns a complete
 * binding or throws NullPointerException naming the first view it could not find.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class DialogPercentLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final TextView percent;

  private DialogPercentLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar circularProgressbar, @NonNull TextView percent) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.percent = percent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPercentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPercentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; a non-null parent only lends layout
    // params until the addView below, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.dialog_percent_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPercentLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. With circularProgressbar found and percent absent, the
    // break leaves id at R.id.percent, and the message names percent.
    missingId: {
      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DialogPercentLoadingBinding((LinearLayout) rootView, circularProgressbar, percent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
