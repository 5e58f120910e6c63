/*
 * Lets a signed-in user watch up to ten rewarded Unity ads a day for coins and then claim a
 * one-time daily bonus, keeping progress in the user's Firestore document. onCreate wires the
 * views, starts ad initialization and reads the document. Initialization triggers the first ad
 * load, and every finished or failed show triggers another. A completed ad increments coins and
 * the daily count in Firestore, then re-reads the document so updateUI redraws the buttons from
 * adsCompletedToday. The flags isAdReady and isAdShowing gate showRewardedAd between these
 * asynchronous callbacks.
 */
package com.dalvolin.app

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WatchEarnActivity : AppCompatActivity() {

    private lateinit var db: FirebaseFirestore
    private lateinit var auth: FirebaseAuth
    /**
     * Read once in onCreate from the current Firebase user and used as the document id in the
     * users collection for every read and write.
     */
    private var uid: String? = null

    private var testMode = false
    private val gameId = "YOUR_UNITY_GAME_ID"
    private val adUnitId = "Rewarded_Android"

    /**
     * Set true only by the load listener and cleared whenever a load starts or a show ends, so a
     * show is attempted only on a freshly loaded ad.
     */
    private var isAdReady = false
    private var isAdShowing = false
    private lateinit var adButtons: Array<Button>
    private lateinit var btnClaimBonus: Button
    private lateinit var adProgressBar: ProgressBar
    private lateinit var txtAdCount: TextView

    /**
     * Local copy of today's count; it decides the progress bar value, which button is enabled and
     * whether the bonus can be claimed.
     */
    private var adsCompletedToday = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watch_earn)

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        uid = auth.currentUser?.uid

        initViews()
        initUnityAds()
        fetchUserAdData()
    }

    private fun initViews() {
        txtAdCount = findViewById(R.id.txtAdCount)
        adProgressBar = findViewById(R.id.adProgressBar)
        btnClaimBonus = findViewById(R.id.btnClaimBonus)
        adButtons = arrayOf(
            findViewById(R.id.btnAd1), findViewById(R.id.btnAd2), findViewById(R.id.btnAd3),
            findViewById(R.id.btnAd4), findViewById(R.id.btnAd5), findViewById(R.id.btnAd6),
            findViewById(R.id.btnAd7), findViewById(R.id.btnAd8), findViewById(R.id.btnAd9),
            findViewById(R.id.btnAd10)
        )
        // All ten buttons start disabled until the document is read and updateUI enables one, and
        // they share one handler because the ad shown does not depend on the button.
        adButtons.forEach { it.setOnClickListener { showRewardedAd() }; it.isEnabled = false }
        btnClaimBonus.setOnClickListener { claimBonusReward() }
    }

    private fun initUnityAds() {
        UnityAds.initialize(applicationContext, gameId, testMode, object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                Log.d("UnityAds", "Initialization Complete")
                // Loading waits for initialization; if initialization fails, nothing loads here
                // and taps only show the toast and call loadAd again.
                loadAd()
            }
            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
                Log.e("UnityAds", "Init Failed: $message")
            }
        })
    }

    private fun loadAd() {
        isAdReady = false
        UnityAds.load(adUnitId, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                Log.d("UnityAds", "Ad Loaded")
                isAdReady = true
            }
            override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
                Log.e("UnityAds", "Load Failed: $message")
                isAdReady = false
            }
        })
    }

    private fun fetchUserAdData() {
        db.collection("users").document(uid!!).get().addOnSuccessListener { doc ->
            if (doc.exists()) {
                val lastDate = doc.getString("lastAdDate") ?: ""
                // The day key is eight digits in device-local time, year then month then day, and
                // is compared as a string with the stored lastAdDate.
                val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

                if (lastDate != today) {
                    // New day: reset the daily counters
                    db.collection("users").document(uid!!).update(
                        mapOf(
                            "adsCompletedToday" to 0,
                            "lastAdDate" to today,
                            "bonusClaimedToday" to false
                        )
                    )
                    // The count is zeroed locally at once, without waiting for the update to
                    // finish.
                    adsCompletedToday = 0
                } else {
                    adsCompletedToday = doc.getLong("adsCompletedToday")?.toInt() ?: 0
                }
                // Runs only when the document exists; otherwise every button stays disabled as
                // initViews left it.
                updateUI(doc.getBoolean("bonusClaimedToday") ?: false)
            }
        }
    }

    private fun updateUI(bonusClaimed: Boolean) {
        txtAdCount.text = "$adsCompletedToday / 10 Ads Completed"
        adProgressBar.progress = adsCompletedToday

        // Exactly one button is enabled, the one whose index equals adsCompletedToday. With 3
        // completed, buttons 0–2 read Done and are dimmed, button 3 is enabled, and 4–9 look
        // active but stay disabled. With 10 completed, no button is enabled.
        adButtons.forEachIndexed { index, button ->
            button.isEnabled = (index == adsCompletedToday)
            if (index < adsCompletedToday) {
                button.text = "Done ✅"
                button.alpha = 0.5f
            } else {
                button.text = "Watch Ad ${index + 1}"
                button.alpha = 1.0f
            }
        }

        // The bonus opens only after ten ads and before it is claimed; the label changes only in
        // the claimed case.
        if (adsCompletedToday >= 10 && !bonusClaimed) {
            btnClaimBonus.isEnabled = true
            btnClaimBonus.alpha = 1.0f
        } else {
            btnClaimBonus.isEnabled = false
            btnClaimBonus.alpha = 0.5f
            if (bonusClaimed) btnClaimBonus.text = "Bonus Claimed"
        }
    }

    private fun showRewardedAd() {
        // Ignores taps while an ad is on screen, so one view cannot start two shows.
        if (isAdShowing) return
        if (!isAdReady) {
            Toast.makeText(this, "Ad loading... Try again", Toast.LENGTH_SHORT).show()
            loadAd()
            return
        }
        isAdShowing = true
        UnityAds.show(this, adUnitId, UnityAdsShowOptions(), object : IUnityAdsShowListener {
            override fun onUnityAdsShowStart(placementId: String) {}
            override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
                isAdShowing = false
                isAdReady = false
                Toast.makeText(this@WatchEarnActivity, "Ad failed", Toast.LENGTH_SHORT).show()
                loadAd()
            }
            override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
                isAdShowing = false
                isAdReady = false
                // Only a COMPLETED state pays out; a skipped ad still reloads the next one.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) rewardUser()
                loadAd()
            }
            override fun onUnityAdsShowClick(placementId: String) {}
        })
    }

    private fun rewardUser() {
        db.collection("users").document(uid!!).update(
            "coins", FieldValue.increment(5.0),
            "adsCompletedToday", FieldValue.increment(1L)
        ).addOnSuccessListener {
            // This local increment is overwritten when fetchUserAdData re-reads the stored count
            // for today.
            adsCompletedToday++
            Toast.makeText(this, "+5 DM Earned!", Toast.LENGTH_SHORT).show()
            fetchUserAdData()
        }
    }

    private fun claimBonusReward() {
        // Disabled before the write so repeated taps cannot claim twice. It is re-enabled only on
        // failure. On success the re-read sets bonusClaimedToday, and updateUI keeps the button
        // off and labels it Bonus Claimed.
        btnClaimBonus.isEnabled = false
        db.collection("users").document(uid!!).update(
            "coins", FieldValue.increment(25.0),
            "bonusClaimedToday", true
        ).addOnSuccessListener {
            Toast.makeText(this, "25 DM Bonus Claimed!", Toast.LENGTH_LONG).show()
            fetchUserAdData()
        }.addOnFailureListener {
            btnClaimBonus.isEnabled = true
        }
    }
}
