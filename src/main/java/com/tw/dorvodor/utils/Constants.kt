/*
 * Holds process-wide state and shared helpers in one singleton object. Most fields are intent or
 * bundle key strings, selection values that screens overwrite and read in place, or server
 * addresses. Because they are plain vars on an object, every caller sees the same values until the
 * process dies. The helpers cover email checks, keyboard hiding, connectivity checks, alert
 * dialogs, Base64 text, locale switching, the device id and sending a message.
 * sendTextMsgOnWhatsApp resolves a contact id through contactIdByPhoneNumber, then a number
 * through checkAndGetWhatappNumberOnId, and falls back to sendSMS when no contact id is found.
 */
package com.tw.dorvodor.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.tw.dorvodor.R

import java.net.URL
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

object Constants {
    var BOOKLET_MEMBER_ID: Int =0;
    var BOOKLET_TARGET_ID: Int = 0
    var REMEMBER_ME: Boolean = false
    var SURVEY_VERSION = 0;
    val MOBILE: String = "MOBILE"

    var UPLOAD_LIMIT = 5

    val DISTANCE_USER_LOCATION = 30

    /**
     * These three start empty and hold real selection values. The SELECTED_* fields further down
     * instead hold their own names, so they act as keys.
     */
    var SELECTED_BOOKLET_ID: String = ""
    var SELECTED_BOOKLET_NAME: String = ""
    var SELECTED_BOOKLET_TITlE: String = ""
    var BOOKLET_TARGET: String = "BOOKLET_TARGET"
    var BOOKLET_TARGET_CODE: String = "BOOKLET_TARGET_CODE"
    var BOOKLET_QUESTION: String = "BOOKLET_QUESTION"

    /**
     * Resolves to this object's class simple name, and the contact lookups below log under it.
     */
    var TAG: String = javaClass.simpleName


    /**
     * From here to SELECTED_GEOM each value equals its own name, so reading one gives a key
     * string, not a selection.
     */
    var SELECTED_BUILDING_ID: String = "SELECTED_BUILDING_ID"
    var SELECTED_BUILDING_CODE: String = "SELECTED_BUILDING_CODE"
    var SELECTED_HOH_NAME: String = "SELECTED_HOH_NAME"


    var SELECTED_HH_CODE: String = "SELECTED_HH_CODE"

    var SELECTED_STATE_ID = "SELECTED_STATE_ID"
    var SELECTED_STATE_NAME: String = "SELECTED_STATE_NAME"
    var SELECTED_DISTT_ID = "SELECTED_DISTT_ID"
    var SELECTED_DISTT_NAME: String = "SELECTED_DISTT_NAME"
    var SELECTED_BLOCK_ID = "SELECTED_BLOCK_ID"
    var SELECTED_BLOCK_NAME: String = "SELECTED_BLOCK_NAME"
    var SELECTED_GP_ID = "SELECTED_GP_ID"
    var SELECTED_GP_NAME: String = "SELECTED_GP_NAME"
    var SELECTED_VILLAGE_ID = "SELECTED_VILLAGE_ID"
    var SELECTED_VILLAGE_NAME: String = "SELECTED_VILLAGE_NAME"
    var SELECTED_BUILDING_TYPE_ID = "SELECTED_BUILDING_TYPE_ID"
    var SELECTED_BUILDING_TYPE_NAME: String = "SELECTED_BUILDING_TYPE_NAME"
    var SELECTED_GEOM: String = "SELECTED_GEOM"

    var SELECTED_RESPODENT: String = "SELECTED_RESPODENT"
    var MEMBERS_SIZE: String = "MEMBERS_SIZE"

    var MARKER_LATITUDE:String="MARKER_LATITUDE"
    var MARKER_LONGITUDE:String="MARKER_LONGITUDE"



    var FROM_SERVER: String = "server"
    var FROM_LOCAL: String = "local"

    val BUILDING_ID: String = "BUILDING_ID"
    val RESIDENTIAL: String = "RESIDENTIAL"
    val CATTLE_SHED: String = "CATTLE SHED"
    val SHOP: String = "SHOP"
    val BUILDING: String = "building"
    val MEMBER: String = "member"
    val MEMBER_INFO = "member_info"
    val MEMBER_ID: String = "MEMBER_ID"
    val TITLE: String = "TITLE"
    val ANSWER_ID: String = "ANSWER_ID"
    var COUNTRY_ID: Int = 91
    var STATE = "STATE"
    var DISTRICT = "DISTRICT"
    var BLOCK = "BLOCK"
    var GP = "GP"
    var VILLAGE = "VILLAGE"
    var METHOD_PUT = "PUT"

    var TARGET_SCREEN = "TARGET_SCREEN"

    var SURVEY_ID: String = "";
    var SELECTED_SURVEY_ID: String = "";
    var SURVEY_TARGET: String = "";
    var SELECTED_SURVEY_TARGET: String = "";
    var SELECTED_SURVEY_NAME: String = "";
    var SELECTED_SURVEY_TYPE: String = "";
    var ACCEPT = "application/json";


