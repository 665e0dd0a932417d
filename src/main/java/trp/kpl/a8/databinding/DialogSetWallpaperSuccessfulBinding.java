/*
 * Binds the dialog_set_wallpaper_successful layout: a LinearLayout root with a single TextView,
 * tvOk. Either inflate overload inflates the layout and passes its root to bind. bind returns a
 * binding once tvOk is found beneath the root; otherwise it throws NullPointerException carrying
 * tvOk's resource name.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class DialogSetWallpaperSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  private DialogSetWallpaperSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWallpaperSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWallpaperSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; with attachToParent
    // true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_set_wallpaper_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWallpaperSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants only, not the root view itself.
    missingId: {
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogSetWallpaperSuccessfulBinding((LinearLayout) rootView, tvOk);
    }
    // id still holds R.id.tvOk here; getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
