/*
 * Holds typed references to the views of the new_building layout, whose root is a ScrollView. A
 * caller gets an instance from inflate, which inflates the layout and can add it to a parent, or
 * from bind, which takes a root that is already inflated. bind looks up each required child by id
 * in a fixed order and wraps the included header in its own binding. It then passes everything to
 * the private constructor, so every public field is set once and never null. If any child is
 * absent, bind throws rather than return a partly filled binding.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class NewBuildingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final HeaderDialogRoundCornerBinding include;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llBuilding;

  @NonNull
  public final LinearLayout llGP;

  @NonNull
  public final LinearLayout llPlotType;

  @NonNull
  public final LinearLayout llVillage;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvGP;

  @NonNull
  public final TextView tvPlotType;

  @NonNull
  public final TextView tvVillage;

  private NewBuildingBinding(@NonNull ScrollView rootView, @NonNull AppCompatTextView btnClose,
      @NonNull AppCompatTextView btnNext, @NonNull HeaderDialogRoundCornerBinding include,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llBuilding, @NonNull LinearLayout llGP,
      @NonNull LinearLayout llPlotType, @NonNull LinearLayout llVillage, @NonNull ScrollView main,
      @NonNull TextView tvBlock, @NonNull TextView tvBuilding, @NonNull TextView tvGP,
      @NonNull TextView tvPlotType, @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.include = include;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llBlock = llBlock;
    this.llBuilding = llBuilding;
    this.llGP = llGP;
    this.llPlotType = llPlotType;
    this.llVillage = llVillage;
    this.main = main;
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
  public static NewBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.new_building, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBuildingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      // id is set before each lookup, so a null result leaves id holding that view's id when the
      // break runs. A view found under the id with a different class fails the assignment's cast
      // instead of reaching the null check.
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs only after the include view was found, so the nested binding is never built from
      // null.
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

      id = R.id.llBlock;
      LinearLayout llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.llBuilding;
      LinearLayout llBuilding = ViewBindings.findChildViewById(rootView, id);
      if (llBuilding == null) {
        break missingId;
      }

      id = R.id.llGP;
      LinearLayout llGP = ViewBindings.findChildViewById(rootView, id);
      if (llGP == null) {
        break missingId;
      }

      id = R.id.llPlotType;
      LinearLayout llPlotType = ViewBindings.findChildViewById(rootView, id);
      if (llPlotType == null) {
        break missingId;
      }

      id = R.id.llVillage;
      LinearLayout llVillage = ViewBindings.findChildViewById(rootView, id);
      if (llVillage == null) {
        break missingId;
      }

      // The cast is unconditional. A layout whose root is not a ScrollView throws
      // ClassCastException here, not the missing-view error below.
      ScrollView main = (ScrollView) rootView;

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvBuilding;
      TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tvGP;
      TextView tvGP = ViewBindings.findChildViewById(rootView, id);
      if (tvGP == null) {
        break missingId;
      }

      id = R.id.tvPlotType;
      TextView tvPlotType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotType == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      return new NewBuildingBinding((ScrollView) rootView, btnClose, btnNext, binding_include, ll1,
          ll2, llBlock, llBuilding, llGP, llPlotType, llVillage, main, tvBlock, tvBuilding, tvGP,
          tvPlotType, tvVillage);
    }
    // This is reached only through a break, so id names the first absent view in lookup order.
    // Example: if only llBlock is missing, btnClose, btnNext, include, ll1 and ll2 pass first,
    // then llBlock fails. getResourceName gives a name of the form package:id/llBlock, and
    // tvVillage and the rest are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