    //intent keys for image capture and image viewing
    var IMAGE_INTENT_DATA = "IMAGE_INTENT_DATA"
    var VIEW_IMAGE_INTENT_DATA = "VIEW_IMAGE_INTENT_DATA"


    var DEVELOPMENT_URL = "https://dev.survey-host.example/"
    var PRODUCTION_URL = "https://prod.survey-host.example/"

    /**
     * This is a separate string equal to PRODUCTION_URL, not a reference to it, so reassigning
     * PRODUCTION_URL leaves BASE_URL unchanged.
     */
    var BASE_URL = "https://prod.survey-host.example/"
    var APP_UPDATE_URL = "https://updates.survey-host.example/api/"

    fun isValidEmail(email: String): Boolean {
        // The top-level domain must be at least 2 letters, so longer suffixes such as ".info" pass.
        val emailPattern = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
        return email.matches(emailPattern.toRegex())
    }


    /**
     * Flag 0 hides the keyboard unconditionally for the window that the given view belongs to.
     */
    fun hideKeyboard(context: Context, view: View) {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }

    /**
     * Declared inside the object, so this extension resolves only where Constants is in scope as a
     * receiver or import. It does nothing when no view in the activity holds focus.
     */
    fun Activity.hideKeyboard() {
        val imm = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun getCurrentUtcDateTime(): String {
        // ISO_INSTANT always renders in UTC with a trailing Z, and it prints fractional seconds
        // only when they are nonzero.
        return DateTimeFormatter.ISO_INSTANT.format(Instant.now())
    }

    /**
     * Opens a real TLS connection and blocks until it finishes, so callers must run it off the
     * main thread. Any failure yields false, including the cast below failing for a plain http
     * URL.
     */
    fun isSecureInternetAvailable(urlString: String): Boolean {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpsURLConnection // Cast to HttpsURLConnection

            // Set up SSL verification
            val sslSocketFactory = SSLContext.getDefault().socketFactory
            connection.sslSocketFactory = sslSocketFactory

            connection.connect()

            // Read the server certificates
            val sslSession = connection.serverCertificates
            println("Secure Connection Verified. Certificate: ${sslSession.contentToString()}")

            connection.disconnect()
            true
        } catch (e: Exception) {
            println("Secure Internet Check Failed: ${e.message}")
            false
        }
    }

    /**
     * Looks only at the transports of the active network and does not check that the network has
     * working internet. With no active network the capabilities are null and the result is false,
     * and any transport other than the three listed also gives false.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                return true
            }
        }
        return false
    }


    fun showAlertForValidation(context: Context, msg: String) {
        val alertDialog = AlertDialog.Builder(context)
        // Not cancelable, so only the OK button closes the dialog.
        alertDialog.setCancelable(false)
        alertDialog.setTitle(context.resources.getString(R.string.app_name))
        alertDialog.setMessage(msg)
        alertDialog.setPositiveButton(
            context.resources.getString(R.string._ok)
        ) { dialog, _ -> dialog?.dismiss() }
        alertDialog.create().show()
    }


    /**
     * The OK handler casts context to AppCompatActivity and finishes it, so callers must pass such
     * an activity, or the tap throws.
     */
    fun conformationFinishedAlert(context: Context, message: String) {
        val materialAlertDialogBuilder = AlertDialog.Builder(context)
        materialAlertDialogBuilder.setTitle(context.getString(R.string.app_name))
        materialAlertDialogBuilder.setMessage(message)
        materialAlertDialogBuilder.setCancelable(false)
        // Setting OK Button
        materialAlertDialogBuilder.setPositiveButton(android.R.string.ok,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                (context as AppCompatActivity)?.finish()
            })

