/*
 * Runs a once-per-day prize wheel that is unlocked by watching a Unity rewarded video ad and pays
 * coins into the user's Firestore document. Ad setup starts at creation: initialize, then load,
 * with isAdLoaded tracking whether a video is ready. A spin tap reads lastSpinDate, shows the ad,
 * then animates the wheel to a randomly chosen slice. When the animation ends, a transaction adds
 * the coins and records today's date. The daily limit is checked both before the ad and inside the
 * transaction, because the first read can be stale by the time the reward is written.
 */
package com.dalvolin.app

import android.os.Bundle
import android.util.Log
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GamesActivity : AppCompatActivity() {

    private lateinit var wheelImage: ImageView
    private lateinit var btnSpin: Button
    private lateinit var txtGameStatus: TextView

    private lateinit var auth: FirebaseAuth
    private lateinit var db: FirebaseFirestore
    /**
     * This is null when nobody is signed in; the Firestore paths below use uid!!, and they are
     * reached only through the click handler's null check.
     */
    private var uid: String? = null

    /**
     * Guards against starting a second animation and reward while one is still running.
     */
    private var isSpinning = false
    private var isAdLoaded = false

    // UNITY CONFIG
    private val gameId = "YOUR_UNITY_GAME_ID"
    private val adUnitId = "Rewarded_Android" // Rewarded Video Ka Name
    private var testMode = false

    /**
     * Eight entries, one per 45-degree slice of the wheel image; getSecureRewardIndex returns an
     * index into this list and spinWheel turns it into an angle.
     */
    private val rewards = listOf(500, 10, 5, 2, 100, 50, 1, 20)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_games)

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        uid = auth.currentUser?.uid

        wheelImage = findViewById(R.id.wheelImage)
        btnSpin = findViewById(R.id.btnSpin)
        txtGameStatus = findViewById(R.id.txtGameStatus)

        initUnityAds()

        btnSpin.setOnClickListener {
            if (uid != null) {
                checkDailySpin()
            } else {
                Toast.makeText(this, "Please login first!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initUnityAds() {
        // The ad load is requested only after initialization completes; a failed init leaves
        // isAdLoaded false, so every spin tap keeps asking the user to wait.
        UnityAds.initialize(applicationContext, gameId, testMode, object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                loadAd()
            }
            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                Log.e("UNITY_ADS", "Init Failed: $message")
            }
        })
    }

    private fun loadAd() {
        UnityAds.load(adUnitId, object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                isAdLoaded = true
            }
            override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError?, message: String?) {
                isAdLoaded = false
            }
        })
    }

    private fun checkDailySpin() {
        // The key uses the yyyyMMdd pattern in the device's local time, so the limit resets at
        // local midnight; a missing field is read as an empty string and never matches.
        val todayDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

        db.collection("users").document(uid!!).get()
            .addOnSuccessListener { document ->
                val lastSpinDate = document.getString("lastSpinDate") ?: ""
                if (lastSpinDate == todayDate) {
                    txtGameStatus.text = "Limit Reached! Try again tomorrow! ⏳"
                    Toast.makeText(this, "Daily limit over!", Toast.LENGTH_SHORT).show()
                } else {
                    showAdBeforeSpin()
                }
            }
            .addOnFailureListener {
                Toast.makeText(this, "Network Error!", Toast.LENGTH_SHORT).show()
            }
    }

    private fun showAdBeforeSpin() {
        // Until a video has loaded, the spin is refused rather than queued, and the user must tap
        // again after the load finishes.
        if (!isAdLoaded) {
            Toast.makeText(this, "Loading Ads... Please wait", Toast.LENGTH_SHORT).show()
            loadAd() // Try loading again if failed
            return
        }

        UnityAds.show(this, adUnitId, UnityAdsShowOptions(), object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
                spinWheel()
            }
            override fun onUnityAdsShowStart(placementId: String) {}
            override fun onUnityAdsShowClick(placementId: String) {}

            override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
                // Jab AD POORI DEKH LE, tabhi spin karo
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    spinWheel()
                }
                // The shown ad is used up whatever its completion state, so the flag is cleared
                // and a new load starts for the next spin; a skipped ad gives no spin.
                isAdLoaded = false
                loadAd() // Load next ad
            }
        })
    }

    private fun spinWheel() {
        // isSpinning stays true until onAnimationEnd, so taps that arrive mid-spin do nothing
        // here.
        if (isSpinning) return
        isSpinning = true

        // The prize is fixed before the animation starts; the rotation only displays it.
        val rewardIndex = getSecureRewardIndex()
        // Each slice spans 45 degrees, so index 4 gives 360 - 180 = 180, and ten full turns make
        // it 3780 degrees; index 0 gives 360 + 3600, a whole number of turns.
        val targetAngle = 360f - (rewardIndex * 45f)
        val spinsCount = 10
        val finalAngle = targetAngle + (360f * spinsCount)

        val rotateAnim = RotateAnimation(0f, finalAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnim.duration = 6000L
        // fillAfter keeps the wheel at its final angle instead of snapping back; each new spin
        // still starts its rotation from 0.
        rotateAnim.fillAfter = true
        rotateAnim.interpolator = DecelerateInterpolator()

        rotateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                txtGameStatus.text = "Rotating... 🍀"
                btnSpin.isEnabled = false
            }

            // Coins are written only here, after the six-second animation; the button is
            // re-enabled before the transaction result arrives.
            override fun onAnimationEnd(animation: Animation?) {
                val wonCoins = rewards[rewardIndex]
                giveReward(wonCoins)
                isSpinning = false
                btnSpin.isEnabled = true
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })

        wheelImage.startAnimation(rotateAnim)
    }

    private fun getSecureRewardIndex(): Int {
        // Draws 1 to 100 uniformly, and the when takes the first band that contains the number;
        // for example, 12 passes the 1 and 5 checks, falls in the 6 to 15 band, and returns index
        // 5.
        val rand = (1..100).random()
        return when {
            rand == 1 -> 0      // 500 DM (1%)
            rand <= 5 -> 4      // 100 DM (4%)
            rand <= 15 -> 5     // 50 DM (10%)
            rand <= 30 -> 7     // 20 DM (15%)
            rand <= 50 -> 1     // 10 DM (20%)
            rand <= 75 -> 2     // 5 DM (25%)
            else -> 6           // 1 DM (25%)
        }
    }

    private fun giveReward(amount: Int) {
        val todayDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val userRef = db.collection("users").document(uid!!)

        // Reading and writing inside the transaction means Firestore retries with fresh data if
        // coins or lastSpinDate change concurrently.
        db.runTransaction { transaction ->
            val snapshot = transaction.get(userRef)
            // Another spin may have been recorded since the daily check
            if (snapshot.getString("lastSpinDate") == todayDate) throw Exception("Daily limit over!")
            // coins is read as a double, with a missing field counted as 0.0, and the sum is
            // stored back; the date is written in the same commit, so the reward and the limit
            // move together.
            val currentCoins = snapshot.getDouble("coins") ?: 0.0
            transaction.update(userRef, "coins", currentCoins + amount)
            transaction.update(userRef, "lastSpinDate", todayDate)
            null
        }.addOnSuccessListener {
            // On failure, including the daily-limit exception thrown inside the transaction, that
            // exception's message is shown as a toast instead.
            txtGameStatus.text = "Congratulations! You Won $amount DM! 🎉"
            Toast.makeText(this, "+$amount DM added to wallet!", Toast.LENGTH_LONG).show()
        }.addOnFailureListener { e ->
            Toast.makeText(this, e.message ?: "Database Error!", Toast.LENGTH_SHORT).show()
        }
    }
}
