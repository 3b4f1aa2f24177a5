/*
 * Reports the device's GPS position back to the caller. onCreate shows the last known fix,
 * subscribes this activity to GPS updates and wires the confirm button. onLocationChanged stores
 * each fix in location and mirrors it as text in tvLocation. Confirm returns the newest fix as
 * extras. onDestroy ends the subscription.
 */
package com.tw.dorvodor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tw.dorvodor.R
import java.util.Locale

/**
 * Offers the device's current location and returns it as `address`, `latitude` and `longitude`
 * when the user confirms. No map is drawn.
 */
@SuppressLint("MissingPermission")
class MapPickerActivity : AppCompatActivity(), LocationListener {
    private lateinit var locationManager: LocationManager
    private lateinit var tvLocation: TextView
    /**
     * Stays null until the first fix arrives; the confirm handler refuses to finish while it is
     * null.
     */
    private var location: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_picker)
        tvLocation = findViewById(R.id.map)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Seeding from the cached fix lets confirm work at once when one exists; a null result
        // skips this and waits for a live update.
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { onLocationChanged(it) }
        // A 0 ms interval and 0 m distance ask for every GPS update the provider produces.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, this)

        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val picked = location
            if (picked == null) {
                Toast.makeText(this, "Please wait and try again...", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val data = Intent()
            // The address extra is the coordinate text written in onLocationChanged, e.g.
            // "12.345678, 77.000000", not a street address.
            data.putExtra("address", tvLocation.text.toString())
            data.putExtra("latitude", picked.latitude)
            data.putExtra("longitude", picked.longitude)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
        // Locale.US keeps a dot as the decimal separator on any device locale; six decimals are
        // kept.
        tvLocation.text = String.format(Locale.US, "%.6f, %.6f", location.latitude, location.longitude)
    }

    override fun onDestroy() {
        // Stops deliveries to this activity once it is being destroyed.
        locationManager.removeUpdates(this)
        super.onDestroy()
    }
}
