/*
 * Holds the views of one survey card row under a CardView root: delete, edit and upload buttons, a
 * logo image, and five text views (tvBlock, tvBuildingType, tvGp, tvMembers, tvVillage). inflate
 * creates the tree and hands it to bind, which looks up the nine children one by one. bind builds
 * the holder only once all nine are found. The first missing id ends the search and is reported in
 * a NullPointerException; getRoot returns the CardView.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class SurveyRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * No listeners are set in this class; the buttons are handed out as they are.
   */
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvBuildingType;

  @NonNull
  public final TextView tvGp;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvVillage;

  private SurveyRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnUpload,
      @NonNull AppCompatImageView logo, @NonNull TextView tvBlock, @NonNull TextView tvBuildingType,
      @NonNull TextView tvGp, @NonNull TextView tvMembers, @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnUpload = btnUpload;
    this.logo = logo;
    this.tvBlock = tvBlock;
    this.tvBuildingType = tvBuildingType;
    this.tvGp = tvGp;
    this.tvMembers = tvMembers;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root CardView gets no layout params from a container.
   */
  @NonNull
  public static SurveyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the row is added at the end of parent. When it is false, the
   * caller adds getRoot itself, and parent may be null.
   */
  @NonNull
  public static SurveyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView for the final cast. Children may sit at any depth, since
   * findChildViewById searches every descendant.
   */
  @NonNull
  public static SurveyRowBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvBuildingType;
      TextView tvBuildingType = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingType == null) {
        break missingId;
      }

      id = R.id.tvGp;
      TextView tvGp = ViewBindings.findChildViewById(rootView, id);
      if (tvGp == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      return new SurveyRowBinding((CardView) rootView, btnDelete, btnEdit, btnUpload, logo,
          tvBlock, tvBuildingType, tvGp, tvMembers, tvVillage);
    }
    // For example, with btnEdit and tvVillage both absent, btnDelete is found and the btnEdit
    // lookup breaks out. Only btnEdit is named, and tvVillage is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
