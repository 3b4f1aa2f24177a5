/*
 * Holds typed references to the views of the new_member_view2 layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind finds 24 child views by id, one after another, and
 * stops at the first that is absent with a NullPointerException naming it. When all are found,
 * they go to the private constructor in one fixed argument order, so the public fields are final,
 * set once, and never null afterwards.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.tw.dorvodor.R;

public final class NewMemberView2Binding implements ViewBinding {
  /**
   * This is the root, exposed only through getRoot. Unlike the other bindings here, this class has
   * no public field aliasing the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final AppCompatImageView btnRemove;

  /**
   * chipGender and chipOccupation are ChipGroups from the Material library, so their chip children
   * come from the layout, not from this class.
   */
  @NonNull
  public final ChipGroup chipGender;

  @NonNull
  public final ChipGroup chipOccupation;

  @NonNull
  public final EditText etFatherName;

  /**
   * etField1 through etField6 are six separate EditTexts, each with its own id and its own check
   * in bind. A missing one is reported by its own name.
   */
  @NonNull
  public final EditText etField1;

  @NonNull
  public final EditText etField2;

  @NonNull
  public final EditText etField3;

  @NonNull
  public final EditText etField4;

  @NonNull
  public final EditText etField5;

  @NonNull
  public final EditText etField6;

  @NonNull
  public final EditText etName;

  /**
   * llActions is a ConstraintLayout, while the other ll-prefixed fields are LinearLayouts. A
   * layout edit that changes its tag must keep this class in step, or bind fails the cast.
   */
  @NonNull
  public final ConstraintLayout llActions;

  @NonNull
  public final LinearLayout llDOB;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llGenderChipGroup;

  @NonNull
  public final LinearLayout llMoreInfo;

  @NonNull
  public final LinearLayout llOccupation;

  @NonNull
  public final LinearLayout llRelationship;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvRelationship;

  /**
   * The parameter order must match the single call in bind exactly. Several neighbours share a
   * type, such as the six EditTexts, so swapped arguments would still compile and quietly cross
   * the fields.
   */
  private NewMemberView2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnAdd, @NonNull AppCompatImageView btnRemove,
      @NonNull ChipGroup chipGender, @NonNull ChipGroup chipOccupation,
      @NonNull EditText etFatherName, @NonNull EditText etField1, @NonNull EditText etField2,
      @NonNull EditText etField3, @NonNull EditText etField4, @NonNull EditText etField5,
      @NonNull EditText etField6, @NonNull EditText etName, @NonNull ConstraintLayout llActions,
      @NonNull LinearLayout llDOB, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llGenderChipGroup, @NonNull LinearLayout llMoreInfo,
      @NonNull LinearLayout llOccupation, @NonNull LinearLayout llRelationship,
      @NonNull TextView tvDOB, @NonNull TextView tvGender, @NonNull TextView tvMemberNo,
      @NonNull TextView tvOccupation, @NonNull TextView tvRelationship) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.chipGender = chipGender;
    this.chipOccupation = chipOccupation;
    this.etFatherName = etFatherName;
    this.etField1 = etField1;
    this.etField2 = etField2;
    this.etField3 = etField3;
    this.etField4 = etField4;
    this.etField5 = etField5;
    this.etField6 = etField6;
    this.etName = etName;
    this.llActions = llActions;
    this.llDOB = llDOB;
    this.llGender = llGender;
    this.llGenderChipGroup = llGenderChipGroup;
    this.llMoreInfo = llMoreInfo;
    this.llOccupation = llOccupation;
    this.llRelationship = llRelationship;
    this.tvDOB = tvDOB;
    this.tvGender = tvGender;
    this.tvMemberNo = tvMemberNo;
    this.tvOccupation = tvOccupation;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMemberView2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params. The
    // caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMemberView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to work out layout params for the root. Attaching is always false
    // here, and the manual addView below handles the attach case.
    View root = inflater.inflate(R.layout.new_member_view2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMemberView2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // Each lookup first stores its id so a break leaves id naming the failed view.
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The typed assignment throws ClassCastException if the view found has another class.
      AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AppCompatImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.chipGender;
      ChipGroup chipGender = ViewBindings.findChildViewById(rootView, id);
      if (chipGender == null) {
        break missingId;
      }

      id = R.id.chipOccupation;
      ChipGroup chipOccupation = ViewBindings.findChildViewById(rootView, id);
      if (chipOccupation == null) {
        break missingId;
      }

      id = R.id.etFatherName;
      EditText etFatherName = ViewBindings.findChildViewById(rootView, id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.etField1;
      EditText etField1 = ViewBindings.findChildViewById(rootView, id);
      if (etField1 == null) {
        break missingId;
      }

      id = R.id.etField2;
      EditText etField2 = ViewBindings.findChildViewById(rootView, id);
      if (etField2 == null) {
        break missingId;
      }

      id = R.id.etField3;
      EditText etField3 = ViewBindings.findChildViewById(rootView, id);
      if (etField3 == null) {
        break missingId;
      }

      id = R.id.etField4;
      EditText etField4 = ViewBindings.findChildViewById(rootView, id);
      if (etField4 == null) {
        break missingId;
      }

      id = R.id.etField5;
      EditText etField5 = ViewBindings.findChildViewById(rootView, id);
      if (etField5 == null) {
        break missingId;
      }

      id = R.id.etField6;
      EditText etField6 = ViewBindings.findChildViewById(rootView, id);
      if (etField6 == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llActions;
      // This lookup is typed as ConstraintLayout. If the layout used a LinearLayout under this id,
      // the assignment would throw ClassCastException rather than take the missing-view path.
      ConstraintLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llDOB;
      LinearLayout llDOB = ViewBindings.findChildViewById(rootView, id);
      if (llDOB == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llGenderChipGroup;
      LinearLayout llGenderChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGenderChipGroup == null) {
        break missingId;
      }

      id = R.id.llMoreInfo;
      LinearLayout llMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfo == null) {
        break missingId;
      }

      id = R.id.llOccupation;
      LinearLayout llOccupation = ViewBindings.findChildViewById(rootView, id);
      if (llOccupation == null) {
        break missingId;
      }

      id = R.id.llRelationship;
      LinearLayout llRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llRelationship == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvMemberNo;
      TextView tvMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNo == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here, and only when every child exists.
      return new NewMemberView2Binding((LinearLayout) rootView, btnAdd, btnRemove, chipGender,
          chipOccupation, etFatherName, etField1, etField2, etField3, etField4, etField5, etField6,
          etName, llActions, llDOB, llGender, llGenderChipGroup, llMoreInfo, llOccupation,
          llRelationship, tvDOB, tvGender, tvMemberNo, tvOccupation, tvRelationship);
    }
    // This is reached only by a break, so id is the first absent view in lookup order. Example: if
    // etField4 and tvDOB are both missing, etField4's lookup runs first, so the message names a
    // resource of the form package:id/etField4, and tvDOB is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a checked exception, so it reaches
    // the caller unless caught by that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
