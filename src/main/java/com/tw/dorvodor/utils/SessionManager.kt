/*
 * Stores the signed-in user's session data and app settings in one private SharedPreferences file
 * and reads them back. Writes go through a single editor created at construction, and each put is
 * followed by apply, so the in-memory value changes at once and the disk write happens in the
 * background. Getters wrap the stored value in a new one-entry HashMap keyed by the same constant
 * used to write it, so callers read it back with map[key]. Keys come from SessionVar,
 * PrefConstants and the companion object, and logoutUser wipes them all together before opening
 * LoginScreen.
 */
package com.tw.dorvodor.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.tw.dorvodor.ui.LoginScreen
import com.tw.dorvodor.utils.SessionVar.KEY_ACCOUNT_NAME
import com.tw.dorvodor.utils.SessionVar.KEY_APP_VERSION
import com.tw.dorvodor.utils.SessionVar.KEY_ATTENDANCE_DATE
import com.tw.dorvodor.utils.SessionVar.KEY_ATTENDANCE_STATUS
import com.tw.dorvodor.utils.SessionVar.KEY_CATEGORY
import com.tw.dorvodor.utils.SessionVar.KEY_CC
import com.tw.dorvodor.utils.SessionVar.KEY_CONTACT_NAME
import com.tw.dorvodor.utils.SessionVar.KEY_DATE_FORMAT
import com.tw.dorvodor.utils.SessionVar.KEY_DEVICE_UUID
import com.tw.dorvodor.utils.SessionVar.KEY_EMAIL
import com.tw.dorvodor.utils.SessionVar.KEY_FCM_TOKEN
import com.tw.dorvodor.utils.SessionVar.KEY_IS_DISCLAIMER_READ
import com.tw.dorvodor.utils.SessionVar.KEY_IS_LOCATION_DISCLAIMER
import com.tw.dorvodor.utils.SessionVar.KEY_IS_LOCK
import com.tw.dorvodor.utils.SessionVar.KEY_IS_PIN_SETUP
import com.tw.dorvodor.utils.SessionVar.KEY_LAST_MEMBER_ID
import com.tw.dorvodor.utils.SessionVar.KEY_LATITUDE
import com.tw.dorvodor.utils.SessionVar.KEY_LONGITUDE
import com.tw.dorvodor.utils.SessionVar.KEY_NAME
import com.tw.dorvodor.utils.SessionVar.KEY_PIN
import com.tw.dorvodor.utils.SessionVar.KEY_PROFILE_IMG
import com.tw.dorvodor.utils.SessionVar.KEY_ROLE
import com.tw.dorvodor.utils.SessionVar.KEY_ROLE_NAME
import com.tw.dorvodor.utils.SessionVar.KEY_SAP_ID
import com.tw.dorvodor.utils.SessionVar.KEY_SELECTED_BLOCK_ID
import com.tw.dorvodor.utils.SessionVar.KEY_SELECTED_BUILDINGS_ID
import com.tw.dorvodor.utils.SessionVar.KEY_SELECTED_DISTT_ID
import com.tw.dorvodor.utils.SessionVar.KEY_SELECTED_GP_ID
import com.tw.dorvodor.utils.SessionVar.KEY_SELECTED_STATE_ID
import com.tw.dorvodor.utils.SessionVar.KEY_SELECTED_VILLAGE_ID
import com.tw.dorvodor.utils.SessionVar.KEY_SELECTED_VILLAGE_ID1
import com.tw.dorvodor.utils.SessionVar.KEY_SELECT_LANGUAGE
import com.tw.dorvodor.utils.SessionVar.KEY_START_TIME
import com.tw.dorvodor.utils.SessionVar.KEY_TOKEN
import com.tw.dorvodor.utils.SessionVar.KEY_USER_ID
import com.tw.dorvodor.utils.SessionVar.KEY_WORK_FROM

/**
 * Every key below is stored in this one file, so logoutUser's clear removes all of them; renaming
 * this string would leave previously saved values in a file that nothing reads.
 */
private const val PREF_NAME = "my_bmms_session"

/**
 * Instances created from different contexts see the same data, because getSharedPreferences
 * returns the same file for the same name within the process.
 */
class SessionManager(context: Context) {
    /**
     * The application context is kept instead of the caller's, so this object never holds an
     * Activity, and logoutUser starts LoginScreen from it.
     */
    private val appContext: Context
    private val preference: SharedPreferences
    /**
     * Assigned only in init and never set to null in this class, so every editor?. call below
     * runs; all setters share this one editor.
     */
    private var editor: SharedPreferences.Editor?