        // Showing Alert Message
        materialAlertDialogBuilder.show()
    }

    fun showValidationForQuestion(context: Context, msg: String, msg2: String) {
        // Both texts go into the HTML unescaped, so any tags in them render as markup. Each text
        // sits in its own colored span, with two line breaks between them.
        val htmlMessage =
            "<font color=#5502C8>" + msg + "</font> <br> <br>" + "<font color=#e36009>" + msg2 + "</font>"
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setCancelable(false)
        alertDialog.setTitle(context.resources.getString(R.string.app_name))
        alertDialog.setMessage(Html.fromHtml(htmlMessage, Html.FROM_HTML_MODE_LEGACY))
        alertDialog.setPositiveButton(
            context.resources.getString(R.string._ok)
        ) { dialog, _ -> dialog?.dismiss() }
        alertDialog.create().show()
    }


    /**
     * Uses the standard alphabet with padding. For example, "hi" is the bytes 0x68 0x69, which
     * encode to "aGk=".
     */
    fun encodeStringToBase64String(data: String): String {
        val byteArray = data.toByteArray(Charsets.UTF_8);
        return Base64.getEncoder().encodeToString(byteArray)
    }


    fun decodeBase64StringToString(encoded: String): String {
        // The decoder throws IllegalArgumentException for input outside the standard Base64
        // alphabet or with bad padding.
        val bytes = Base64.getDecoder().decode(encoded)
        return String(bytes, Charsets.UTF_8)
    }


    /**
     * Changes the JVM default locale and then mutates this context's resource configuration in
     * place through updateConfiguration. The context returned by createConfigurationContext is not
     * kept, so the change lands only through that later call.
     */
    fun applyLanguage(context: Context, lang: String) {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * Runs the same steps in the same order as applyLanguage.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)

        context.createConfigurationContext(config)
        resources.updateConfiguration(config, resources.displayMetrics)
    }


    @JvmStatic
    fun sendTextMsgOnWhatsApp(context: Context, sContactNo: String, sMessage: String) {
        // Prefixes 91 and strips plus signs and spaces. For example, "98765 43210" becomes
        // "919876543210", and an empty input becomes just "91".
        val sDialNo: String = ("91$sContactNo").replace("+", "").replace(" ", "")

        val sContactId = contactIdByPhoneNumber(context, sDialNo)
        Log.e(TAG, "sContactId is $sContactId")

        // contactIdByPhoneNumber returns an empty string when no contact matches, which sends
        // control to the SMS branch.
        if (sContactId != null && sContactId.isNotEmpty()) {
            val whatsAppNumber = checkAndGetWhatappNumberOnId(context, sContactId)

            if (whatsAppNumber != null && whatsAppNumber.isNotEmpty()) {
                val sendIntent = Intent("android.intent.action.MAIN")
                // The chat is addressed by the cleaned dial number plus the service's domain
                // suffix; the number returned from the contact lookup is checked only for being
                // non-empty.
                sendIntent.putExtra("jid", "$sDialNo@s.whatsapp.net")
                sendIntent.putExtra(Intent.EXTRA_TEXT, sMessage)
                // This replaces the MAIN action set in the constructor, so the intent is sent as
                // ACTION_SEND.
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.setPackage("com.whatsapp")
                sendIntent.type = "text/plain"
                context.startActivity(sendIntent)
            } else {
                Toast.makeText(context, "Contact not found in WhatsApp !!", Toast.LENGTH_SHORT).show()
            }

        } else  // if no contact id found send sms
        {
            // Reached with an empty input only when the lookup for the bare "91" matched no
            // contact.
            if (sContactNo.equals("", ignoreCase = true)) {
                Toast.makeText(context, "Please enter valid phone number.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "create contact for $sDialNo", Toast.LENGTH_SHORT).show()
                sendSMS(context, sDialNo, sMessage)
            }

        }
    }

    private fun sendSMS(cntx: Context, sDialNo: String, sms_msg: String?) {
        // ACTION_VIEW on an sms: URI opens a messaging app with the number and the sms_body text
        // filled in, and the user still has to send it.
        val smsIntent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse("sms:" + sDialNo))
        smsIntent.putExtra("sms_body", sms_msg)
        cntx.startActivity(smsIntent)
    }


    /**
     * Reads only the first phone row for the contact id. With no sort order, which number that is
     * when a contact has several is left to the provider.
     */
    fun checkAndGetWhatappNumberOnId(context: Context, whatsAppContactId: String): String {
        val cr = context.contentResolver
        var whatsAppNumber: String? = null
        val cur = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, // the URI for contact queries
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            ), // regular contact fields
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", // contact id number
            arrayOf(whatsAppContactId), // contact id here
            null
        ) // sort order

        if (cur != null) {
            // All three columns are in the projection, so getColumnIndex finds each one.
            cur.moveToFirst()
            // get the contact id
            val ID = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
            // get the contact name
            val NAME =
                cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            // get the contact number
            val NUMBER =
                cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

            cur.close()
            whatsAppNumber = NUMBER
            Log.e(
                TAG,
                " WhatsApp contact id  :  $ID"
            )
            Log.e(TAG, " WhatsApp contact name :  $NAME")
            Log.e(TAG, " WhatsApp contact number :  $NUMBER")
        }

        // Throws when the query returns a null cursor, since whatsAppNumber stays null; it also relies
        // on the cursor holding at least one row for this contact id.
        return whatsAppNumber!!
    }

    /**
     * Looks up contacts whose phone number matches the given number. When several rows match, the
     * loop keeps the last id. An empty number skips the query and returns an empty string.
     */
    fun contactIdByPhoneNumber(ctx: Context, phoneNumber: String): String {
        var phoneContactID: String? = ""
        if (phoneNumber.isNotEmpty()) {
            // On PhoneLookup rows the _id column holds the contact id, which
            // checkAndGetWhatappNumberOnId then filters on.
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone._ID)
            val contentResolver = ctx.contentResolver
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(
                    phoneNumber
                )
            )
            val cursor = contentResolver.query(uri, projection, null, null, null)

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    phoneContactID =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID))
                }

                cursor.close()
            }
        }
        return phoneContactID!!
    }


    fun getMyUUID(context: Context): String {

        // On Android 8 and later ANDROID_ID differs per app signing key, user and device, and it
        // changes after a factory reset.
        val uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        println("Android UDID:: $uuid")
        return uuid
    }

}
