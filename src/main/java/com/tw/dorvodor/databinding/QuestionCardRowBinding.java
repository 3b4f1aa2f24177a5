/*
 * Maps the question card row layout, a LinearLayout root with sixty-seven required descendants,
 * onto typed final fields. These are twenty TextInputEditText inputs, twelve TextInputLayout
 * wrappers, nine LinearLayout containers and twenty-six TextView labels. inflate builds the tree
 * from R.layout.question_card_row and hands the root to bind. bind resolves every child by id in
 * the fields' text order and only then calls the private constructor. If any id is absent, bind
 * throws naming the first missing one, so a card is either fully bound or not bound at all. Each
 * instance refers to exactly one inflated tree.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.tw.dorvodor.R;

/**
 * Holds the views of question_card_row, one family member's card in AddMemberAdapter.
 */
public final class QuestionCardRowBinding implements ViewBinding {
  /**
   * The card's outermost view: getRoot returns it, and it is the view under which all sixty-seven
   * lookups were made.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twenty TextInputEditText fields from here to etSHG are the card's text inputs. The binding
   * stores only the views, so entered text lives in them and is read from them.
   */
  @NonNull
  public final TextInputEditText etALC;

  @NonNull
  public final TextInputEditText etDFA;

  @NonNull
  public final TextInputEditText etEAName;

  @NonNull
  public final TextInputEditText etFatherName;

  @NonNull
  public final TextInputEditText etName;

  /**
   * Numbered inputs are declared in text order: etq1, then etq10 to etq14, then etq2 to etq9. The
   * field list is therefore not in numeric question order, so find a question by name, not by
   * position.
   */
  @NonNull
  public final TextInputEditText etq1;

  @NonNull
  public final TextInputEditText etq10;

  @NonNull
  public final TextInputEditText etq11;

  @NonNull
  public final TextInputEditText etq12;

  @NonNull
  public final TextInputEditText etq13;

  @NonNull
  public final TextInputEditText etq14;

  @NonNull
  public final TextInputEditText etq2;

  @NonNull
  public final TextInputEditText etq3;

  @NonNull
  public final TextInputEditText etq4;

  @NonNull
  public final TextInputEditText etq5;

  @NonNull
  public final TextInputEditText etq6;

  @NonNull
  public final TextInputEditText etq7;

  @NonNull
  public final TextInputEditText etq8;

  @NonNull
  public final TextInputEditText etq9;

  @NonNull
  public final TextInputEditText etSHG;

  /**
   * Only questions 4, 5 and 7 through 12 have a container field; there is none for questions 1, 2,
   * 3, 6, 13 or 14.
   */
  @NonNull
  public final LinearLayout llQ10;

  @NonNull
  public final LinearLayout llQ11;

  @NonNull
  public final LinearLayout llQ12;

  @NonNull
  public final LinearLayout llQ4;

  @NonNull
  public final LinearLayout llQ5;

  @NonNull
  public final LinearLayout llQ7;

  @NonNull
  public final LinearLayout llQ8;

  @NonNull
  public final LinearLayout llQ9;

  /**
   * Comes from the snake-case id ll_seasonal_migration; it is the only field in this binding whose
   * name differs from its id.
   */
  @NonNull
  public final LinearLayout llSeasonalMigration;

  /**
   * Twelve TextInputLayout references. Material text fields take their hint and error text on the
   * TextInputLayout, so these are the handles for that rather than the inner edit texts.
   */
  @NonNull
  public final TextInputLayout tilALC;

  @NonNull
  public final TextInputLayout tilDFA;

  @NonNull
  public final TextInputLayout tilDisabilityType;

  @NonNull
  public final TextInputLayout tilEAName;

  @NonNull
  public final TextInputLayout tilMigrationOccupation;

  /**
   * Question wrappers exist only for questions 1, 2, 3, 6 and 13.
   */
  @NonNull
  public final TextInputLayout tilQ1;

  @NonNull
  public final TextInputLayout tilQ13;

  @NonNull
  public final TextInputLayout tilQ2;

