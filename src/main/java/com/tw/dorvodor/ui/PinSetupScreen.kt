/*
 * Lets the user choose a PIN by typing it twice in two Pinviews. When validation passes, the PIN
 * is stored with setPin, the PIN-setup flag is set, and MainActivity opens in a cleared task. The
 * locale is applied before inflation so the screen uses the saved language. Tapping the version
 * label prints the device ID and shows it along with the backend label.
 */
package com.tw.dorvodor.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.tw.dorvodor.R
import com.tw.dorvodor.databinding.PinSetupScreenBinding
import com.tw.dorvodor.utils.Constants
import com.tw.dorvodor.utils.SessionManager

class PinSetupScreen : AppCompatActivity() {
   lateinit var mBinding : PinSetupScreenBinding
   lateinit var sessionManager: SessionManager
   lateinit var myUUID:String
   /**
    * Taken from the runtime class, so a subclass would log under its own name.
    */
   var TAG:String=javaClass.simpleName
   @SuppressLint("SuspiciousIndentation")
   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
        enableEdgeToEdge()
       sessionManager= SessionManager(this)
       Log.e(TAG, "onCreate language : ${sessionManager.getSelectedLanguage()["key_select_language"]}", )
       Constants.setAppLocale(
           this,
           sessionManager.getSelectedLanguage()["key_select_language"].toString()
       )


       // Clearing FLAG_FULLSCREEN keeps the system bars visible, and the inset listener below pads
       // the root view around them.
       this.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mBinding=PinSetupScreenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
       ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
           val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
           v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
           insets
       }
       // Replaces the instance created earlier in onCreate, and the reads and writes that follow
       // go through this one.
       sessionManager= SessionManager(this)
       val resources = this@PinSetupScreen.resources
       // As on the unlock screen, trimIndent turns the raw string into "\nN" for name N, which
       // places the name on a new line.
       mBinding.tvUser.text= String.format(
               resources.getString(R.string._hi),"""
                        
             ${sessionManager.getName()["key_name"]}
       """.trimIndent()
           )
       Log.e(TAG, "onCreate: ",)
       mBinding.toolbar.setTitle(getResources().getString(R.string.pin_setup))
       val version = packageManager.getPackageInfo(packageName, 0).versionName
       // Shows the version as "V v" with no suffix after formatting; the !! throws if versionName
       // is null.
       mBinding.bottomLayout.tvVersion.setText(
           String.format(
               resources.getString(R.string.app_version),
               version!! + " v"
           )
       )
       mBinding.bottomLayout.tvVersion.setOnClickListener {
           // Read fresh on each tap, written to standard output and then shown in the alert.
           myUUID = Settings.Secure.getString(
               this.getContentResolver(),
               Settings.Secure.ANDROID_ID
           )
           val androidUDID = "Android UDID:: $myUUID"
           println(androidUDID)

               Constants.showAlertForValidation(this,"${resources.getString(R.string.device_uuid)} $myUUID\n\nBASE URL: $baseLabel")


        }

       mBinding.btnSubmit.setOnClickListener {
           if (validation())
           {
               // The PIN is saved before the setup flag, and both writes finish before navigation.
               sessionManager.setPin(mBinding.pinview.value)
               sessionManager.setIsPinSetup(true)
               Log.e(TAG, "onCreate PIN saved")

               val intent = Intent(this, MainActivity::class.java)
                   .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
               startActivity(intent)
               finish()

           }


       }
    }

   /**
    * The checks run in order (empty PIN, empty confirmation, then mismatch), and the first failure
    * shows its alert and stops; for example, "1234" and "1243" pass both emptiness checks and fail
    * with _mismatch_pin.
    */
   private fun validation(): Boolean {

      if (mBinding.pinview.value.toString().length==0)
      {
          Constants.showAlertForValidation(this,resources.getString(R.string.field_required))
          return false
      }
       if (mBinding.cpinview.value.toString().length==0)
       {
           Constants.showAlertForValidation(this,resources.getString(R.string.field_required))
           return false
       }
       if (mBinding.pinview.value.toString()!=mBinding.cpinview.value.toString())
       {
           Constants.showAlertForValidation(this,resources.getString(R.string._mismatch_pin))
           return false
       }
       return true
    }
    /**
     * Same rule as on the unlock screen: "T - BMMS" when BASE_URL contains "ubmms", otherwise "P -
     * BMMS".
     */
    private val baseLabel: String
        get() = if (Constants.BASE_URL.contains("ubmms"))
            "T - BMMS" else "P - BMMS"

}
