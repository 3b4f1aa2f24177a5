/*
 * Binds a CardView row holding the image view lfeticon and the text view name from the test_row
 * layout. Its fields, lookups and error handling match StateRowBinding. bind checks lfeticon and
 * then name, and throws a NullPointerException with the missing resource name before any holder is
 * built.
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

public final class TestRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView lfeticon;

  @NonNull
  public final TextView name;

  private TestRowBinding(@NonNull CardView rootView, @NonNull AppCompatImageView lfeticon,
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
  public static TestRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params here. False is passed so that
    // inflate returns the root instead of parent.
    View root = inflater.inflate(R.layout.test_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestRowBinding bind(@NonNull View rootView) {
    int id;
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

      return new TestRowBinding((CardView) rootView, lfeticon, name);
    }
    // id names lfeticon if that lookup failed; otherwise it names name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
