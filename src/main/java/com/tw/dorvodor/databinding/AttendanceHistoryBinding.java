/*
 * Wraps the attendance_history layout: a ConstraintLayout root holding a MaterialCalendarView, a
 * MaterialCardView, a Toolbar, three TextViews and an included header, which is held as a nested
 * HeaderLayoutBinding. Both inflate overloads end in bind. bind finds each child by id, wraps the
 * included view in its own binding, and builds the object only when every lookup succeeded;
 * otherwise it reports the first missing id in a NullPointerException.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tw.dorvodor.R;

public final class AttendanceHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final MaterialCardView cardSummary;

  /**
   * Holds a nested binding rather than a plain View, so the header's views are reached through
   * this object instead of through separate lookups.
   */
  @NonNull
  public final HeaderLayoutBinding include;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbsentCount;

  @NonNull
  public final TextView tvPresentCount;

  @NonNull
  public final TextView tvUser;

  private AttendanceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull MaterialCardView cardSummary,
      @NonNull HeaderLayoutBinding include, @NonNull Toolbar toolbar,
      @NonNull TextView tvAbsentCount, @NonNull TextView tvPresentCount, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cardSummary = cardSummary;
    this.include = include;
    this.toolbar = toolbar;
    this.tvAbsentCount = tvAbsentCount;
    this.tvPresentCount = tvPresentCount;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters from it. The add below
    // only happens when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.attendance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      MaterialCardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.include;
      // The included root is fetched as a plain View and checked for null before it is wrapped. A
      // missing include is therefore reported by the exception below as id/include.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The wrap happens before the toolbar lookup, so anything HeaderLayoutBinding.bind throws
      // for its own views surfaces ahead of any later missing id in this block.
      HeaderLayoutBinding binding_include = HeaderLayoutBinding.bind(include);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAbsentCount;
      TextView tvAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentCount == null) {
        break missingId;
      }

      id = R.id.tvPresentCount;
      TextView tvPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentCount == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only with all seven values present. The cast needs the root to be a
      // ConstraintLayout, the type getRoot returns.
      return new AttendanceHistoryBinding((ConstraintLayout) rootView, calendarView, cardSummary,
          binding_include, toolbar, tvAbsentCount, tvPresentCount, tvUser);
    }
    // If only tvUser is missing, id still equals R.id.tvUser here, and the message ends with
    // id/tvUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
