/*
 * Binds the views of the location_for_new_building_layout screen to typed fields: a ScrollView
 * holding text input layouts and their edit fields, two linear layouts, two action texts and an
 * included round-corner header. inflate builds the layout and passes its root to bind. bind looks
 * up each child in a fixed order, delegates the included header to
 * HeaderDialogRoundCornerBinding.bind, and throws naming the first missing id. The root is exposed
 * twice, through getRoot and as the main field, both the same ScrollView.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tw.dorvodor.R;

public final class LocationForNewBuildingLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final TextInputEditText etHoh;

  @NonNull
  public final TextInputEditText etRespodent;

  /**
   * Nested binding for the included header; its title is reached as include.title.
   */
  @NonNull
  public final HeaderDialogRoundCornerBinding include;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  /**
   * Same object as the value getRoot returns; bind assigns it from rootView instead of a lookup.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextInputLayout tilBlock;

  @NonNull
  public final TextInputLayout tilBuilding;

  @NonNull
  public final TextInputLayout tilGP;

  @NonNull
  public final TextInputLayout tilPlotType;

  @NonNull
  public final TextInputLayout tilVillage;

  @NonNull
  public final TextInputEditText tvBlock;

  @NonNull
  public final TextInputEditText tvBuilding;

  @NonNull
  public final TextInputEditText tvGP;

  @NonNull
  public final TextInputEditText tvPlotType;

  @NonNull
  public final TextInputEditText tvVillage;

  private LocationForNewBuildingLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnNext,
      @NonNull TextInputEditText etHoh, @NonNull TextInputEditText etRespodent,
      @NonNull HeaderDialogRoundCornerBinding include, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull ScrollView main, @NonNull TextInputLayout tilBlock,
      @NonNull TextInputLayout tilBuilding, @NonNull TextInputLayout tilGP,
      @NonNull TextInputLayout tilPlotType, @NonNull TextInputLayout tilVillage,
      @NonNull TextInputEditText tvBlock, @NonNull TextInputEditText tvBuilding,
      @NonNull TextInputEditText tvGP, @NonNull TextInputEditText tvPlotType,
      @NonNull TextInputEditText tvVillage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.etHoh = etHoh;
    this.etRespodent = etRespodent;
    this.include = include;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.main = main;
    this.tilBlock = tilBlock;
    this.tilBuilding = tilBuilding;
    this.tilGP = tilGP;
    this.tilPlotType = tilPlotType;
    this.tilVillage = tilVillage;
    this.tvBlock = tvBlock;
    this.tvBuilding = tvBuilding;
    this.tvGP = tvGP;
    this.tvPlotType = tvPlotType;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationForNewBuildingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationForNewBuildingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated ScrollView rather than parent; attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.location_for_new_building_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationForNewBuildingLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view's ID.
    int id;
    // Each step sets id before its lookup, so after a break id names the first absent view in this
    // order. The message then shows that view's full resource name, for example one ending in
    // id/tvGP if every view before tvGP was found.
    missingId: {
      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etHoh;
      TextInputEditText etHoh = ViewBindings.findChildViewById(rootView, id);
      if (etHoh == null) {
        break missingId;
      }

      id = R.id.etRespodent;
      TextInputEditText etRespodent = ViewBindings.findChildViewById(rootView, id);
      if (etRespodent == null) {
        break missingId;
      }

      id = R.id.include;
      // Only the include's root is looked up here, typed as View, since its own children are bound
      // by the nested call below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind casts include to RelativeLayout and looks for its title. If title is
      // missing, that call throws its own exception naming title, not include, and this method's
      // missingId path is skipped.
      HeaderDialogRoundCornerBinding binding_include = HeaderDialogRoundCornerBinding.bind(include);

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // No lookup is needed for main, so it can never cause a break and id still holds R.id.ll2
      // here.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tilBlock;
      TextInputLayout tilBlock = ViewBindings.findChildViewById(rootView, id);
      if (tilBlock == null) {
        break missingId;
      }

      id = R.id.tilBuilding;
      TextInputLayout tilBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tilBuilding == null) {
        break missingId;
      }

      id = R.id.tilGP;
      TextInputLayout tilGP = ViewBindings.findChildViewById(rootView, id);
      if (tilGP == null) {
        break missingId;
      }

      id = R.id.tilPlotType;
      TextInputLayout tilPlotType = ViewBindings.findChildViewById(rootView, id);
      if (tilPlotType == null) {
        break missingId;
      }

      id = R.id.tilVillage;
      TextInputLayout tilVillage = ViewBindings.findChildViewById(rootView, id);
      if (tilVillage == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextInputEditText tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvBuilding;
      TextInputEditText tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tvGP;
      TextInputEditText tvGP = ViewBindings.findChildViewById(rootView, id);
      if (tvGP == null) {
        break missingId;
      }

      id = R.id.tvPlotType;
      TextInputEditText tvPlotType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotType == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextInputEditText tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView must be a ScrollView, which the cast to
      // main above already required, so a wrong root type fails there first.
      return new LocationForNewBuildingLayoutBinding((ScrollView) rootView, btnClose, btnNext,
          etHoh, etRespodent, binding_include, ll1, ll2, main, tilBlock, tilBuilding, tilGP,
          tilPlotType, tilVillage, tvBlock, tvBuilding, tvGP, tvPlotType, tvVillage);
    }
    // Builds the message from the id left by the break; getResourceName gives the package, type
    // and entry name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
