/*
 * Binds the views of one download_building_row item, whose root is a CardView, to final typed
 * fields. These are two AppCompatButton actions, an AppCompatImageView named logo and nine text
 * views. inflate builds the row and passes it to bind, which looks up the twelve children in a
 * fixed order and constructs the holder only when all are present. Passing a non-null parent with
 * attachToParent false gives the root the parent's layout parameters without adding it, which
 * leaves insertion to the caller.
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

public final class DownloadBuildingRowBinding implements ViewBinding {
  /**
   * getRoot() returns this same CardView. bind casts the root to CardView, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvBuildingCode;

  @NonNull
  public final TextView tvBuildingHHCode;

  @NonNull
  public final TextView tvBuildingType;

  @NonNull
  public final TextView tvGp;

  @NonNull
  public final TextView tvHohName;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvRespodent;

  @NonNull
  public final TextView tvVillage;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked for null under rootView.
   */
  private DownloadBuildingRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnUpload, @NonNull AppCompatImageView logo,
      @NonNull TextView tvBlock, @NonNull TextView tvBuildingCode,
      @NonNull TextView tvBuildingHHCode, @NonNull TextView tvBuildingType, @NonNull TextView tvGp,
      @NonNull TextView tvHohName, @NonNull TextView tvMembers, @NonNull TextView tvRespodent,
      @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpload = btnUpload;
    this.logo = logo;
    this.tvBlock = tvBlock;
    this.tvBuildingCode = tvBuildingCode;
    this.tvBuildingHHCode = tvBuildingHHCode;
    this.tvBuildingType = tvBuildingType;
    this.tvGp = tvGp;
    this.tvHohName = tvHohName;
    this.tvMembers = tvMembers;
    this.tvRespodent = tvRespodent;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBuildingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBuildingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the row itself. A non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.download_building_row, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException. Otherwise
      // the root is added after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBuildingRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Twelve lookups follow, each with the same three steps: set id, search under rootView, break
    // on null. For example, with tvHohName missing, the eight earlier views are found and the
    // error names R.id.tvHohName.
    missingId: {
      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.tvBuildingCode;
      TextView tvBuildingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingCode == null) {
        break missingId;
      }

      id = R.id.tvBuildingHHCode;
      TextView tvBuildingHHCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingHHCode == null) {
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

      id = R.id.tvHohName;
      TextView tvHohName = ViewBindings.findChildViewById(rootView, id);
      if (tvHohName == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvRespodent;
      TextView tvRespodent = ViewBindings.findChildViewById(rootView, id);
      if (tvRespodent == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      return new DownloadBuildingRowBinding((CardView) rootView, btnDelete, btnUpload, logo,
          tvBlock, tvBuildingCode, tvBuildingHHCode, tvBuildingType, tvGp, tvHohName, tvMembers,
          tvRespodent, tvVillage);
    }
    // Only the first missing id is reported. Once that view exists, the next absent one further
    // down the list would be reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
