/*
 * Binds a row layout rooted at a CardView that holds the image view lfeticon and the text view
 * name. inflate creates the tree and hands it to bind, which requires both children. If either is
 * missing, bind throws a NullPointerException with its resource name; otherwise getRoot returns
 * the CardView.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tw.dorvodor.R;

public final class StateRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView lfeticon;

  @NonNull
  public final TextView name;

  private StateRowBinding(@NonNull CardView rootView, @NonNull AppCompatImageView lfeticon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.lfeticon = lfeticon;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the CardView's own layout_ attributes are not applied, because no container
   * generates layout params for it.
   */
  @NonNull
  public static StateRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run lfeticon first and then name, so when both are missing the error names
    // lfeticon.
    missingId: {
      id = R.id.lfeticon;
      AppCompatImageView lfeticon = ViewBindings.findChildViewById(rootView, id);
      if (lfeticon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type throws
      // ClassCastException.
      return new StateRowBinding((CardView) rootView, lfeticon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
