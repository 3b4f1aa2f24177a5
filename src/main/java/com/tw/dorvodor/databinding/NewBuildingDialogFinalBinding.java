/*
 * Binds the new_building_dialog_final layout to typed, final references, so callers reach its
 * views as fields instead of making repeated id lookups. Control flows from either inflate
 * overload, which inflates the layout and optionally attaches it, into bind. Bind resolves every
 * required id under the root view in a fixed order, then either constructs the binding or throws
 * an exception naming the first id it could not find. Once built, the object holds only view
 * references set once in the private constructor, so it keeps no mutable state of its own; text
 * typed into the fields lives in the views themselves. The root must be a LinearLayout, because
 * bind casts it to that type and getRoot returns it as one.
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
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * the concrete layout. Every public field is final and is assigned exactly once, in the private
 * constructor, from views that bind found under the same root. A binding therefore never mixes
 * views from two different view trees.
 */
public final class NewBuildingDialogFinalBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same View object passed to bind,
     * cast to LinearLayout, so a tree whose top element is any other class fails at that cast with
     * ClassCastException before this field is ever set.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field here, this is non-null by construction: bind returns a binding only
     * after the lookup for this id succeeded. Callers may therefore attach listeners to it without
     * null checks.
     */
    @NonNull
    public final AppCompatTextView btnClose;

    /**
     * Declared as AppCompatTextView, so the view under R.id.btnNext must be that class or a
     * subclass. The assignment in bind checks the type and throws ClassCastException for any other
     * class, before the null check is reached.
     */
    @NonNull
    public final AppCompatTextView btnNext;

    /**
     * First of the editable fields. Each TextInputEditText stores its own text, so reading a value
     * means calling getText on the field at that moment; the binding caches nothing that could go
     * stale.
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
     * The declarations run etq1, then etq10 to etq14, then etq2 to etq9, and the same order recurs
     * in the constructor parameters and in bind. All of these share one type, so any reordering
     * must keep the call in bind matching the parameter list; a swap would still compile.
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
     * An ImageView kept apart from the AppCompatTextView btnClose. Both ids are required, so
     * removing either from the layout makes bind throw even when no caller uses that view.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * Requires a LinearLayout under R.id.ll2. This is a view found below the root, so it is a
     * different object from the private rootView even though both have the same type.
     */
    @NonNull
    public final LinearLayout ll2;

    /**
     * Typed RelativeLayout despite its prefix. The field type, not the name, decides what the
     * lookup in bind accepts, so a LinearLayout under this id would raise ClassCastException.
     */
    @NonNull
    public final RelativeLayout llHeader;

    /**
     * A ScrollView found under the root. Since rootView must be a LinearLayout and this must be a
     * ScrollView, getRoot and main are always two distinct objects.
     */
    @NonNull
    public final ScrollView main;

    /**
     * The TextInputLayout fields begin here. They are held separately from the TextInputEditText
     * fields, so properties such as hints and errors are set on these containers while the text
     * itself is read from the edit fields.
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
    public final TextInputLayout tilPig;

    @NonNull
    public final TextInputLayout tilPoultry;

    /**
     * Follows the same ordering as the etq fields: tilQ1, then tilQ10 to tilQ14, then tilQ2 to
     * tilQ9. Nothing in this class ties tilQ3 to etq3 or any other pairing.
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
     * Despite the tv prefix, this field and most of those after it are TextInputEditText, the same
     * editable type as the et fields. Only tvGeneralAssetsLabel, tvLivestockAssetsLabel and
     * tvTitle are plain TextView.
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
     * Editable like the et fields and required separately from tvGeneralAssetsLabel just below. A
     * layout that keeps only one of the two makes bind throw.
     */
    @NonNull
    public final TextInputEditText tvGeneralAssets;

    /**
     * One of the three plain TextView fields. Because the declared type is TextView, any subclass
     * under this id, an EditText included, passes the type check in bind.
     */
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

    /**
     * A second plain TextView label. It is resolved by its own id, independent of
     * tvLivestockAssets, which is declared as an editable TextInputEditText.
     */
    @NonNull
    public final TextView tvLivestockAssetsLabel;

    @NonNull
    public final TextInputEditText tvSmartPhone;

    @NonNull
    public final TextInputEditText tvSpaceAvailableHouse;

    /**
     * The only other plain TextView besides the two labels. Setting its text affects only the tree
     * this binding wraps, since each inflate call builds a fresh set of views.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextInputEditText tvToiletAvailability;

    /**
     * Private, so bind is the only way to build a binding, and each argument has come from a
     * successful lookup under rootView. The constructor takes 104 positional arguments, many of
     * the same type, so the call in bind must list them in exactly this order.
     */
    private NewBuildingDialogFinalBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnClose, @NonNull AppCompatTextView btnNext,
            @NonNull TextInputEditText etAnnualIncome, @NonNull TextInputEditText etBicycle,
            @NonNull TextInputEditText etBuffalo, @NonNull TextInputEditText etCarJeep,
            @NonNull TextInputEditText etCooler, @NonNull TextInputEditText etCow,
            @NonNull TextInputEditText etFamilyID, @NonNull TextInputEditText etFan,
            @NonNull TextInputEditText etGoat, @NonNull TextInputEditText etLandholdingArea,
            @NonNull TextInputEditText etMotorCycle, @NonNull TextInputEditText etMotorCycleScooter,
            @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etPig,
            @NonNull TextInputEditText etPoultry, @NonNull TextInputEditText etRefrigerator,
            @NonNull TextInputEditText etSewingMachine, @NonNull TextInputEditText etTelevision,
            @NonNull TextInputEditText etTempo, @NonNull TextInputEditText etTractorTrolley,
            @NonNull TextInputEditText etTruck, @NonNull TextInputEditText etWashingMachine,
            @NonNull TextInputEditText etq1, @NonNull TextInputEditText etq10,
            @NonNull TextInputEditText etq11, @NonNull TextInputEditText etq12,
            @NonNull TextInputEditText etq13, @NonNull TextInputEditText etq14,
            @NonNull TextInputEditText etq2, @NonNull TextInputEditText etq3,
            @NonNull TextInputEditText etq4, @NonNull TextInputEditText etq5,
            @NonNull TextInputEditText etq6, @NonNull TextInputEditText etq7,
            @NonNull TextInputEditText etq8, @NonNull TextInputEditText etq9,
            @NonNull ImageView ivClose, @NonNull LinearLayout ll2,
            @NonNull RelativeLayout llHeader, @NonNull ScrollView main,
            @NonNull TextInputLayout tilAayushmanCard, @NonNull TextInputLayout tilAnnualIncome,
            @NonNull TextInputLayout tilAreaInSqFeet, @NonNull TextInputLayout tilBicycle,
            @NonNull TextInputLayout tilBuffalo, @NonNull TextInputLayout tilCarJeep,
            @NonNull TextInputLayout tilCasteCatogory, @NonNull TextInputLayout tilCooler,
            @NonNull TextInputLayout tilCow, @NonNull TextInputLayout tilElectrified,
            @NonNull TextInputLayout tilFan, @NonNull TextInputLayout tilGoat,
            @NonNull TextInputLayout tilHouseArea, @NonNull TextInputLayout tilHouseType,
            @NonNull TextInputLayout tilIrrigated, @NonNull TextInputLayout tilLandholding,
            @NonNull TextInputLayout tilLandholdingArea, @NonNull TextInputLayout tilMotorCycle,
            @NonNull TextInputLayout tilMotorCycleScooter, @NonNull TextInputLayout tilPig,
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
        // Plain reference copies with no checks. The @NonNull annotations only document the
        // contract; the actual guarantee comes from the null checks in bind.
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
        this.etLandholdingArea = etLandholdingArea;
        this.etMotorCycle = etMotorCycle;
        this.etMotorCycleScooter = etMotorCycleScooter;
        this.etPhone = etPhone;
        this.etPig = etPig;
        this.etPoultry = etPoultry;
        this.etRefrigerator = etRefrigerator;
        this.etSewingMachine = etSewingMachine;
        this.etTelevision = etTelevision;
        this.etTempo = etTempo;
        this.etTractorTrolley = etTractorTrolley;
        this.etTruck = etTruck;
        this.etWashingMachine = etWashingMachine;
        // The etq assignments follow the parameter order, but each field takes the parameter of
        // the same name. Reordering these lines alone changes nothing; the order that matters is
        // the argument list in bind.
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
        // ivClose and btnClose are stored as separate fields, so a handler wired to one of them
        // does not respond to the other.
        this.ivClose = ivClose;
        this.ll2 = ll2;
        this.llHeader = llHeader;
        // Holds the ScrollView resolved in bind. ScrollView-specific calls such as fullScroll are
        // reachable only through this field, because getRoot is typed LinearLayout.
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
        this.tilFan = tilFan;
        this.tilGoat = tilGoat;
        this.tilHouseArea = tilHouseArea;
        this.tilHouseType = tilHouseType;
        this.tilIrrigated = tilIrrigated;
        this.tilLandholding = tilLandholding;
        this.tilLandholdingArea = tilLandholdingArea;
        this.tilMotorCycle = tilMotorCycle;
        this.tilMotorCycleScooter = tilMotorCycleScooter;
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
     * Returns the LinearLayout that bind received, narrowed from View so callers need no cast.
     * Every call returns the same object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and attachToParent false. The inflater then has no parent from which to
     * build layout params for the root, and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static NewBuildingDialogFinalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null,
     * because the addView call below dereferences it and would throw NullPointerException.
     */
    @NonNull
    public static NewBuildingDialogFinalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater but still passes parent, so layout params for the
        // root can be built from the parent's type without adding the root. With true, inflate
        // would return the parent instead of the root, and bind would receive the wrong view.
        View root = inflater.inflate(R.layout.new_building_dialog_final, parent, false);
        // addView appends the root as the parent's last child, keeping the layout params the
        // inflater already set.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands the inflated root to bind. If the layout lacks any required id this throws, even
        // though the root may already have been added to parent just above.
        return bind(root);
    }

    /**
     * Resolves all 103 required views under rootView in a fixed sequence and builds the binding
     * only if every lookup succeeds. A single missing id aborts the whole call, so no partially
     * filled binding is ever returned. It accepts any view tree whose root is a LinearLayout, not
     * only one produced by inflate.
     */
    @NonNull
    public static NewBuildingDialogFinalBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception below.
        int id;
        // The labeled block is the single exit for failures. Every break jumps past the return to
        // the code after the block. The block can only complete by returning, so that later code
        // runs only when a lookup came back null.
        missingId: {
            // Only the first absent id is reported. For example, if btnNext and tilQ3 were both
            // missing, id would hold R.id.btnNext when the break fires, because that lookup comes
            // earlier. The absence of tilQ3 would surface only on a later bind, once btnNext is
            // present.
            id = R.id.btnClose;
            // findChildViewById returns the matching view cast to the local variable's type, or
            // null when no view under the root carries this id. A view with the id but the wrong
            // class throws ClassCastException at this assignment and never reaches the null check.
            AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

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

            // The etq lookups follow the declaration order, so the id checked after etq1 is etq10,
            // not etq2. For example, with both etq2 and etq10 absent, the exception names etq10.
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

            // The required types change here: ImageView, then LinearLayout, RelativeLayout and
            // ScrollView, each checked against its local variable's declared class.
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

            // Missing main ends the bind with the same NullPointerException path as any other id,
            // not a cast error, because nothing uses the value before its null check.
            id = R.id.main;
            ScrollView main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            // The 45 TextInputLayout lookups begin here, and the tilQ ones keep the etq pattern,
            // so tilQ10 is checked before tilQ2.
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

            // The tv lookups start here, with mixed declared types. A TextInputEditText id that
            // became a plain TextView in the layout would throw ClassCastException at its
            // assignment, while the three TextView fields accept any TextView subclass.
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

            // Declared as TextView, so changing this view in the layout to an EditText or any
            // other TextView subclass still binds.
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means all 103 ids resolved, so every
            // constructor argument is non-null.
            id = R.id.tvToiletAvailability;
            TextInputEditText tvToiletAvailability = ViewBindings.findChildViewById(rootView, id);
            if (tvToiletAvailability == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root class throws
            // ClassCastException here, after all lookups have already succeeded. The arguments
            // must follow the constructor's parameter order exactly, since swapping two views of
            // the same type would compile and silently fill the wrong fields.
            return new NewBuildingDialogFinalBinding((LinearLayout) rootView, btnClose, btnNext,
                    etAnnualIncome, etBicycle, etBuffalo, etCarJeep, etCooler, etCow, etFamilyID,
                    etFan, etGoat, etLandholdingArea, etMotorCycle, etMotorCycleScooter, etPhone,
                    etPig, etPoultry, etRefrigerator, etSewingMachine, etTelevision, etTempo,
                    etTractorTrolley, etTruck, etWashingMachine, etq1, etq10, etq11, etq12, etq13,
                    etq14, etq2, etq3, etq4, etq5, etq6, etq7, etq8, etq9, ivClose, ll2, llHeader,
                    main, tilAayushmanCard, tilAnnualIncome, tilAreaInSqFeet, tilBicycle, tilBuffalo,
                    tilCarJeep, tilCasteCatogory, tilCooler, tilCow, tilElectrified, tilFan, tilGoat,
                    tilHouseArea, tilHouseType, tilIrrigated, tilLandholding, tilLandholdingArea,
                    tilMotorCycle, tilMotorCycleScooter, tilPig, tilPoultry, tilQ1, tilQ10, tilQ11,
                    tilQ12, tilQ13, tilQ14, tilQ2, tilQ3, tilQ4, tilQ5, tilQ6, tilQ7, tilQ8, tilQ9,
                    tilRefrigerator, tilSewingMachine, tilSmartPhone, tilSpaceAvailableHouse,
                    tilTelevision, tilTempo, tilToiletAvailability, tilTractorTrolley, tilTruck,
                    tilWashingMachine, tvAayushmanCard, tvAreaInSqFeet, tvCasteCatogory,
                    tvElectrified, tvGeneralAssets, tvGeneralAssetsLabel, tvHouseArea, tvHouseType,
                    tvIrrigated, tvLandholding, tvLivestockAssets, tvLivestockAssetsLabel,
                    tvSmartPhone, tvSpaceAvailableHouse, tvTitle, tvToiletAvailability);
        }
        // Reached only through a break, with id holding the first unresolved id. getResourceName
        // turns that int into a name of the form package:id/entry; for example, it ends in
        // id/etPig when etPig was the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no caller ever holds a binding with a null field. concat appends the
        // resource name to the fixed prefix, so the message reads "Missing required view with ID:
        // " followed by the name, for example one ending in id/etPig.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