  @NonNull
  public final TextInputLayout tilQ3;

  @NonNull
  public final TextInputLayout tilQ6;

  @NonNull
  public final TextInputLayout tilSHG;

  @NonNull
  public final TextInputLayout tilSHGEA;

  /**
   * Twenty-six TextView references follow. The binding sets no text on any of them, so whatever
   * the layout defines stays shown until a caller changes it.
   */
  @NonNull
  public final TextView tvBank;

  /**
   * Some names appear in two groups: DisabilityType, MigrationOccupation and SHGEA each have both
   * a TextInputLayout and a TextView field. These are separate views with separate ids.
   */
  @NonNull
  public final TextView tvDisabilityType;

  @NonNull
  public final TextView tvDisabled;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvEducationalStatus;

  @NonNull
  public final TextView tvEducationLevel;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHospitalVisit3Months;

  @NonNull
  public final TextView tvMaritalStatus;

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final TextView tvMemberOfGroup;

  @NonNull
  public final TextView tvMemberOfSector;

  @NonNull
  public final TextView tvMigrationOccupation;

  @NonNull
  public final TextView tvMigrationType;

  @NonNull
  public final TextView tvOccupation;

  /**
   * Question labels exist for 4, 5, 7 through 12 and 14, the same numbers as the containers plus
   * 14, and again in text order.
   */
  @NonNull
  public final TextView tvQ10;

  @NonNull
  public final TextView tvQ11;

  @NonNull
  public final TextView tvQ12;

  @NonNull
  public final TextView tvQ14;

  @NonNull
  public final TextView tvQ4;

  @NonNull
  public final TextView tvQ5;

  @NonNull
  public final TextView tvQ7;

  @NonNull
  public final TextView tvQ8;

  @NonNull
  public final TextView tvQ9;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvSHGEA;