    init {
        // This init block must stay above darkMode, because initializers run in declaration order
        // and darkMode's initializer reads preference, which is assigned here.
        appContext = context.applicationContext
        preference = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        editor = preference.edit()
    }

    // Read once at construction; the setter keeps the new value and persists it
    var darkMode: Int = preference.getInt(DARK_STATUS, ZERO)
        set(value) {
            field = value
            // Uses a fresh editor, not the shared one. After logoutUser clears the file, field
            // still holds the old value in this instance until it is set again.
            preference.edit().putInt(DARK_STATUS, value).apply()
        }
    // login session
    fun createUserSession(
        userId: String,
        authToken: String,
        role: String,
        category: String
    ) {
        // Four separate put/apply pairs. setUserId, setToken and setRole later overwrite the same
        // keys. The login flag is not touched here; createLoginStatus sets it.
        editor?.putString(KEY_USER_ID, userId)?.apply()
        editor?.putString(KEY_TOKEN, authToken)?.apply()
        editor?.putString(KEY_ROLE, role)?.apply()
        editor?.putString(KEY_CATEGORY, category)?.apply()
    }

    fun setIsPinSetup(isPinSetup: Boolean) {
        editor?.putBoolean(KEY_IS_PIN_SETUP, isPinSetup)?.apply()
    }

    /**
     * Reads false until setIsPinSetup(true) has run; the two disclaimer getters below follow the
     * same pattern with their own keys.
     */
    fun getIsPinSetup(): HashMap<String, Boolean> {
        val user = HashMap<String, Boolean>()

        user[KEY_IS_PIN_SETUP] = preference.getBoolean(KEY_IS_PIN_SETUP, false)

        return user
    }

    fun setInitialDisclaimer(isRead: Boolean) {
        editor?.putBoolean(KEY_IS_DISCLAIMER_READ, isRead)?.apply()
    }

    val initialDisclaimer: HashMap<String, Boolean>
        get() {
            val user = HashMap<String, Boolean>()

            user[KEY_IS_DISCLAIMER_READ] = preference.getBoolean(KEY_IS_DISCLAIMER_READ, false)

            return user
        }
    fun setLocationDisclaimer(isRead: Boolean) {
        editor?.putBoolean(KEY_IS_LOCATION_DISCLAIMER, isRead)?.apply()
    }

    val locationDisclaimer: HashMap<String, Boolean>
        get() {
            val user = HashMap<String, Boolean>()

            user[KEY_IS_LOCATION_DISCLAIMER] = preference.getBoolean(KEY_IS_LOCATION_DISCLAIMER, false)

            return user
        }


    fun setLastMemberId(memberId: String) {
        editor?.putString(KEY_LAST_MEMBER_ID, memberId)?.apply()
    }

