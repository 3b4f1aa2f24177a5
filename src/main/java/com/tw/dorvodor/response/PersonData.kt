/*
 * Holds one person's record as a mutable data class: identity and household details, group links,
 * per-sector fields, fields prefixed mm, answers q1 to q14, and an isSync flag. It has no methods
 * of its own, so equality, hashing, toString and copy come from the generated data-class members
 * over every constructor property.
 */
package com.tw.dorvodor.response

/**
 * Only q1 to q10 and q12 to q14 default to an empty string. Every other parameter, including the
 * list q11, must be passed. Only the String? fields accept null.
 */
data class PersonData(
    var id: Int,
    var beneficiaryname: String,
    var relationwithhoh: String,
    var dateofbirth: String,
    var gender: String,
    var pregnant: String?,
    var occupation: String,
    var fathersname: String,
    var locationmemberofanygroup: List<String>,

    var dfa: String?,
    var shg: String?,
    var eaName: List<String>,
    var shgLinkedWithEA: String?,
    var alc: String?,
    var sug: String?,
    var associatedbeneficiary: List<String>,

    var agriculture: String?,
    var livelihood: String?,
    var infrastructure: String?,
    var health: String?,
    var wash: String?,
    var education: String?,
    var na: String?,
    var MaritialStatus: String?,
    var Eudcation: String?,
    var LiteracyScale: String?,
    var LivelihoodIncome: List<String>,
    var Doyouholdanyofthefollowing: List<String>,
    var anyCommunityGroup: List<String>,
    var aquireForLivelihood: List<String>,
    var SocialSecurityPensionScheme: List<String>,

    var mmMaritialStatus: String?,
    var mmBankAcAvailability: String?,
    var mmEducationalLevel: String?,
    var mmEducationalStatus: String?,
    var mmDisabled: String?,
    var mmTypeOfDisability: String?,
    var mmNumberOfHospitalVisitsInLast3Months: String?,
    var mmMigrationType: String?,
    var mmWhatIsTheOccupationInVillage: List<String>,
    var mmWhatIsTheOccupation: List<String>,

    var isSync: Boolean,
    var q1: String = "",
    var q2: String = "",
    var q3: String = "",
    var q4: String = "",
    var q5: String = "",
    var q6: String = "",
    var q7: String = "",
    var q8: String = "",
    var q9: String = "",
    var q10: String = "",
    var q11: List<String>,
    var q12: String = "",
    var q13: String = "",
    var q14: String = "",
)
