/*
 * Wraps the add_member_existing_building_dialog layout in one object with typed, non-null fields
 * for its twelve child views and its ConstraintLayout root. Both inflate overloads end in bind,
 * and bind looks up every view by id before it calls the private constructor. A binding is
 * therefore never built with a missing view: either all lookups succeed, or bind throws before any
 * object exists.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class AddMemberExistingBuildingDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type. bind sets it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatImageView btnRemove;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each argument has been checked for null, so every public field is
   * set once and never holds null.
   */
  private AddMemberExistingBuildingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAdd, @NonNull AppCompatTextView btnClose,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatImageView btnRemove,
      @NonNull AppCompatTextView btnSave, @NonNull ImageView ivClose, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull RelativeLayout llHeader, @NonNull ScrollView main,
      @NonNull RecyclerView rcList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnRemove = btnRemove;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llHeader = llHeader;
    this.main = main;
    this.rcList = rcList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_width and layout_height are not turned into container
   * parameters, and the view is not attached anywhere.
   */
  @NonNull
  public static AddMemberExistingBuildingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach false, so it can supply layout parameters for
   * the root while the add stays optional. When attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static AddMemberExistingBuildingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_member_existing_building_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twelve children are searched in a fixed order, and the search stops at the first absent
   * one. That order decides which id the exception names when several views are missing.
   */
  @NonNull
  public static AddMemberExistingBuildingDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the variable still holds the
      // id that failed. For example, if btnAdd is found but btnClose is not, id equals
      // R.id.btnClose when control leaves the block.
      id = R.id.btnAdd;
      AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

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

      id = R.id.btnRemove;
      AppCompatImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.main;
      ScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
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

      // Reached only when all twelve lookups returned views. The cast needs the layout's root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new AddMemberExistingBuildingDialogBinding((ConstraintLayout) rootView, btnAdd,
          btnClose, btnNext, btnRemove, btnSave, ivClose, ll1, ll2, llHeader, main, rcList,
          tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so in the
    // btnClose case the message ends with id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