    val lastMemberId: HashMap<String, String>
        get() {
            val user = HashMap<String, String>()
            // A missing value falls back to the text "0", so before any setLastMemberId call the
            // map is {key_last_member_id=0}.
            user[KEY_LAST_MEMBER_ID] = preference.getString(KEY_LAST_MEMBER_ID, "0").toString()
            return user
        }
    fun setSelectedLanguage(language:String){
        editor?.putString(KEY_SELECT_LANGUAGE, language)?.apply()
    }
    fun getSelectedLanguage(): HashMap<String, String>{
        val user = HashMap<String, String>()
        // Falls back to "en" when no language has been chosen.
        user[KEY_SELECT_LANGUAGE] = preference.getString(KEY_SELECT_LANGUAGE, "en").toString()
        return user
    }
    fun setSelectedStateId(stateId:String){
        editor?.putString(KEY_SELECTED_STATE_ID, stateId)?.apply()
    }
    fun getSelectedStateId(): HashMap<String, String>{
        val user = HashMap<String, String>()
        // The default is null, and Kotlin's toString on a null String? gives the text "null". An
        // unset id therefore comes back as the four-letter string "null", not as null or empty.
        // Every getter here with a null default behaves the same way.
        user[KEY_SELECTED_STATE_ID] = preference.getString(KEY_SELECTED_STATE_ID, null).toString()
        return user
    }
    fun setSelectedDisttId(disttId:String){
        editor?.putString(KEY_SELECTED_DISTT_ID, disttId)?.apply()
    }
    fun getSelectedDisttId(): HashMap<String, String>{
        val user = HashMap<String, String>()
        user[KEY_SELECTED_DISTT_ID] = preference.getString(KEY_SELECTED_DISTT_ID, null).toString()
        return user
    }
    fun setSelectedBlockId(blockId:String){
        editor?.putString(KEY_SELECTED_BLOCK_ID, blockId)?.apply()
    }
    fun getSelectedBlockId(): HashMap<String, String>{
        val user = HashMap<String, String>()
        user[KEY_SELECTED_BLOCK_ID] = preference.getString(KEY_SELECTED_BLOCK_ID, null).toString()
        return user
    }
    fun setSelectedGpId(gpId:String){
        editor?.putString(KEY_SELECTED_GP_ID, gpId)?.apply()
    }
    fun getSelectedGpId(): HashMap<String, String>{
        val user = HashMap<String, String>()
        user[KEY_SELECTED_GP_ID] = preference.getString(KEY_SELECTED_GP_ID, null).toString()
        return user
    }
    fun setVillageId1(villageId1:String){
        editor?.putString(KEY_SELECTED_VILLAGE_ID1, villageId1)?.apply()
    }
    fun getVillageId1(): HashMap<String, String>{
        val user = HashMap<String, String>()
        user[KEY_SELECTED_VILLAGE_ID1] = preference.getString(KEY_SELECTED_VILLAGE_ID1, null).toString()
        return user
    }
    fun setVillageId(villageId:String){
        editor?.putString(KEY_SELECTED_VILLAGE_ID, villageId)?.apply()
    }
    fun getVillageId(): HashMap<String, String>{
        val user = HashMap<String, String>()
        user[KEY_SELECTED_VILLAGE_ID] = preference.getString(KEY_SELECTED_VILLAGE_ID, null).toString()
        return user
    }
    fun setSelectedBuildings(buildingIds:String){
        // The ids are kept as one string in whatever form the caller passes; this class neither
        // splits nor joins them.
        editor?.putString(KEY_SELECTED_BUILDINGS_ID, buildingIds)?.apply()
    }
    fun getSelectedBuildings(): HashMap<String, String>{
        val user = HashMap<String, String>()
        user[KEY_SELECTED_BUILDINGS_ID] = preference.getString(KEY_SELECTED_BUILDINGS_ID, null).toString()
        return user
    }
    /**
     * Reads the same KEY_ROLE as getRole, so both return identical maps; the value comes from
     * createUserSession or setRole.
     */
    val userRole: HashMap<String, String>
        get() {
            val user = HashMap<String, String>()
            // user role
            user[KEY_ROLE] = preference.getString(KEY_ROLE, null).toString()
            return user
        }
    /**
     * KEY_CATEGORY is written only by createUserSession; this class has no separate setter for it.
     */
    val auditCategory: HashMap<String, String>
        get() {
            val user = HashMap<String, String>()
            // audit category
            user[KEY_CATEGORY] = preference.getString(KEY_CATEGORY, null).toString()
            return user
        }
    /**
     * Same key and same result as getUserId.
     */
    val userDetails: HashMap<String, String>
        get() {
            val user = HashMap<String, String>()
            // user id
            user[KEY_USER_ID] = preference.getString(KEY_USER_ID, null).toString()
            return user
        }
    fun getToken(): HashMap<String, String> {
        val user = HashMap<String, String>()
        // token
        user[KEY_TOKEN] = preference.getString(KEY_TOKEN, null).toString()
        return user
    }
    /**
     * Replaces only the token stored by createUserSession and leaves the user id, role and
     * category as they were.
     */
    fun setToken( token:String) {
        editor?.putString(KEY_TOKEN, token)?.apply()
    }
    val sapIdOrEmpId: HashMap<String, String>
        get() {
            val user = HashMap<String, String>()
            // SAP or employee id
            user[KEY_SAP_ID] = preference.getString(KEY_SAP_ID, null).toString()
            return user
        }
    fun setSapIdOrEmpId(sapIdOrEmpId: String) {
        editor?.putString(KEY_SAP_ID, sapIdOrEmpId)?.apply()
    }
    fun setLatitude(latitude: String) {
        editor?.putString(KEY_LATITUDE, latitude)?.apply()
    }
    /**
     * Coordinates are stored as text, so callers parse the string; before setLatitude or
     * setLongitude has run the value is "null".
     */
    fun getLatitude(): HashMap<String, String> {
        val user = HashMap<String, String>()

        user[KEY_LATITUDE] = preference.getString(KEY_LATITUDE, null).toString()
        return user
    }
    fun setLongitude(longitude: String) {
        editor?.putString(KEY_LONGITUDE, longitude)?.apply()
    }
    fun getLongitude(): HashMap<String, String> {
        val user = HashMap<String, String>()

        user[KEY_LONGITUDE] = preference.getString(KEY_LONGITUDE, null).toString()
        return user
    }
    fun setAppVersion(appversion: String) {
        editor?.putString(KEY_APP_VERSION, appversion)?.apply()
    }
    fun getAppVersion(): HashMap<String, String> {
        val user = HashMap<String, String>()

        // app version

        user[KEY_APP_VERSION] = preference.getString(KEY_APP_VERSION, null).toString()
        return user
    }
    fun setRole(role: String) {
        editor?.putString(KEY_ROLE, role)?.apply()
    }
    fun getRole(): HashMap<String, String> {
        val user = HashMap<String, String>()

        // role

        user[KEY_ROLE] = preference.getString(KEY_ROLE, null).toString()
        return user
    }
    fun setContactName(contactName: String) {
        editor?.putString(KEY_CONTACT_NAME, contactName)?.apply()
    }
    fun getContactName(): HashMap<String, String> {
        val user = HashMap<String, String>()

        // contact name

        user[KEY_CONTACT_NAME] = preference.getString(KEY_CONTACT_NAME, null).toString()
        return user
    }
    fun setPin(pin: String) {
        editor?.putString(KEY_PIN, pin)?.apply()
    }
    fun getPin(): HashMap<String, String> {
        val user = HashMap<String, String>()

        user[KEY_PIN] = preference.getString(KEY_PIN, null).toString()
        return user
    }
    /**
     * setRoleType and setRoleName write the same KEY_ROLE_NAME, so the last call wins, and
     * getRoleType and getRoleName both return that value.
     */
    fun setRoleType(roleName: String) {
        editor?.putString(KEY_ROLE_NAME, roleName)?.apply()
    }
    fun getRoleType(): HashMap<String, String> {
        val user = HashMap<String, String>()

        user[KEY_ROLE_NAME] = preference.getString(KEY_ROLE_NAME, null).toString()
        return user
    }
    fun setAccountName(accountName: String) {
        editor?.putString(KEY_ACCOUNT_NAME, accountName)?.apply()
    }
    fun getAccountName(): HashMap<String, String> {
        val user = HashMap<String, String>()

        user[KEY_ACCOUNT_NAME] = preference.getString(KEY_ACCOUNT_NAME, null).toString()
        return user
    }
    fun setCustomerCare(customerCare: String) {
        editor?.putString(KEY_CC, customerCare)?.apply()
    }
    fun getCustomerCare(): HashMap<String, String> {
        val user = HashMap<String, String>()

        // Unlike most getters this one falls back to "", so an unset value reads as empty rather
        // than "null"; getProfieImg does the same.
        user[KEY_CC] = preference.getString(KEY_CC, "").toString()
        return user
    }
    fun setProfieImg(image: String) {
        editor?.putString(KEY_PROFILE_IMG, image)?.apply()
    }
    fun getProfieImg(): HashMap<String, String> {
        val user = HashMap<String, String>()

        user[KEY_PROFILE_IMG] = preference.getString(KEY_PROFILE_IMG, "").toString()
        return user
    }
    fun setEmail(email: String) {
        editor?.putString(KEY_EMAIL, email)?.apply()
    }
    fun getEmail(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_EMAIL] = preference.getString(KEY_EMAIL, null).toString()
        return user
    }
    fun setName(name: String) {
        editor?.putString(KEY_NAME, name)?.apply()
    }
    fun getName(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_NAME] = preference.getString(KEY_NAME, null).toString()
        return user
    }
    /**
     * The lock state is kept as a string, not a Boolean, so readers compare text; an unset value
     * reads as "null".
     */
    fun setIsLock(isLock: String) {
        editor?.putString(KEY_IS_LOCK, isLock)?.apply()
    }
    fun getIsLock(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_IS_LOCK] = preference.getString(KEY_IS_LOCK, null).toString()
        return user
    }
    fun setDateFormat(dateFormat: String) {
        editor?.putString(KEY_DATE_FORMAT, dateFormat)?.apply()
    }
    fun getDateFormat(): HashMap<String, String> {
        val user = HashMap<String, String>()
        // With no stored format this falls back to a two-digit day, full month name and four-digit
        // year pattern.
        user[KEY_DATE_FORMAT] = preference.getString(KEY_DATE_FORMAT, "dd-MMMM-yyyy").toString()
        return user
    }

    fun setRoleName(roleName: String) {
        editor?.putString(KEY_ROLE_NAME, roleName)?.apply()
    }
    fun getRoleName(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_ROLE_NAME] = preference.getString(KEY_ROLE_NAME, null).toString()
        return user
    }
    fun setUserId(userId: String) {
        editor?.putString(KEY_USER_ID, userId)?.apply()
    }
    fun getUserId(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_USER_ID] = preference.getString(KEY_USER_ID, null).toString()
        return user
    }
    fun setFcmToken(fcmToken: String) {
        editor?.putString(KEY_FCM_TOKEN, fcmToken)?.apply()
    }
    fun getFcmToken(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_FCM_TOKEN] = preference.getString(KEY_FCM_TOKEN, null).toString()
        return user
    }
    fun createLoginStatus(isLogin: Boolean) {
        // A separate flag from the session keys: createUserSession does not set it, and it stays
        // false until this is called with true.
        editor?.putBoolean(PrefConstants.ISLOGIN, isLogin)?.apply()
    }
    /**
     * Reads false before createLoginStatus(true) has run, and again after logoutUser has cleared
     * the file.
     */
    fun getLoginStatus(): HashMap<String, Boolean> {
        val user = HashMap<String, Boolean>()
        user[PrefConstants.ISLOGIN] = preference.getBoolean(PrefConstants.ISLOGIN, false)
        return user
    }
    fun createVerifyEmailStatus(status:String){
        // The verification state is stored as a string; before this is called getVerifyEmailStatus
        // returns "null".
        editor?.putString(PrefConstants.ISVERIFYEMAIL,status)?.apply()
    }
    fun getVerifyEmailStatus(): HashMap<String, String>{
        val user = HashMap<String, String>()
        user[PrefConstants.ISVERIFYEMAIL] = preference.getString(PrefConstants.ISVERIFYEMAIL, null).toString()
        return user
    }
    fun logoutUser() {
        // clear marks every key in the file for removal, including darkStatus and the
        // PrefConstants flags, and apply commits that, so afterwards every getter returns its
        // default.
        editor?.clear()
        editor?.apply()
        // The activity is started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required. Together with FLAG_ACTIVITY_CLEAR_TASK it finishes
        // the existing task's activities, so Back cannot return to a screen from the old session.
        // setFlags first replaces any flags on the intent, then the two flags are added.
        val i = Intent(appContext, LoginScreen::class.java)
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(i)

    }
    fun setAttendanceStatus(status: String) {
        editor?.putString(KEY_ATTENDANCE_STATUS, status)?.apply()
    }

    fun getAttendanceStatus(): HashMap<String, String> {
        val user = HashMap<String, String>()
        // Falls back to "NOT_IN" when no status has been stored; otherwise it returns whatever
        // string setAttendanceStatus was given.
        user[KEY_ATTENDANCE_STATUS] = preference.getString(KEY_ATTENDANCE_STATUS, "NOT_IN").toString()
        return user
    }

    fun setStartTime(startTime: String) {
        editor?.putString(KEY_START_TIME, startTime)?.apply()
    }

    fun getStartTime(): HashMap<String, String> {
        val user = HashMap<String, String>()
        // An unset start time reads as "", and so does an unset attendance date below.
        user[KEY_START_TIME] = preference.getString(KEY_START_TIME, "").toString()
        return user
    }

    fun setAttendanceDate(date: String) {
        editor?.putString(KEY_ATTENDANCE_DATE, date)?.apply()
    }

    fun getAttendanceDate(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_ATTENDANCE_DATE] = preference.getString(KEY_ATTENDANCE_DATE, "").toString()
        return user
    }
    fun setUUID(uuid: String) {
        editor?.putString(KEY_DEVICE_UUID, uuid)?.apply()
    }

    fun getUUID(): HashMap<String, String> {
        val user = HashMap<String, String>()
        // An unset device id reads as "", not "null".
        user[KEY_DEVICE_UUID] = preference.getString(KEY_DEVICE_UUID, "").toString()
        return user
    }
    fun setWorkFrom(workFrom: String) {
        editor?.putString(KEY_WORK_FROM, workFrom)?.apply()
    }

    fun getWorkFrom(): HashMap<String, String> {
        val user = HashMap<String, String>()
        // Falls back to "office" when no work location has been stored.
        user[KEY_WORK_FROM] = preference.getString(KEY_WORK_FROM, "office").toString()
        return user
    }
    companion object {
        /**
         * ZERO is darkMode's value when the file has no darkStatus entry. DARK_STATUS is defined
         * here rather than in SessionVar, but it lives in the same file, so logoutUser clears it
         * too.
         */
        private const val ZERO = 0
        private const val DARK_STATUS = "darkStatus"

    }
}
