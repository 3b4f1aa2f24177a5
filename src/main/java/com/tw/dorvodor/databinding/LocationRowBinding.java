/*
 * Binds a location_row card, a CardView root with an icon named lfeticon and a name text, to typed
 * fields; inflate creates the layout and bind finds both children or throws for the first one
 * absent.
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

public final class LocationRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView lfeticon;

  @NonNull
  public final TextView name;

  private LocationRowBinding(@NonNull CardView rootView, @NonNull AppCompatImageView lfeticon,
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

  @NonNull
  public static LocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself for bind while parent still shapes its layout
    // parameters; the card is attached afterwards only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationRowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view's ID.
    int id;
    // lfeticon is tried before name, so when both are missing the message names lfeticon.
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

      // rootView must be a CardView; any other root type makes this cast throw ClassCastException.
      return new LocationRowBinding((CardView) rootView, lfeticon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