  /**
   * Sixty-eight parameters in the same order as the fields. Many share a type, so swapping two
   * TextInputEditText arguments would still compile yet bind the wrong views. Only bind calls
   * this, after every lookup has succeeded.
   */
  private QuestionCardRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etALC,
      @NonNull TextInputEditText etDFA,
      @NonNull TextInputEditText etEAName,
      @NonNull TextInputEditText etFatherName,
      @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etq1,
      @NonNull TextInputEditText etq10,
      @NonNull TextInputEditText etq11,
      @NonNull TextInputEditText etq12,
      @NonNull TextInputEditText etq13,
      @NonNull TextInputEditText etq14,
      @NonNull TextInputEditText etq2,
      @NonNull TextInputEditText etq3,
      @NonNull TextInputEditText etq4,
      @NonNull TextInputEditText etq5,
      @NonNull TextInputEditText etq6,
      @NonNull TextInputEditText etq7,
      @NonNull TextInputEditText etq8,
      @NonNull TextInputEditText etq9,
      @NonNull TextInputEditText etSHG,
      @NonNull LinearLayout llQ10,
      @NonNull LinearLayout llQ11,
      @NonNull LinearLayout llQ12,
      @NonNull LinearLayout llQ4,
      @NonNull LinearLayout llQ5,
      @NonNull LinearLayout llQ7,
      @NonNull LinearLayout llQ8,
      @NonNull LinearLayout llQ9,
      @NonNull LinearLayout llSeasonalMigration,
      @NonNull TextInputLayout tilALC,
      @NonNull TextInputLayout tilDFA,
      @NonNull TextInputLayout tilDisabilityType,
      @NonNull TextInputLayout tilEAName,
      @NonNull TextInputLayout tilMigrationOccupation,
      @NonNull TextInputLayout tilQ1,
      @NonNull TextInputLayout tilQ13,
      @NonNull TextInputLayout tilQ2,
      @NonNull TextInputLayout tilQ3,
      @NonNull TextInputLayout tilQ6,
      @NonNull TextInputLayout tilSHG,
      @NonNull TextInputLayout tilSHGEA,
      @NonNull TextView tvBank,
      @NonNull TextView tvDisabilityType,
      @NonNull TextView tvDisabled,
      @NonNull TextView tvDOB,
      @NonNull TextView tvEducationalStatus,
      @NonNull TextView tvEducationLevel,
      @NonNull TextView tvGender,
      @NonNull TextView tvHospitalVisit3Months,
      @NonNull TextView tvMaritalStatus,
      @NonNull TextView tvMemberNo,
      @NonNull TextView tvMemberOfGroup,
      @NonNull TextView tvMemberOfSector,
      @NonNull TextView tvMigrationOccupation,
      @NonNull TextView tvMigrationType,
      @NonNull TextView tvOccupation,
      @NonNull TextView tvQ10,
      @NonNull TextView tvQ11,
      @NonNull TextView tvQ12,
      @NonNull TextView tvQ14,
      @NonNull TextView tvQ4,
      @NonNull TextView tvQ5,
      @NonNull TextView tvQ7,
      @NonNull TextView tvQ8,
      @NonNull TextView tvQ9,
      @NonNull TextView tvRelationship,
      @NonNull TextView tvSHGEA) {
    // Plain assignments; no view is touched or configured during construction.
    this.rootView = rootView;
    this.etALC = etALC;
    this.etDFA = etDFA;
    this.etEAName = etEAName;
    this.etFatherName = etFatherName;
    this.etName = etName;
    this.etq1 = etq1;
    this.etq10 = etq10;
    this.etq11 = etq11;
    this.etq12 = etq12;
    this.etq13 = etq13;
    this.etq14 = etq14;
    this.etq2 = etq2;
    this.etq3 = etq3;
    this.etq4 = etq4;
    this.etq5 = etq5;
    this.etq6 = etq6;
    this.etq7 = etq7;
    this.etq8 = etq8;
    this.etq9 = etq9;
    this.etSHG = etSHG;
    this.llQ10 = llQ10;
    this.llQ11 = llQ11;
    this.llQ12 = llQ12;
    this.llQ4 = llQ4;
    this.llQ5 = llQ5;
    this.llQ7 = llQ7;
    this.llQ8 = llQ8;
    this.llQ9 = llQ9;
    this.llSeasonalMigration = llSeasonalMigration;
    this.tilALC = tilALC;
    this.tilDFA = tilDFA;
    this.tilDisabilityType = tilDisabilityType;
    this.tilEAName = tilEAName;
    this.tilMigrationOccupation = tilMigrationOccupation;
    this.tilQ1 = tilQ1;
    this.tilQ13 = tilQ13;
    this.tilQ2 = tilQ2;
    this.tilQ3 = tilQ3;
    this.tilQ6 = tilQ6;
    this.tilSHG = tilSHG;
    this.tilSHGEA = tilSHGEA;
    this.tvBank = tvBank;
    this.tvDisabilityType = tvDisabilityType;
    this.tvDisabled = tvDisabled;
    this.tvDOB = tvDOB;
    this.tvEducationalStatus = tvEducationalStatus;
    this.tvEducationLevel = tvEducationLevel;
    this.tvGender = tvGender;
    this.tvHospitalVisit3Months = tvHospitalVisit3Months;
    this.tvMaritalStatus = tvMaritalStatus;
    this.tvMemberNo = tvMemberNo;
    this.tvMemberOfGroup = tvMemberOfGroup;
    this.tvMemberOfSector = tvMemberOfSector;
    this.tvMigrationOccupation = tvMigrationOccupation;
    this.tvMigrationType = tvMigrationType;
    this.tvOccupation = tvOccupation;
    this.tvQ10 = tvQ10;
    this.tvQ11 = tvQ11;
    this.tvQ12 = tvQ12;
    this.tvQ14 = tvQ14;
    this.tvQ4 = tvQ4;
    this.tvQ5 = tvQ5;
    this.tvQ7 = tvQ7;
    this.tvQ8 = tvQ8;
    this.tvQ9 = tvQ9;
    this.tvRelationship = tvRelationship;
    this.tvSHGEA = tvSHGEA;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View the ViewBinding interface
   * declares, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A root inflated this way receives no layout params from any container. When the card goes into
   * a ViewGroup, the three-argument form with that ViewGroup and false supplies them without
   * attaching.
   */
  @NonNull
  public static QuestionCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the return value is the card root, not the parent;
   * attachToParent then decides whether addView runs. attachToParent true with a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static QuestionCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the layout_ attributes on the card's root resolve against it, even
    // though attachment is deferred to the lines below.
    View root = inflater.inflate(R.layout.question_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is an inflated question_card_row, or any LinearLayout holding all
   * sixty-seven ids beneath it. Lookups run top to bottom and the first miss ends the search, so
   * the work done by a failing bind depends on where the missing id sits in the list.
   */
  @NonNull
  public static QuestionCardRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block lets every lookup share one error path. A break jumps past the block with
    // id set, while success returns from inside it.
    missingId: {
      // Text inputs are checked first, in field order. etq10 to etq14 are tried before etq2, so if
      // both etq2 and etq12 are missing the error names etq12.
      id = R.id.etALC;
      TextInputEditText etALC = ViewBindings.findChildViewById(rootView, id);
      if (etALC == null) {
        break missingId;
      }

      id = R.id.etDFA;
      TextInputEditText etDFA = ViewBindings.findChildViewById(rootView, id);
      if (etDFA == null) {
        break missingId;
      }

      id = R.id.etEAName;
      TextInputEditText etEAName = ViewBindings.findChildViewById(rootView, id);
      if (etEAName == null) {
        break missingId;
      }

      id = R.id.etFatherName;
      TextInputEditText etFatherName = ViewBindings.findChildViewById(rootView, id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etq1;
      TextInputEditText etq1 = ViewBindings.findChildViewById(rootView, id);
      if (etq1 == null) {
        break missingId;
      }

      id = R.id.etq10;
      TextInputEditText etq10 = ViewBindings.findChildViewById(rootView, id);
      if (etq10 == null) {
        break missingId;
      }

      id = R.id.etq11;
      TextInputEditText etq11 = ViewBindings.findChildViewById(rootView, id);
      if (etq11 == null) {
        break missingId;
      }

      id = R.id.etq12;
      TextInputEditText etq12 = ViewBindings.findChildViewById(rootView, id);
      if (etq12 == null) {
        break missingId;
      }

      id = R.id.etq13;
      TextInputEditText etq13 = ViewBindings.findChildViewById(rootView, id);
      if (etq13 == null) {
        break missingId;
      }

      id = R.id.etq14;
      TextInputEditText etq14 = ViewBindings.findChildViewById(rootView, id);
      if (etq14 == null) {
        break missingId;
      }

      id = R.id.etq2;
      TextInputEditText etq2 = ViewBindings.findChildViewById(rootView, id);
      if (etq2 == null) {
        break missingId;
      }

      id = R.id.etq3;
      TextInputEditText etq3 = ViewBindings.findChildViewById(rootView, id);
      if (etq3 == null) {
        break missingId;
      }

      id = R.id.etq4;
      TextInputEditText etq4 = ViewBindings.findChildViewById(rootView, id);
      if (etq4 == null) {
        break missingId;
      }

      id = R.id.etq5;
      TextInputEditText etq5 = ViewBindings.findChildViewById(rootView, id);
      if (etq5 == null) {
        break missingId;
      }

      id = R.id.etq6;
      TextInputEditText etq6 = ViewBindings.findChildViewById(rootView, id);
      if (etq6 == null) {
        break missingId;
      }

      id = R.id.etq7;
      TextInputEditText etq7 = ViewBindings.findChildViewById(rootView, id);
      if (etq7 == null) {
        break missingId;
      }

      id = R.id.etq8;
      TextInputEditText etq8 = ViewBindings.findChildViewById(rootView, id);
      if (etq8 == null) {
        break missingId;
      }

      id = R.id.etq9;
      TextInputEditText etq9 = ViewBindings.findChildViewById(rootView, id);
      if (etq9 == null) {
        break missingId;
      }

      id = R.id.etSHG;
      TextInputEditText etSHG = ViewBindings.findChildViewById(rootView, id);
      if (etSHG == null) {
        break missingId;
      }

      // Only ids are checked, not types. If a view with this id had another type, the assignment
      // to the LinearLayout local would fail with ClassCastException instead of the missing-view
      // message.
      id = R.id.llQ10;
      LinearLayout llQ10 = ViewBindings.findChildViewById(rootView, id);
      if (llQ10 == null) {
        break missingId;
      }

      id = R.id.llQ11;
      LinearLayout llQ11 = ViewBindings.findChildViewById(rootView, id);
      if (llQ11 == null) {
        break missingId;
      }

      id = R.id.llQ12;
      LinearLayout llQ12 = ViewBindings.findChildViewById(rootView, id);
      if (llQ12 == null) {
        break missingId;
      }

      id = R.id.llQ4;
      LinearLayout llQ4 = ViewBindings.findChildViewById(rootView, id);
      if (llQ4 == null) {
        break missingId;
      }

      id = R.id.llQ5;
      LinearLayout llQ5 = ViewBindings.findChildViewById(rootView, id);
      if (llQ5 == null) {
        break missingId;
      }

      id = R.id.llQ7;
      LinearLayout llQ7 = ViewBindings.findChildViewById(rootView, id);
      if (llQ7 == null) {
        break missingId;
      }

      id = R.id.llQ8;
      LinearLayout llQ8 = ViewBindings.findChildViewById(rootView, id);
      if (llQ8 == null) {
        break missingId;
      }

      id = R.id.llQ9;
      LinearLayout llQ9 = ViewBindings.findChildViewById(rootView, id);
      if (llQ9 == null) {
        break missingId;
      }

      // Checked after llQ9 and before the TextInputLayout group. A missing ll_seasonal_migration
      // is reported under that id, not under the field name llSeasonalMigration.
      id = R.id.ll_seasonal_migration;
      LinearLayout llSeasonalMigration = ViewBindings.findChildViewById(rootView, id);
      if (llSeasonalMigration == null) {
        break missingId;
      }

      // TextInputLayout wrappers are checked next; reaching here means all twenty inputs and nine
      // containers were found.
      id = R.id.tilALC;
      TextInputLayout tilALC = ViewBindings.findChildViewById(rootView, id);
      if (tilALC == null) {
        break missingId;
      }

      id = R.id.tilDFA;
      TextInputLayout tilDFA = ViewBindings.findChildViewById(rootView, id);
      if (tilDFA == null) {
        break missingId;
      }

      id = R.id.tilDisabilityType;
      TextInputLayout tilDisabilityType = ViewBindings.findChildViewById(rootView, id);
      if (tilDisabilityType == null) {
        break missingId;
      }

      id = R.id.tilEAName;
      TextInputLayout tilEAName = ViewBindings.findChildViewById(rootView, id);
      if (tilEAName == null) {
        break missingId;
      }

      id = R.id.tilMigrationOccupation;
      TextInputLayout tilMigrationOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tilMigrationOccupation == null) {
        break missingId;
      }

      id = R.id.tilQ1;
      TextInputLayout tilQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ1 == null) {
        break missingId;
      }

      id = R.id.tilQ13;
      TextInputLayout tilQ13 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ13 == null) {
        break missingId;
      }

      id = R.id.tilQ2;
      TextInputLayout tilQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ2 == null) {
        break missingId;
      }

      id = R.id.tilQ3;
      TextInputLayout tilQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ3 == null) {
        break missingId;
      }

      id = R.id.tilQ6;
      TextInputLayout tilQ6 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ6 == null) {
        break missingId;
      }

      id = R.id.tilSHG;
      TextInputLayout tilSHG = ViewBindings.findChildViewById(rootView, id);
      if (tilSHG == null) {
        break missingId;
      }

      id = R.id.tilSHGEA;
      TextInputLayout tilSHGEA = ViewBindings.findChildViewById(rootView, id);
      if (tilSHGEA == null) {
        break missingId;
      }

      // TextView labels come last; reaching this point means forty-one children have already been
      // found.
      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvDisabilityType;
      TextView tvDisabilityType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabilityType == null) {
        break missingId;
      }

      id = R.id.tvDisabled;
      TextView tvDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabled == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvEducationalStatus;
      TextView tvEducationalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationalStatus == null) {
        break missingId;
      }

      id = R.id.tvEducationLevel;
      TextView tvEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationLevel == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvHospitalVisit3Months;
      TextView tvHospitalVisit3Months = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalVisit3Months == null) {
        break missingId;
      }

      id = R.id.tvMaritalStatus;
      TextView tvMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tvMemberNo;
      TextView tvMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNo == null) {
        break missingId;
      }

      id = R.id.tvMemberOfGroup;
      TextView tvMemberOfGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberOfGroup == null) {
        break missingId;
      }

      id = R.id.tvMemberOfSector;
      TextView tvMemberOfSector = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberOfSector == null) {
        break missingId;
      }

      id = R.id.tvMigrationOccupation;
      TextView tvMigrationOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvMigrationOccupation == null) {
        break missingId;
      }

      id = R.id.tvMigrationType;
      TextView tvMigrationType = ViewBindings.findChildViewById(rootView, id);
      if (tvMigrationType == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      // Question labels follow text order too: tvQ10, tvQ11, tvQ12 and tvQ14 are checked before
      // tvQ4.
      id = R.id.tvQ10;
      TextView tvQ10 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ10 == null) {
        break missingId;
      }

      id = R.id.tvQ11;
      TextView tvQ11 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ11 == null) {
        break missingId;
      }

      id = R.id.tvQ12;
      TextView tvQ12 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ12 == null) {
        break missingId;
      }

      id = R.id.tvQ14;
      TextView tvQ14 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ14 == null) {
        break missingId;
      }

      id = R.id.tvQ4;
      TextView tvQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ4 == null) {
        break missingId;
      }

      id = R.id.tvQ5;
      TextView tvQ5 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ5 == null) {
        break missingId;
      }

      id = R.id.tvQ7;
      TextView tvQ7 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ7 == null) {
        break missingId;
      }

      id = R.id.tvQ8;
      TextView tvQ8 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ8 == null) {
        break missingId;
      }

      id = R.id.tvQ9;
      TextView tvQ9 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ9 == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      // tvSHGEA is the final check; past it all sixty-seven lookups have succeeded.
      id = R.id.tvSHGEA;
      TextView tvSHGEA = ViewBindings.findChildViewById(rootView, id);
      if (tvSHGEA == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order. The cast of rootView to
      // LinearLayout is the last assumption and throws ClassCastException if the card root is
      // another type.
      return new QuestionCardRowBinding((LinearLayout) rootView, etALC, etDFA, etEAName,
          etFatherName, etName, etq1, etq10, etq11, etq12, etq13, etq14, etq2, etq3, etq4, etq5, etq6,
          etq7, etq8, etq9, etSHG, llQ10, llQ11, llQ12, llQ4, llQ5, llQ7, llQ8, llQ9,
          llSeasonalMigration, tilALC, tilDFA, tilDisabilityType, tilEAName, tilMigrationOccupation,
          tilQ1, tilQ13, tilQ2, tilQ3, tilQ6, tilSHG, tilSHGEA, tvBank, tvDisabilityType, tvDisabled,
          tvDOB, tvEducationalStatus, tvEducationLevel, tvGender, tvHospitalVisit3Months,
          tvMaritalStatus, tvMemberNo, tvMemberOfGroup, tvMemberOfSector, tvMigrationOccupation,
          tvMigrationType, tvOccupation, tvQ10, tvQ11, tvQ12, tvQ14, tvQ4, tvQ5, tvQ7, tvQ8, tvQ9,
          tvRelationship, tvSHGEA);
    }
    // id holds the id of the failed lookup, and getResourceName yields a package:type/entry
    // string. For a card missing only tvDOB, the message ends with id/tvDOB.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception; it propagates to whoever inflated or bound the
    // card, so a card layout that lacks a required view fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
