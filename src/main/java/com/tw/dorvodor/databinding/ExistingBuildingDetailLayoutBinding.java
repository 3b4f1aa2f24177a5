/*
 * Binds the existing_building_detail_layout views, rooted in a LinearLayout, to typed fields.
 * These are two AppCompatTextView buttons, the ImageView ivClose, a RelativeLayout llHeader, the
 * RecyclerView rcList, tvTitle and two inner LinearLayouts. inflate produces the tree and passes
 * its root to bind, which finds all eight children or throws naming the first absent id. The
 * resulting holder is immutable.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class ExistingBuildingDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddFamily;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout llHeader;

  /**
   * bind only locates this list and sets nothing on it. Its adapter and layout manager are left
   * for callers to supply before any items can appear.
   */
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all eight views already found and checked for
   * null.
   */
  private ExistingBuildingDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddFamily, @NonNull AppCompatTextView btnClose,
      @NonNull ImageView ivClose, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull RelativeLayout llHeader, @NonNull RecyclerView rcList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddFamily = btnAddFamily;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llHeader = llHeader;
    this.rcList = rcList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingBuildingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistingBuildingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the inflated LinearLayout. A non-null parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.existing_building_detail_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingBuildingDetailLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // ll1 and ll2 are checked after btnAddFamily, btnClose and ivClose. For example, if rcList is
    // missing, the six earlier lookups succeed and the error names R.id.rcList.
    missingId: {
      id = R.id.btnAddFamily;
      AppCompatTextView btnAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFamily == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Otherwise ClassCastException is thrown
      // even though all eight lookups succeeded.
      return new ExistingBuildingDetailLayoutBinding((LinearLayout) rootView, btnAddFamily,
          btnClose, ivClose, ll1, ll2, llHeader, rcList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
