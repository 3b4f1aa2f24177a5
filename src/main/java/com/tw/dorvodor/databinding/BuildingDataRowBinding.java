/*
 * Wraps the building_data_row layout: a LinearLayout root holding an AppCompatTextView, a
 * MaterialDivider, a nested LinearLayout and seven TextViews. bind resolves all ten children by id
 * in the same order as the fields. It stops at the first absent one and throws a
 * NullPointerException with that view's resource name. Both inflate overloads end in bind, so
 * every binding handed out has all ten fields set.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.tw.dorvodor.R;

public final class BuildingDataRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddMember;

  /**
   * The name is used as it stands. bind looks it up with R.id.llDiviver, so the id in the layout
   * must use that exact spelling.
   */
  @NonNull
  public final MaterialDivider llDiviver;

  /**
   * A LinearLayout child of the row, held so code can reach it directly. This binding only stores
   * the reference and puts nothing inside it.
   */
  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final TextView tvBuildingCode;

  @NonNull
  public final TextView tvBuildingType;

  @NonNull
  public final TextView tvFamilyCount;

  @NonNull
  public final TextView tvFamilyMembers;

  @NonNull
  public final TextView tvHHCode;

  @NonNull
  public final TextView tvHohName;

  @NonNull
  public final TextView tvLocation;

  /**
   * Called only from bind, with ten views already known to be non-null.
   */
  private BuildingDataRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddMember, @NonNull MaterialDivider llDiviver,
      @NonNull LinearLayout llMembers, @NonNull TextView tvBuildingCode,
      @NonNull TextView tvBuildingType, @NonNull TextView tvFamilyCount,
      @NonNull TextView tvFamilyMembers, @NonNull TextView tvHHCode, @NonNull TextView tvHohName,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.llDiviver = llDiviver;
    this.llMembers = llMembers;
    this.tvBuildingCode = tvBuildingCode;
    this.tvBuildingType = tvBuildingType;
    this.tvFamilyCount = tvFamilyCount;
    this.tvFamilyMembers = tvFamilyMembers;
    this.tvHHCode = tvHHCode;
    this.tvHohName = tvHohName;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters written on the root in the layout are not applied, and
    // the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout parameters, and the add below
    // happens only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.building_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be used on a row view inflated elsewhere, provided its root is a LinearLayout that
   * holds all ten ids.
   */
  @NonNull
  public static BuildingDataRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddMember;
      AppCompatTextView btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.llDiviver;
      MaterialDivider llDiviver = ViewBindings.findChildViewById(rootView, id);
      if (llDiviver == null) {
        break missingId;
      }

      id = R.id.llMembers;
      LinearLayout llMembers = ViewBindings.findChildViewById(rootView, id);
      if (llMembers == null) {
        break missingId;
      }

      id = R.id.tvBuildingCode;
      TextView tvBuildingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingCode == null) {
        break missingId;
      }

      id = R.id.tvBuildingType;
      TextView tvBuildingType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingType == null) {
        break missingId;
      }

      id = R.id.tvFamilyCount;
      TextView tvFamilyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCount == null) {
        break missingId;
      }

      id = R.id.tvFamilyMembers;
      TextView tvFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMembers == null) {
        break missingId;
      }

      id = R.id.tvHHCode;
      TextView tvHHCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHHCode == null) {
        break missingId;
      }

      // Worked case: if the layout has every view except tvHohName, the first eight lookups pass
      // and id is set to R.id.tvHohName. That lookup returns null and the break skips the rest, so
      // tvLocation is never looked up and the message names id/tvHohName.
      id = R.id.tvHohName;
      TextView tvHohName = ViewBindings.findChildViewById(rootView, id);
      if (tvHohName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast needs the row's root to be a LinearLayout, the type getRoot returns.
      return new BuildingDataRowBinding((LinearLayout) rootView, btnAddMember, llDiviver, llMembers,
          tvBuildingCode, tvBuildingType, tvFamilyCount, tvFamilyMembers, tvHHCode, tvHohName,
          tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
