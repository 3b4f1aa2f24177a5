/*
 * Wraps the views of the new_existing_building_dialog_final layout so callers get typed references
 * to its buttons, input fields, input layouts and labels without doing their own id lookups. Both
 * inflate overloads inflate that layout and pass the root view to bind. bind looks up every
 * required id beneath the root in one fixed sequence and hands the results to the private
 * constructor. getRoot gives back the root LinearLayout. If any id cannot be found, bind throws a
 * NullPointerException naming the first missing id, and no binding object is created.
 */
package com.tw.dorvodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tw.dorvodor.R;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. The constructor
 * is private, so the static bind method is the only way to obtain an instance, and every instance
 * has passed bind's checks.
 */
public final class NewExistingBuildingDialogFinalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is LinearLayout because bind casts the
   * root to LinearLayout before constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClose and btnNext are typed as AppCompatTextView, not Button. The binding attaches no click
   * listeners to them or to any other view, so all behaviour has to be wired up by the caller.
   */
  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Each et field is a TextInputEditText that the binding only holds. Reading, validating and
   * clearing the text is left to the caller. Most share a suffix with a til field, such as
   * etBicycle and tilBicycle, but bind finds each one by its own id, so that pairing exists in the
   * names only.
   */
  @NonNull
  public final TextInputEditText etAnnualIncome;

  @NonNull
  public final TextInputEditText etBicycle;

  @NonNull
  public final TextInputEditText etBuffalo;

  @NonNull
  public final TextInputEditText etCarJeep;

  @NonNull
  public final TextInputEditText etCooler;

  @NonNull
  public final TextInputEditText etCow;

  @NonNull
  public final TextInputEditText etFamilyID;

  @NonNull
  public final TextInputEditText etFan;

  @NonNull
  public final TextInputEditText etGoat;

  /**
   * Unlike most et fields, etHoh and etRespodent have no til field with the same suffix in this
   * binding.
   */
  @NonNull
  public final TextInputEditText etHoh;

  @NonNull
  public final TextInputEditText etLandholdingArea;

  @NonNull
  public final TextInputEditText etMotorCycle;

  @NonNull
  public final TextInputEditText etMotorCycleScooter;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPig;

  @NonNull
  public final TextInputEditText etPoultry;

  @NonNull
  public final TextInputEditText etRefrigerator;

  @NonNull
  public final TextInputEditText etRespodent;

  @NonNull
  public final TextInputEditText etSewingMachine;

  @NonNull
  public final TextInputEditText etTelevision;

  @NonNull
  public final TextInputEditText etTempo;

  @NonNull
  public final TextInputEditText etTractorTrolley;

  @NonNull
  public final TextInputEditText etTruck;

  @NonNull
  public final TextInputEditText etWashingMachine;

  /**
   * The numbered etq fields are declared in string order, so etq10 to etq14 come before etq2. The
   * constructor parameters and the lookups in bind follow the same order. Declaration order
   * therefore says nothing about the numeric order of these fields.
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

  /**
   * A close-named ImageView, separate from btnClose. Nothing here connects either control to an
   * action.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The ll prefix does not fix the type: llHeader is a RelativeLayout, while ll2 is a
   * LinearLayout. bind requires the view under each id to be an instance of the declared field
   * type.
   */
  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout llHeader;

  /**
   * Found beneath the root by bind rather than being the root, so this ScrollView is a different
   * object from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final ScrollView main;

  /**
   * The til fields are Material TextInputLayout containers. Hint and error text for a field are
   * normally set on these rather than on the edit text inside them.
   */
  @NonNull
  public final TextInputLayout tilAayushmanCard;

  @NonNull
  public final TextInputLayout tilAnnualIncome;

  @NonNull
  public final TextInputLayout tilAreaInSqFeet;

  @NonNull
  public final TextInputLayout tilBicycle;

  @NonNull
  public final TextInputLayout tilBuffalo;

  @NonNull
  public final TextInputLayout tilCarJeep;

  @NonNull
  public final TextInputLayout tilCasteCatogory;

  @NonNull
  public final TextInputLayout tilCooler;

  @NonNull
  public final TextInputLayout tilCow;

  @NonNull
  public final TextInputLayout tilElectrified;

  @NonNull
  public final TextInputLayout tilFamilyID;

  @NonNull
  public final TextInputLayout tilFan;

  @NonNull
  public final TextInputLayout tilGoat;

  @NonNull
  public final TextInputLayout tilHouseArea;

  @NonNull
  public final TextInputLayout tilHouseType;

  @NonNull
  public final TextInputLayout tilIrrigated;

  @NonNull
  public final TextInputLayout tilLandholding;

  @NonNull
  public final TextInputLayout tilLandholdingArea;

  @NonNull
  public final TextInputLayout tilMotorCycle;

  @NonNull
  public final TextInputLayout tilMotorCycleScooter;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPig;

  @NonNull
  public final TextInputLayout tilPoultry;

  /**
   * tilQ1 to tilQ14 use the same string ordering as the etq fields, so tilQ10 is declared straight
   * after tilQ1.
   */
  @NonNull
  public final TextInputLayout tilQ1;

  @NonNull
  public final TextInputLayout tilQ10;

  @NonNull
  public final TextInputLayout tilQ11;

  @NonNull
  public final TextInputLayout tilQ12;

  @NonNull
  public final TextInputLayout tilQ13;

  @NonNull
  public final TextInputLayout tilQ14;

  @NonNull
  public final TextInputLayout tilQ2;

  @NonNull
  public final TextInputLayout tilQ3;

  @NonNull
  public final TextInputLayout tilQ4;

  @NonNull
  public final TextInputLayout tilQ5;

  @NonNull
  public final TextInputLayout tilQ6;

  @NonNull
  public final TextInputLayout tilQ7;

  @NonNull
  public final TextInputLayout tilQ8;

  @NonNull
  public final TextInputLayout tilQ9;

  @NonNull
  public final TextInputLayout tilRefrigerator;

  @NonNull
  public final TextInputLayout tilSewingMachine;

  @NonNull
  public final TextInputLayout tilSmartPhone;

  @NonNull
  public final TextInputLayout tilSpaceAvailableHouse;

  @NonNull
  public final TextInputLayout tilTelevision;

  @NonNull
  public final TextInputLayout tilTempo;

  @NonNull
  public final TextInputLayout tilToiletAvailability;

  @NonNull
  public final TextInputLayout tilTractorTrolley;

  @NonNull
  public final TextInputLayout tilTruck;

  @NonNull
  public final TextInputLayout tilWashingMachine;

  /**
   * The tv prefix here does not mean TextView. Every tv field is a TextInputEditText except
   * tvGeneralAssetsLabel, tvLivestockAssetsLabel and tvTitle, which are plain TextViews. Code that
   * calls edit-text methods on a tv field must check its declared type first.
   */
  @NonNull
  public final TextInputEditText tvAayushmanCard;

  @NonNull
  public final TextInputEditText tvAreaInSqFeet;

  @NonNull
  public final TextInputEditText tvCasteCatogory;

  @NonNull
  public final TextInputEditText tvElectrified;

  /**
   * tvGeneralAssets and tvLivestockAssets are TextInputEditText fields with no til field of the
   * same name. Each has a separate plain TextView label field after it.
   */
  @NonNull
  public final TextInputEditText tvGeneralAssets;

  @NonNull
  public final TextView tvGeneralAssetsLabel;

  @NonNull
  public final TextInputEditText tvHouseArea;

  @NonNull
  public final TextInputEditText tvHouseType;

  @NonNull
  public final TextInputEditText tvIrrigated;

  @NonNull
  public final TextInputEditText tvLandholding;

  @NonNull
  public final TextInputEditText tvLivestockAssets;

  @NonNull
  public final TextView tvLivestockAssetsLabel;

  @NonNull
  public final TextInputEditText tvSmartPhone;

  @NonNull
  public final TextInputEditText tvSpaceAvailableHouse;

  /**
   * One of the three plain TextView fields, alongside the two asset labels.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputEditText tvToiletAvailability;

  private NewExistingBuildingDialogFinalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnNext,
      @NonNull TextInputEditText etAnnualIncome, @NonNull TextInputEditText etBicycle,
      @NonNull TextInputEditText etBuffalo, @NonNull TextInputEditText etCarJeep,
      @NonNull TextInputEditText etCooler, @NonNull TextInputEditText etCow,
      @NonNull TextInputEditText etFamilyID, @NonNull TextInputEditText etFan,
      @NonNull TextInputEditText etGoat, @NonNull TextInputEditText etHoh,
      @NonNull TextInputEditText etLandholdingArea, @NonNull TextInputEditText etMotorCycle,
      @NonNull TextInputEditText etMotorCycleScooter, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etPig, @NonNull TextInputEditText etPoultry,
      @NonNull TextInputEditText etRefrigerator, @NonNull TextInputEditText etRespodent,
      @NonNull TextInputEditText etSewingMachine, @NonNull TextInputEditText etTelevision,
      @NonNull TextInputEditText etTempo, @NonNull TextInputEditText etTractorTrolley,
      @NonNull TextInputEditText etTruck, @NonNull TextInputEditText etWashingMachine,
      @NonNull TextInputEditText etq1, @NonNull TextInputEditText etq10,
      @NonNull TextInputEditText etq11, @NonNull TextInputEditText etq12,
      @NonNull TextInputEditText etq13, @NonNull TextInputEditText etq14,
      @NonNull TextInputEditText etq2, @NonNull TextInputEditText etq3,
      @NonNull TextInputEditText etq4, @NonNull TextInputEditText etq5,
      @NonNull TextInputEditText etq6, @NonNull TextInputEditText etq7,
      @NonNull TextInputEditText etq8, @NonNull TextInputEditText etq9, @NonNull ImageView ivClose,
      @NonNull LinearLayout ll2, @NonNull RelativeLayout llHeader, @NonNull ScrollView main,
      @NonNull TextInputLayout tilAayushmanCard, @NonNull TextInputLayout tilAnnualIncome,
      @NonNull TextInputLayout tilAreaInSqFeet, @NonNull TextInputLayout tilBicycle,
      @NonNull TextInputLayout tilBuffalo, @NonNull TextInputLayout tilCarJeep,
      @NonNull TextInputLayout tilCasteCatogory, @NonNull TextInputLayout tilCooler,
      @NonNull TextInputLayout tilCow, @NonNull TextInputLayout tilElectrified,
      @NonNull TextInputLayout tilFamilyID, @NonNull TextInputLayout tilFan,
      @NonNull TextInputLayout tilGoat, @NonNull TextInputLayout tilHouseArea,
      @NonNull TextInputLayout tilHouseType, @NonNull TextInputLayout tilIrrigated,
      @NonNull TextInputLayout tilLandholding, @NonNull TextInputLayout tilLandholdingArea,
      @NonNull TextInputLayout tilMotorCycle, @NonNull TextInputLayout tilMotorCycleScooter,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilPig,
      @NonNull TextInputLayout tilPoultry, @NonNull TextInputLayout tilQ1,
      @NonNull TextInputLayout tilQ10, @NonNull TextInputLayout tilQ11,
      @NonNull TextInputLayout tilQ12, @NonNull TextInputLayout tilQ13,
      @NonNull TextInputLayout tilQ14, @NonNull TextInputLayout tilQ2,
      @NonNull TextInputLayout tilQ3, @NonNull TextInputLayout tilQ4,
      @NonNull TextInputLayout tilQ5, @NonNull TextInputLayout tilQ6,
      @NonNull TextInputLayout tilQ7, @NonNull TextInputLayout tilQ8,
      @NonNull TextInputLayout tilQ9, @NonNull TextInputLayout tilRefrigerator,
      @NonNull TextInputLayout tilSewingMachine, @NonNull TextInputLayout tilSmartPhone,
      @NonNull TextInputLayout tilSpaceAvailableHouse, @NonNull TextInputLayout tilTelevision,
      @NonNull TextInputLayout tilTempo, @NonNull TextInputLayout tilToiletAvailability,
      @NonNull TextInputLayout tilTractorTrolley, @NonNull TextInputLayout tilTruck,
      @NonNull TextInputLayout tilWashingMachine, @NonNull TextInputEditText tvAayushmanCard,
      @NonNull TextInputEditText tvAreaInSqFeet, @NonNull TextInputEditText tvCasteCatogory,
      @NonNull TextInputEditText tvElectrified, @NonNull TextInputEditText tvGeneralAssets,
      @NonNull TextView tvGeneralAssetsLabel, @NonNull TextInputEditText tvHouseArea,
      @NonNull TextInputEditText tvHouseType, @NonNull TextInputEditText tvIrrigated,
      @NonNull TextInputEditText tvLandholding, @NonNull TextInputEditText tvLivestockAssets,
      @NonNull TextView tvLivestockAssetsLabel, @NonNull TextInputEditText tvSmartPhone,
      @NonNull TextInputEditText tvSpaceAvailableHouse, @NonNull TextView tvTitle,
      @NonNull TextInputEditText tvToiletAvailability) {
    // Plain field assignments with no checks or copying. The binding keeps the very same view
    // objects that live in the inflated tree, so any change made through a field shows up on
    // screen.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.etAnnualIncome = etAnnualIncome;
    this.etBicycle = etBicycle;
    this.etBuffalo = etBuffalo;
    this.etCarJeep = etCarJeep;
    this.etCooler = etCooler;
    this.etCow = etCow;
    this.etFamilyID = etFamilyID;
    this.etFan = etFan;
    this.etGoat = etGoat;
    this.etHoh = etHoh;
    this.etLandholdingArea = etLandholdingArea;
    this.etMotorCycle = etMotorCycle;
    this.etMotorCycleScooter = etMotorCycleScooter;
    this.etPhone = etPhone;
    this.etPig = etPig;
    this.etPoultry = etPoultry;
    this.etRefrigerator = etRefrigerator;
    this.etRespodent = etRespodent;
    this.etSewingMachine = etSewingMachine;
    this.etTelevision = etTelevision;
    this.etTempo = etTempo;
    this.etTractorTrolley = etTractorTrolley;
    this.etTruck = etTruck;
    this.etWashingMachine = etWashingMachine;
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
    this.ivClose = ivClose;
    this.ll2 = ll2;
    this.llHeader = llHeader;
    this.main = main;
    this.tilAayushmanCard = tilAayushmanCard;
    this.tilAnnualIncome = tilAnnualIncome;
    this.tilAreaInSqFeet = tilAreaInSqFeet;
    this.tilBicycle = tilBicycle;
    this.tilBuffalo = tilBuffalo;
    this.tilCarJeep = tilCarJeep;
    this.tilCasteCatogory = tilCasteCatogory;
    this.tilCooler = tilCooler;
    this.tilCow = tilCow;
    this.tilElectrified = tilElectrified;
    this.tilFamilyID = tilFamilyID;
    this.tilFan = tilFan;
    this.tilGoat = tilGoat;
    this.tilHouseArea = tilHouseArea;
    this.tilHouseType = tilHouseType;
    this.tilIrrigated = tilIrrigated;
    this.tilLandholding = tilLandholding;
    this.tilLandholdingArea = tilLandholdingArea;
    this.tilMotorCycle = tilMotorCycle;
    this.tilMotorCycleScooter = tilMotorCycleScooter;
    this.tilPhone = tilPhone;
    this.tilPig = tilPig;
    this.tilPoultry = tilPoultry;
    this.tilQ1 = tilQ1;
    this.tilQ10 = tilQ10;
    this.tilQ11 = tilQ11;
    this.tilQ12 = tilQ12;
    this.tilQ13 = tilQ13;
    this.tilQ14 = tilQ14;
    this.tilQ2 = tilQ2;
    this.tilQ3 = tilQ3;
    this.tilQ4 = tilQ4;
    this.tilQ5 = tilQ5;
    this.tilQ6 = tilQ6;
    this.tilQ7 = tilQ7;
    this.tilQ8 = tilQ8;
    this.tilQ9 = tilQ9;
    this.tilRefrigerator = tilRefrigerator;
    this.tilSewingMachine = tilSewingMachine;
    this.tilSmartPhone = tilSmartPhone;
    this.tilSpaceAvailableHouse = tilSpaceAvailableHouse;
    this.tilTelevision = tilTelevision;
    this.tilTempo = tilTempo;
    this.tilToiletAvailability = tilToiletAvailability;
    this.tilTractorTrolley = tilTractorTrolley;
    this.tilTruck = tilTruck;
    this.tilWashingMachine = tilWashingMachine;
    this.tvAayushmanCard = tvAayushmanCard;
    this.tvAreaInSqFeet = tvAreaInSqFeet;
    this.tvCasteCatogory = tvCasteCatogory;
    this.tvElectrified = tvElectrified;
    this.tvGeneralAssets = tvGeneralAssets;
    this.tvGeneralAssetsLabel = tvGeneralAssetsLabel;
    this.tvHouseArea = tvHouseArea;
    this.tvHouseType = tvHouseType;
    this.tvIrrigated = tvIrrigated;
    this.tvLandholding = tvLandholding;
    this.tvLivestockAssets = tvLivestockAssets;
    this.tvLivestockAssetsLabel = tvLivestockAssetsLabel;
    this.tvSmartPhone = tvSmartPhone;
    this.tvSpaceAvailableHouse = tvSpaceAvailableHouse;
    this.tvTitle = tvTitle;
    this.tvToiletAvailability = tvToiletAvailability;
  }

  /**
   * Covariant override: ViewBinding declares a View return type, and narrowing it to LinearLayout
   * lets callers use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call. It is the view passed to bind, not a fresh
    // inflation.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known, for example when the root is given directly
   * to a dialog.
   */
  @NonNull
  public static NewExistingBuildingDialogFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build layout params, so the
    // layout_ attributes on the layout's root element are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call throws
   * a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static NewExistingBuildingDialogFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, even when the caller asks for attachment. The parent
    // is still supplied so the root receives layout params built for that parent type. Attaching
    // here instead would make inflate return the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.new_existing_building_dialog_final, parent, false);
    // Attachment is done by hand so the value passed to bind is always the layout root, whatever
    // the flag says.
    if (attachToParent) {
      // This runs before bind. If bind then throws, the root stays attached to parent even though
      // no binding is returned.
      parent.addView(root);
    }
    // Any failure in bind propagates out of inflate unchanged. A layout missing a required id
    // therefore fails at inflate time rather than on later field access.
    return bind(root);
  }

  /**
   * Works on any view tree, not just one produced by inflate, such as a root that was inflated
   * elsewhere. It does not inflate anything, and each call builds a new binding over the same
   * views.
   */
  @NonNull
  public static NewExistingBuildingDialogFinalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Leaving this labelled block with break is the only way to reach the error path after it.
    // Returning from inside it is the only success path. So the constructor runs only if every
    // lookup succeeds, and after a break id still holds the id that failed.
    missingId: {
      // findChildViewById searches the subtrees of the root's children and returns null if the
      // root is not a ViewGroup. In that case this first check fails, and the error names btnClose
      // even though the layout itself may be complete.
      id = R.id.btnClose;
      // The generic result is cast to the variable's type at this assignment. If the view under
      // this id has some other class, a ClassCastException is thrown here rather than the
      // missing-view error. The same holds for every lookup below.
      AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Lookups stop at the first failure. For example, if both btnNext and etCow were missing,
      // only btnNext would be reported, and etCow would show up only after btnNext was restored.
      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // When two children share an id, the first match found in child order is the one bound here.
      // Later duplicates are never reached by the binding.
      id = R.id.etAnnualIncome;
      TextInputEditText etAnnualIncome = ViewBindings.findChildViewById(rootView, id);
      if (etAnnualIncome == null) {
        break missingId;
      }

      id = R.id.etBicycle;
      TextInputEditText etBicycle = ViewBindings.findChildViewById(rootView, id);
      if (etBicycle == null) {
        break missingId;
      }

      id = R.id.etBuffalo;
      TextInputEditText etBuffalo = ViewBindings.findChildViewById(rootView, id);
      if (etBuffalo == null) {
        break missingId;
      }

      id = R.id.etCarJeep;
      TextInputEditText etCarJeep = ViewBindings.findChildViewById(rootView, id);
      if (etCarJeep == null) {
        break missingId;
      }

      id = R.id.etCooler;
      TextInputEditText etCooler = ViewBindings.findChildViewById(rootView, id);
      if (etCooler == null) {
        break missingId;
      }

      id = R.id.etCow;
      TextInputEditText etCow = ViewBindings.findChildViewById(rootView, id);
      if (etCow == null) {
        break missingId;
      }

      id = R.id.etFamilyID;
      TextInputEditText etFamilyID = ViewBindings.findChildViewById(rootView, id);
      if (etFamilyID == null) {
        break missingId;
      }

      id = R.id.etFan;
      TextInputEditText etFan = ViewBindings.findChildViewById(rootView, id);
      if (etFan == null) {
        break missingId;
      }

      id = R.id.etGoat;
      TextInputEditText etGoat = ViewBindings.findChildViewById(rootView, id);
      if (etGoat == null) {
        break missingId;
      }

      id = R.id.etHoh;
      TextInputEditText etHoh = ViewBindings.findChildViewById(rootView, id);
      if (etHoh == null) {
        break missingId;
      }

      id = R.id.etLandholdingArea;
      TextInputEditText etLandholdingArea = ViewBindings.findChildViewById(rootView, id);
      if (etLandholdingArea == null) {
        break missingId;
      }

      id = R.id.etMotorCycle;
      TextInputEditText etMotorCycle = ViewBindings.findChildViewById(rootView, id);
      if (etMotorCycle == null) {
        break missingId;
      }

      id = R.id.etMotorCycleScooter;
      TextInputEditText etMotorCycleScooter = ViewBindings.findChildViewById(rootView, id);
      if (etMotorCycleScooter == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPig;
      TextInputEditText etPig = ViewBindings.findChildViewById(rootView, id);
      if (etPig == null) {
        break missingId;
      }

      id = R.id.etPoultry;
      TextInputEditText etPoultry = ViewBindings.findChildViewById(rootView, id);
      if (etPoultry == null) {
        break missingId;
      }

      id = R.id.etRefrigerator;
      TextInputEditText etRefrigerator = ViewBindings.findChildViewById(rootView, id);
      if (etRefrigerator == null) {
        break missingId;
      }

      id = R.id.etRespodent;
      TextInputEditText etRespodent = ViewBindings.findChildViewById(rootView, id);
      if (etRespodent == null) {
        break missingId;
      }

      id = R.id.etSewingMachine;
      TextInputEditText etSewingMachine = ViewBindings.findChildViewById(rootView, id);
      if (etSewingMachine == null) {
        break missingId;
      }

      id = R.id.etTelevision;
      TextInputEditText etTelevision = ViewBindings.findChildViewById(rootView, id);
      if (etTelevision == null) {
        break missingId;
      }

      id = R.id.etTempo;
      TextInputEditText etTempo = ViewBindings.findChildViewById(rootView, id);
      if (etTempo == null) {
        break missingId;
      }

      id = R.id.etTractorTrolley;
      TextInputEditText etTractorTrolley = ViewBindings.findChildViewById(rootView, id);
      if (etTractorTrolley == null) {
        break missingId;
      }

      id = R.id.etTruck;
      TextInputEditText etTruck = ViewBindings.findChildViewById(rootView, id);
      if (etTruck == null) {
        break missingId;
      }

      id = R.id.etWashingMachine;
      TextInputEditText etWashingMachine = ViewBindings.findChildViewById(rootView, id);
      if (etWashingMachine == null) {
        break missingId;
      }

      // Following the string order, etq1 is checked before etq10, and etq2 comes only after etq14.
      // This sequence determines which numbered field is reported when several are missing.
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

      // Typed as ImageView. A view of a different class under this id fails at this assignment
      // rather than at the null check.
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

      // Must be a RelativeLayout in the layout. Changing its tag to, say, a LinearLayout without
      // updating the field type here gives a ClassCastException during bind.
      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Because the search starts below the root, this ScrollView is never matched against the
      // root itself.
      id = R.id.main;
      ScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The TextInputLayout lookups follow the same rule: every one is required, and none is
      // optional.
      id = R.id.tilAayushmanCard;
      TextInputLayout tilAayushmanCard = ViewBindings.findChildViewById(rootView, id);
      if (tilAayushmanCard == null) {
        break missingId;
      }

      id = R.id.tilAnnualIncome;
      TextInputLayout tilAnnualIncome = ViewBindings.findChildViewById(rootView, id);
      if (tilAnnualIncome == null) {
        break missingId;
      }

      id = R.id.tilAreaInSqFeet;
      TextInputLayout tilAreaInSqFeet = ViewBindings.findChildViewById(rootView, id);
      if (tilAreaInSqFeet == null) {
        break missingId;
      }

      id = R.id.tilBicycle;
      TextInputLayout tilBicycle = ViewBindings.findChildViewById(rootView, id);
      if (tilBicycle == null) {
        break missingId;
      }

      id = R.id.tilBuffalo;
      TextInputLayout tilBuffalo = ViewBindings.findChildViewById(rootView, id);
      if (tilBuffalo == null) {
        break missingId;
      }

      id = R.id.tilCarJeep;
      TextInputLayout tilCarJeep = ViewBindings.findChildViewById(rootView, id);
      if (tilCarJeep == null) {
        break missingId;
      }

      id = R.id.tilCasteCatogory;
      TextInputLayout tilCasteCatogory = ViewBindings.findChildViewById(rootView, id);
      if (tilCasteCatogory == null) {
        break missingId;
      }

      id = R.id.tilCooler;
      TextInputLayout tilCooler = ViewBindings.findChildViewById(rootView, id);
      if (tilCooler == null) {
        break missingId;
      }

      id = R.id.tilCow;
      TextInputLayout tilCow = ViewBindings.findChildViewById(rootView, id);
      if (tilCow == null) {
        break missingId;
      }

      id = R.id.tilElectrified;
      TextInputLayout tilElectrified = ViewBindings.findChildViewById(rootView, id);
      if (tilElectrified == null) {
        break missingId;
      }

      id = R.id.tilFamilyID;
      TextInputLayout tilFamilyID = ViewBindings.findChildViewById(rootView, id);
      if (tilFamilyID == null) {
        break missingId;
      }

      id = R.id.tilFan;
      TextInputLayout tilFan = ViewBindings.findChildViewById(rootView, id);
      if (tilFan == null) {
        break missingId;
      }

      id = R.id.tilGoat;
      TextInputLayout tilGoat = ViewBindings.findChildViewById(rootView, id);
      if (tilGoat == null) {
        break missingId;
      }

      id = R.id.tilHouseArea;
      TextInputLayout tilHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (tilHouseArea == null) {
        break missingId;
      }

      id = R.id.tilHouseType;
      TextInputLayout tilHouseType = ViewBindings.findChildViewById(rootView, id);
      if (tilHouseType == null) {
        break missingId;
      }

      id = R.id.tilIrrigated;
      TextInputLayout tilIrrigated = ViewBindings.findChildViewById(rootView, id);
      if (tilIrrigated == null) {
        break missingId;
      }

      id = R.id.tilLandholding;
      TextInputLayout tilLandholding = ViewBindings.findChildViewById(rootView, id);
      if (tilLandholding == null) {
        break missingId;
      }

      id = R.id.tilLandholdingArea;
      TextInputLayout tilLandholdingArea = ViewBindings.findChildViewById(rootView, id);
      if (tilLandholdingArea == null) {
        break missingId;
      }

      id = R.id.tilMotorCycle;
      TextInputLayout tilMotorCycle = ViewBindings.findChildViewById(rootView, id);
      if (tilMotorCycle == null) {
        break missingId;
      }

      id = R.id.tilMotorCycleScooter;
      TextInputLayout tilMotorCycleScooter = ViewBindings.findChildViewById(rootView, id);
      if (tilMotorCycleScooter == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilPig;
      TextInputLayout tilPig = ViewBindings.findChildViewById(rootView, id);
      if (tilPig == null) {
        break missingId;
      }

      id = R.id.tilPoultry;
      TextInputLayout tilPoultry = ViewBindings.findChildViewById(rootView, id);
      if (tilPoultry == null) {
        break missingId;
      }

      // Same string order as the etq lookups: tilQ1, then tilQ10 to tilQ14, then tilQ2 to tilQ9.
      id = R.id.tilQ1;
      TextInputLayout tilQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ1 == null) {
        break missingId;
      }

      id = R.id.tilQ10;
      TextInputLayout tilQ10 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ10 == null) {
        break missingId;
      }

      id = R.id.tilQ11;
      TextInputLayout tilQ11 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ11 == null) {
        break missingId;
      }

      id = R.id.tilQ12;
      TextInputLayout tilQ12 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ12 == null) {
        break missingId;
      }

      id = R.id.tilQ13;
      TextInputLayout tilQ13 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ13 == null) {
        break missingId;
      }

      id = R.id.tilQ14;
      TextInputLayout tilQ14 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ14 == null) {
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

      id = R.id.tilQ4;
      TextInputLayout tilQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ4 == null) {
        break missingId;
      }

      id = R.id.tilQ5;
      TextInputLayout tilQ5 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ5 == null) {
        break missingId;
      }

      id = R.id.tilQ6;
      TextInputLayout tilQ6 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ6 == null) {
        break missingId;
      }

      id = R.id.tilQ7;
      TextInputLayout tilQ7 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ7 == null) {
        break missingId;
      }

      id = R.id.tilQ8;
      TextInputLayout tilQ8 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ8 == null) {
        break missingId;
      }

      id = R.id.tilQ9;
      TextInputLayout tilQ9 = ViewBindings.findChildViewById(rootView, id);
      if (tilQ9 == null) {
        break missingId;
      }

      id = R.id.tilRefrigerator;
      TextInputLayout tilRefrigerator = ViewBindings.findChildViewById(rootView, id);
      if (tilRefrigerator == null) {
        break missingId;
      }

      id = R.id.tilSewingMachine;
      TextInputLayout tilSewingMachine = ViewBindings.findChildViewById(rootView, id);
      if (tilSewingMachine == null) {
        break missingId;
      }

      id = R.id.tilSmartPhone;
      TextInputLayout tilSmartPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilSmartPhone == null) {
        break missingId;
      }

      id = R.id.tilSpaceAvailableHouse;
      TextInputLayout tilSpaceAvailableHouse = ViewBindings.findChildViewById(rootView, id);
      if (tilSpaceAvailableHouse == null) {
        break missingId;
      }

      id = R.id.tilTelevision;
      TextInputLayout tilTelevision = ViewBindings.findChildViewById(rootView, id);
      if (tilTelevision == null) {
        break missingId;
      }

      id = R.id.tilTempo;
      TextInputLayout tilTempo = ViewBindings.findChildViewById(rootView, id);
      if (tilTempo == null) {
        break missingId;
      }

      id = R.id.tilToiletAvailability;
      TextInputLayout tilToiletAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tilToiletAvailability == null) {
        break missingId;
      }

      id = R.id.tilTractorTrolley;
      TextInputLayout tilTractorTrolley = ViewBindings.findChildViewById(rootView, id);
      if (tilTractorTrolley == null) {
        break missingId;
      }

      id = R.id.tilTruck;
      TextInputLayout tilTruck = ViewBindings.findChildViewById(rootView, id);
      if (tilTruck == null) {
        break missingId;
      }

      id = R.id.tilWashingMachine;
      TextInputLayout tilWashingMachine = ViewBindings.findChildViewById(rootView, id);
      if (tilWashingMachine == null) {
        break missingId;
      }

      // The tv-prefixed input fields are fetched as TextInputEditText. A plain TextView placed
      // under one of these ids would fail the cast at this assignment.
      id = R.id.tvAayushmanCard;
      TextInputEditText tvAayushmanCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAayushmanCard == null) {
        break missingId;
      }

      id = R.id.tvAreaInSqFeet;
      TextInputEditText tvAreaInSqFeet = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaInSqFeet == null) {
        break missingId;
      }

      id = R.id.tvCasteCatogory;
      TextInputEditText tvCasteCatogory = ViewBindings.findChildViewById(rootView, id);
      if (tvCasteCatogory == null) {
        break missingId;
      }

      id = R.id.tvElectrified;
      TextInputEditText tvElectrified = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrified == null) {
        break missingId;
      }

      id = R.id.tvGeneralAssets;
      TextInputEditText tvGeneralAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralAssets == null) {
        break missingId;
      }

      // Fetched as a plain TextView, so any TextView subclass placed under this id passes.
      id = R.id.tvGeneralAssetsLabel;
      TextView tvGeneralAssetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralAssetsLabel == null) {
        break missingId;
      }

      id = R.id.tvHouseArea;
      TextInputEditText tvHouseArea = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseArea == null) {
        break missingId;
      }

      id = R.id.tvHouseType;
      TextInputEditText tvHouseType = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tvIrrigated;
      TextInputEditText tvIrrigated = ViewBindings.findChildViewById(rootView, id);
      if (tvIrrigated == null) {
        break missingId;
      }

      id = R.id.tvLandholding;
      TextInputEditText tvLandholding = ViewBindings.findChildViewById(rootView, id);
      if (tvLandholding == null) {
        break missingId;
      }

      id = R.id.tvLivestockAssets;
      TextInputEditText tvLivestockAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvLivestockAssets == null) {
        break missingId;
      }

      // The second plain label, bound the same way as tvGeneralAssetsLabel.
      id = R.id.tvLivestockAssetsLabel;
      TextView tvLivestockAssetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLivestockAssetsLabel == null) {
        break missingId;
      }

      id = R.id.tvSmartPhone;
      TextInputEditText tvSmartPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartPhone == null) {
        break missingId;
      }

      id = R.id.tvSpaceAvailableHouse;
      TextInputEditText tvSpaceAvailableHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceAvailableHouse == null) {
        break missingId;
      }

      // tvTitle is the last plain TextView lookup. The binding sets no text on it.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required lookup. Only when this one is also non-null does control fall through to the
      // constructor call.
      id = R.id.tvToiletAvailability;
      TextInputEditText tvToiletAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvToiletAvailability == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout. Any other ViewGroup that contains
      // every required id passes all the checks above and then fails here with a
      // ClassCastException. Arguments must stay in the constructor's exact parameter order.
      return new NewExistingBuildingDialogFinalBinding((LinearLayout) rootView, btnClose, btnNext,
          etAnnualIncome, etBicycle, etBuffalo, etCarJeep, etCooler, etCow, etFamilyID, etFan,
          etGoat, etHoh, etLandholdingArea, etMotorCycle, etMotorCycleScooter, etPhone, etPig,
          etPoultry, etRefrigerator, etRespodent, etSewingMachine, etTelevision, etTempo,
          etTractorTrolley, etTruck, etWashingMachine, etq1, etq10, etq11, etq12, etq13, etq14, etq2,
          etq3, etq4, etq5, etq6, etq7, etq8, etq9, ivClose, ll2, llHeader, main, tilAayushmanCard,
          tilAnnualIncome, tilAreaInSqFeet, tilBicycle, tilBuffalo, tilCarJeep, tilCasteCatogory,
          tilCooler, tilCow, tilElectrified, tilFamilyID, tilFan, tilGoat, tilHouseArea,
          tilHouseType, tilIrrigated, tilLandholding, tilLandholdingArea, tilMotorCycle,
          tilMotorCycleScooter, tilPhone, tilPig, tilPoultry, tilQ1, tilQ10, tilQ11, tilQ12, tilQ13,
          tilQ14, tilQ2, tilQ3, tilQ4, tilQ5, tilQ6, tilQ7, tilQ8, tilQ9, tilRefrigerator,
          tilSewingMachine, tilSmartPhone, tilSpaceAvailableHouse, tilTelevision, tilTempo,
          tilToiletAvailability, tilTractorTrolley, tilTruck, tilWashingMachine, tvAayushmanCard,
          tvAreaInSqFeet, tvCasteCatogory, tvElectrified, tvGeneralAssets, tvGeneralAssetsLabel,
          tvHouseArea, tvHouseType, tvIrrigated, tvLandholding, tvLivestockAssets,
          tvLivestockAssetsLabel, tvSmartPhone, tvSpaceAvailableHouse, tvTitle,
          tvToiletAvailability);
    }
    // Turns the failing numeric id back into its resource name, of the form package:id/entry. For
    // example, a missing etBicycle view gives an entry part of etBicycle, so the message names the
    // field rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception. A caller that
    // wants to survive a mismatched layout must catch that type, both around bind and around
    // either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
