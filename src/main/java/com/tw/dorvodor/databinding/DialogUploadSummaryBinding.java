/*
 * Gives typed access to the six text views of the dialog_upload_summary layout, including btnOk,
 * which is held as a plain TextView. inflate creates the view tree and delegates to bind. bind
 * resolves every child id beneath the root and either builds the immutable holder or throws naming
 * the first id it could not find.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class DialogUploadSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvErrors;

  @NonNull
  public final TextView tvExistingMembers;

  @NonNull
  public final TextView tvNewBuildings;

  @NonNull
  public final TextView tvNewMembers;

  @NonNull
  public final TextView tvTitle;

  private DialogUploadSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView tvErrors, @NonNull TextView tvExistingMembers,
      @NonNull TextView tvNewBuildings, @NonNull TextView tvNewMembers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvErrors = tvErrors;
    this.tvExistingMembers = tvExistingMembers;
    this.tvNewBuildings = tvNewBuildings;
    this.tvNewMembers = tvNewMembers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching happens separately below,
    // so root is always the inflated layout, which bind expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.dialog_upload_summary, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each step assigns id before the lookup, so the code after the block knows which view failed.
    // With tvErrors missing, btnOk is found and id is R.id.tvErrors at the break. Later ids such
    // as tvTitle are never checked.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvErrors;
      TextView tvErrors = ViewBindings.findChildViewById(rootView, id);
      if (tvErrors == null) {
        break missingId;
      }

      id = R.id.tvExistingMembers;
      TextView tvExistingMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvExistingMembers == null) {
        break missingId;
      }

      id = R.id.tvNewBuildings;
      TextView tvNewBuildings = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBuildings == null) {
        break missingId;
      }

      id = R.id.tvNewMembers;
      TextView tvNewMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMembers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUploadSummaryBinding((LinearLayout) rootView, btnOk, tvErrors,
          tvExistingMembers, tvNewBuildings, tvNewMembers, tvTitle);
    }
    // getResourceName turns the integer id back into its full resource name, of the form
    // package:id/entry. The message therefore shows the id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
