/*
 * Binds the activity_subscription layout to typed fields: seventeen ImageViews, six LinearLayouts
 * and seven TextViews under a ConstraintLayout root. inflate builds the view tree without
 * attaching it and passes the root to bind, which finds all thirty views by ID in a fixed order
 * and constructs the binding only when every one is present. The fields are final, so each binding
 * is tied to one inflated tree; inflating again yields a new binding.
 */
package trp.kpl.a8.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import trp.kpl.a8.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and returned by getRoot; kept private so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * imgFeature1 to imgFeature5, imgFeatureBasic1 to imgFeatureBasic5 and imgFeaturePremium1 to
   * imgFeaturePremium5 form three sets of five image views; bind checks them set by set, so a
   * missing view in the first set is reported before any in the later sets.
   */
  @NonNull
  public final ImageView imgFeature1;

  @NonNull
  public final ImageView imgFeature2;

  @NonNull
  public final ImageView imgFeature3;

  @NonNull
  public final ImageView imgFeature4;

  @NonNull
  public final ImageView imgFeature5;

  @NonNull
  public final ImageView imgFeatureBasic1;

  @NonNull
  public final ImageView imgFeatureBasic2;

  @NonNull
  public final ImageView imgFeatureBasic3;

  @NonNull
  public final ImageView imgFeatureBasic4;

  @NonNull
  public final ImageView imgFeatureBasic5;

  @NonNull
  public final ImageView imgFeaturePremium1;

  @NonNull
  public final ImageView imgFeaturePremium2;

  @NonNull
  public final ImageView imgFeaturePremium3;

  @NonNull
  public final ImageView imgFeaturePremium4;

  @NonNull
  public final ImageView imgFeaturePremium5;

  @NonNull
  public final ImageView imgMedal;

  /**
   * The six LinearLayout fields are checked in bind after every ImageView and before any TextView;
   * findChildViewById's result is cast to LinearLayout on assignment, so a view of another type
   * under one of these IDs fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llGroupAdvancedSettings;

  @NonNull
  public final LinearLayout llGroupColorEdgeLighting;

  @NonNull
  public final LinearLayout llGroupCustomizeBorder;

  @NonNull
  public final LinearLayout llGroupRemoveAds;

  @NonNull
  public final LinearLayout llGroupTitle;

  @NonNull
  public final LinearLayout llGroupVipSupport;

  /**
   * The seven TextView fields are checked last; tvUnlockAllFeature is the final lookup, so its
   * absence is found only after all twenty-nine others succeed.
   */
  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvPhaseBottom;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvStartFreeTrial;

  @NonNull
  public final TextView tvStartLikeAPro;

  @NonNull
  public final TextView tvSubscriptionDescription;

  @NonNull
  public final TextView tvUnlockAllFeature;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view;
   * parameter order matches the argument order at bind's return, and adding a view means changing
   * the field, this list and that call together.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgFeature1, @NonNull ImageView imgFeature2,
      @NonNull ImageView imgFeature3, @NonNull ImageView imgFeature4, @NonNull ImageView imgFeature5,
      @NonNull ImageView imgFeatureBasic1, @NonNull ImageView imgFeatureBasic2,
      @NonNull ImageView imgFeatureBasic3, @NonNull ImageView imgFeatureBasic4,
      @NonNull ImageView imgFeatureBasic5, @NonNull ImageView imgFeaturePremium1,
      @NonNull ImageView imgFeaturePremium2, @NonNull ImageView imgFeaturePremium3,
      @NonNull ImageView imgFeaturePremium4, @NonNull ImageView imgFeaturePremium5,
      @NonNull ImageView imgMedal, @NonNull LinearLayout llGroupAdvancedSettings,
      @NonNull LinearLayout llGroupColorEdgeLighting, @NonNull LinearLayout llGroupCustomizeBorder,
      @NonNull LinearLayout llGroupRemoveAds, @NonNull LinearLayout llGroupTitle,
      @NonNull LinearLayout llGroupVipSupport, @NonNull TextView tvBasic,
      @NonNull TextView tvPhaseBottom, @NonNull TextView tvPremium,
      @NonNull TextView tvStartFreeTrial, @NonNull TextView tvStartLikeAPro,
      @NonNull TextView tvSubscriptionDescription, @NonNull TextView tvUnlockAllFeature) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgFeature1 = imgFeature1;
    this.imgFeature2 = imgFeature2;
    this.imgFeature3 = imgFeature3;
    this.imgFeature4 = imgFeature4;
    this.imgFeature5 = imgFeature5;
    this.imgFeatureBasic1 = imgFeatureBasic1;
    this.imgFeatureBasic2 = imgFeatureBasic2;
    this.imgFeatureBasic3 = imgFeatureBasic3;
    this.imgFeatureBasic4 = imgFeatureBasic4;
    this.imgFeatureBasic5 = imgFeatureBasic5;
    this.imgFeaturePremium1 = imgFeaturePremium1;
    this.imgFeaturePremium2 = imgFeaturePremium2;
    this.imgFeaturePremium3 = imgFeaturePremium3;
    this.imgFeaturePremium4 = imgFeaturePremium4;
    this.imgFeaturePremium5 = imgFeaturePremium5;
    this.imgMedal = imgMedal;
    this.llGroupAdvancedSettings = llGroupAdvancedSettings;
    this.llGroupColorEdgeLighting = llGroupColorEdgeLighting;
    this.llGroupCustomizeBorder = llGroupCustomizeBorder;
    this.llGroupRemoveAds = llGroupRemoveAds;
    this.llGroupTitle = llGroupTitle;
    this.llGroupVipSupport = llGroupVipSupport;
    this.tvBasic = tvBasic;
    this.tvPhaseBottom = tvPhaseBottom;
    this.tvPremium = tvPremium;
    this.tvStartFreeTrial = tvStartFreeTrial;
    this.tvStartLikeAPro = tvStartLikeAPro;
    this.tvSubscriptionDescription = tvSubscriptionDescription;
    this.tvUnlockAllFeature = tvUnlockAllFeature;
  }

  /**
   * Returns the same root view bind received, typed as ConstraintLayout through the narrowed
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater has no parent to
   * build layout parameters from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters while attaching is forced off, so inflate
    // returns the layout root rather than the parent; attaching is done next by addView, which
    // throws on a null parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // id carries the ID of the view being looked up; after a break it still holds the ID of the
    // first missing view, which the code after the block turns into a message.
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the throw below only when some view is absent.
    missingId: {
      id = R.id.imgClose;
      // findChildViewById searches the children of rootView and their subtrees for the ID and
      // returns null when none matches; the cast to ImageView happens through its generic return
      // type.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFeature1;
      ImageView imgFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature1 == null) {
        break missingId;
      }

      id = R.id.imgFeature2;
      ImageView imgFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature2 == null) {
        break missingId;
      }

      id = R.id.imgFeature3;
      ImageView imgFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature3 == null) {
        break missingId;
      }

      id = R.id.imgFeature4;
      ImageView imgFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature4 == null) {
        break missingId;
      }

      id = R.id.imgFeature5;
      ImageView imgFeature5 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature5 == null) {
        break missingId;
      }

      id = R.id.imgFeatureBasic1;
      ImageView imgFeatureBasic1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureBasic1 == null) {
        break missingId;
      }

      id = R.id.imgFeatureBasic2;
      ImageView imgFeatureBasic2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureBasic2 == null) {
        break missingId;
      }

      id = R.id.imgFeatureBasic3;
      ImageView imgFeatureBasic3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureBasic3 == null) {
        break missingId;
      }

      id = R.id.imgFeatureBasic4;
      ImageView imgFeatureBasic4 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureBasic4 == null) {
        break missingId;
      }

      id = R.id.imgFeatureBasic5;
      ImageView imgFeatureBasic5 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureBasic5 == null) {
        break missingId;
      }

      // The Premium set is searched after all five Basic images have been found.
      id = R.id.imgFeaturePremium1;
      ImageView imgFeaturePremium1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturePremium1 == null) {
        break missingId;
      }

      id = R.id.imgFeaturePremium2;
      ImageView imgFeaturePremium2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturePremium2 == null) {
        break missingId;
      }

      id = R.id.imgFeaturePremium3;
      ImageView imgFeaturePremium3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturePremium3 == null) {
        break missingId;
      }

      id = R.id.imgFeaturePremium4;
      ImageView imgFeaturePremium4 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturePremium4 == null) {
        break missingId;
      }

      id = R.id.imgFeaturePremium5;
      ImageView imgFeaturePremium5 = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturePremium5 == null) {
        break missingId;
      }

      // imgMedal is the last ImageView checked, the seventeenth of thirty lookups.
      id = R.id.imgMedal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, which here also groups them by type; the
      // first absent ID stops the scan and the remaining views are not searched.
      id = R.id.llGroupAdvancedSettings;
      LinearLayout llGroupAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (llGroupAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.llGroupColorEdgeLighting;
      LinearLayout llGroupColorEdgeLighting = ViewBindings.findChildViewById(rootView, id);
      if (llGroupColorEdgeLighting == null) {
        break missingId;
      }

      id = R.id.llGroupCustomizeBorder;
      LinearLayout llGroupCustomizeBorder = ViewBindings.findChildViewById(rootView, id);
      if (llGroupCustomizeBorder == null) {
        break missingId;
      }

      id = R.id.llGroupRemoveAds;
      LinearLayout llGroupRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (llGroupRemoveAds == null) {
        break missingId;
      }

      id = R.id.llGroupTitle;
      LinearLayout llGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGroupTitle == null) {
        break missingId;
      }

      id = R.id.llGroupVipSupport;
      LinearLayout llGroupVipSupport = ViewBindings.findChildViewById(rootView, id);
      if (llGroupVipSupport == null) {
        break missingId;
      }

      // TextView lookups start here; a missing tvBasic is reported even if later TextViews are
      // also missing, since only the first failure is kept in id.
      id = R.id.tvBasic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tvPhaseBottom;
      TextView tvPhaseBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseBottom == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvStartFreeTrial;
      TextView tvStartFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFreeTrial == null) {
        break missingId;
      }

      id = R.id.tvStartLikeAPro;
      TextView tvStartLikeAPro = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLikeAPro == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDescription;
      TextView tvSubscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.tvUnlockAllFeature;
      TextView tvUnlockAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAllFeature == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, imgClose, imgFeature1,
          imgFeature2, imgFeature3, imgFeature4, imgFeature5, imgFeatureBasic1, imgFeatureBasic2,
          imgFeatureBasic3, imgFeatureBasic4, imgFeatureBasic5, imgFeaturePremium1,
          imgFeaturePremium2, imgFeaturePremium3, imgFeaturePremium4, imgFeaturePremium5, imgMedal,
          llGroupAdvancedSettings, llGroupColorEdgeLighting, llGroupCustomizeBorder,
          llGroupRemoveAds, llGroupTitle, llGroupVipSupport, tvBasic, tvPhaseBottom, tvPremium,
          tvStartFreeTrial, tvStartLikeAPro, tvSubscriptionDescription, tvUnlockAllFeature);
    }
    // getResourceName turns the saved ID into its full name in package:type/entry form, so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException; no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
