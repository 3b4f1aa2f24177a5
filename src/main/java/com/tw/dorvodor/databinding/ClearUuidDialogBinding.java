/*
 * Wraps the clear_uuid_dialog layout: a LinearLayout root holding two AppCompatTextViews, an
 * EditText, an ImageView, a LinearLayout, a RelativeLayout, a ScrollView and a TextView. bind
 * looks these eight up in a fixed order and builds the object only when all are present. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id. Both
 * inflate overloads feed into bind.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class ClearUuidDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * The only editable view in the binding. The binding holds just the reference; reading or
   * checking its text is left to the caller.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout llHeader;

  /**
   * Here main is a child found by id, not the root as in BuildingListScreenBinding. The root of
   * this layout is a LinearLayout.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with all eight views already checked for null.
   */
  private ClearUuidDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnSubmit,
      @NonNull EditText etEmail, @NonNull ImageView ivClose, @NonNull LinearLayout ll2,
      @NonNull RelativeLayout llHeader, @NonNull ScrollView main, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.ll2 = ll2;
    this.llHeader = llHeader;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearUuidDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters written on the root in the layout are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearUuidDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so it can supply layout parameters. The add below runs
    // only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.clear_uuid_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides the reported id. For example, if both etEmail and main are missing,
   * the search stops at etEmail, and main is never looked up.
   */
  @NonNull
  public static ClearUuidDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast needs the root to be a
      // LinearLayout.
      return new ClearUuidDialogBinding((LinearLayout) rootView, btnClose, btnSubmit, etEmail,
          ivClose, ll2, llHeader, main, tvTitle);
    }
    // In the etEmail case the message is "Missing required view with ID: " followed by a name
    // ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
