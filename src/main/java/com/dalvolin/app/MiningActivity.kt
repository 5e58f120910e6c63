/*
 * Runs a timed mining screen for the signed-in user. A Firestore snapshot listener on the user's
 * document feeds the balance, the name and the mining state, and checkMiningStatus decides whether
 * to show an active cycle or credit a finished one. Tapping the logo writes a server timestamp to
 * miningStart. The listener then picks it up and posts a once-per-second runnable on the main
 * looper, which redraws progress and live coins from the shared miningStartTime. After five hours,
 * completeMiningCycle credits the user and up to five upline accounts in one transaction and
 * clears miningStart, which sends the listener back to the idle UI. Pending commission is offered
 * once at launch and moved into coins when collected, and onDestroy detaches the runnable and the
 * listener.
 */
package com.dalvolin.app

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

/**
 * Needs a signed-in user: onCreate sends anyone else to login before any setup, and every later
 * uid!! relies on that early return.
 */
class MiningActivity : AppCompatActivity() {

    private lateinit var auth: FirebaseAuth
    lateinit var db: FirebaseFirestore
    var uid: String? = null

    private lateinit var btnMine: View
    private lateinit var btnMenu: ImageButton
    private lateinit var btnWalletShortcut: LinearLayout
    private lateinit var btnReferShortcut: LinearLayout
    private lateinit var btnWatchEarnShortcut: LinearLayout

    private lateinit var rotateRingOuter: View
    private lateinit var rotateRingInner: View
    private lateinit var miningProgressBar: ProgressBar

    private lateinit var txtBalance: TextView
    private lateinit var txtName: TextView
    private lateinit var txtProgress: TextView
    private lateinit var txtLiveMining: TextView
    private lateinit var txtMiningStatus: TextView

    private lateinit var rotateAnim: Animation
    private lateinit var rotateAnimReverse: Animation
    private lateinit var drawerLayout: DrawerLayout

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Epoch millis of the server miningStart value, or 0 when idle; it also acts as the flag that
     * blocks startMining and stops miningRunnable.
     */
    private var miningStartTime = 0L
    /**
     * Kept so onDestroy can detach the snapshot listener.
     */
    private var userListener: ListenerRegistration? = null

    // 🔹 Configuration
    val cycleHours = 5

    /**
     * With cycleHours of 5, one full cycle credits 5 × 1.0 = 5.0 coins.
     */
    val coinPerHour = 1.0

    // Calculated in Seconds for accuracy
    private val coinPerSecond = coinPerHour / 3600.0

    /**
     * Views must be bound and animations loaded before listenToUserData, because the first
     * snapshot can reach checkMiningStatus, which uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mining)

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        uid = auth.currentUser?.uid

        if (uid == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        initViews()
        loadAnimations()
        setupClickListeners()
        listenToUserData()

        checkPendingCommission()
    }

    private fun initViews() {
        drawerLayout = findViewById(R.id.drawerLayout)
        val navView = findViewById<NavigationView>(R.id.navView)

        txtBalance = findViewById(R.id.txtBalance)
        txtName = findViewById(R.id.txtName)
        txtProgress = findViewById(R.id.txtProgress)
        txtLiveMining = findViewById(R.id.txtLiveMining)
        txtMiningStatus = findViewById(R.id.txtMiningStatus)
        miningProgressBar = findViewById(R.id.miningProgressBar)

        rotateRingOuter = findViewById(R.id.rotateRingOuter)
        rotateRingInner = findViewById(R.id.rotateRingInner)
        btnMine = findViewById(R.id.mineCircle)

        btnWalletShortcut = findViewById(R.id.btnWalletShortcut)
        btnReferShortcut = findViewById(R.id.btnReferShortcut)
        btnWatchEarnShortcut = findViewById(R.id.btnWatchEarnShortcut)
        btnMenu = findViewById(R.id.btnMenu)

        // Every item closes the drawer afterwards and returns true to mark the selection handled;
        // logout finishes this activity so back does not return to it.
        navView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_profile -> showProfileDialog()
                R.id.nav_games -> startActivity(Intent(this, GamesActivity::class.java))
                R.id.nav_kyc -> {
                    val snackbar = Snackbar.make(
                        findViewById(android.R.id.content),
                        "🚀 KYC Feature Coming Soon!", Snackbar.LENGTH_LONG
                    )
                    snackbar.setBackgroundTint(Color.parseColor("#00FFB2"))
                    snackbar.setTextColor(Color.BLACK)
                    snackbar.show()
                }
                R.id.nav_logout -> {
                    auth.signOut()
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
    }

    /**
     * Credits one finished cycle atomically. It can run several times for the same cycle, from the
     * runnable and from each snapshot that still shows an expired miningStart, so the transaction
     * has to be repeatable without crediting twice.
     */
    private fun completeMiningCycle() {
        val userRef = db.collection("users").document(uid!!)

        db.runTransaction { transaction ->
            val snapshot = transaction.get(userRef)
            // Already credited, by another call for the same cycle
            if (snapshot.get("miningStart") == null) return@runTransaction null
            val currentCoins = snapshot.getDouble("coins") ?: 0.0
            // Counter after this cycle, so the first credited cycle is stored as 1.
            val cyclesCompleted = (snapshot.getLong("miningCyclesCompleted") ?: 0L) + 1

            val coinsEarned = cycleHours * coinPerHour

            // Ordered upline user IDs with index 0 as the first level; only the first five are
            // read, matching the five rate and bonus entries.
            val referralPath = snapshot.get("referralPath") as? List<String> ?: emptyList()

            // Commission share per upline level, plus a one-time bonus on the 15th cycle
            val commissionRates = listOf(0.05, 0.02, 0.01, 0.005, 0.0005)
            // For a 5.0-coin cycle, level one gets 0.05 × 5.0 = 0.25 pending and level five gets
            // 0.0005 × 5.0 = 0.0025; on the 15th cycle level one gets 0.25 + 5.0 = 5.25.
            val milestoneBonus = listOf(5.0, 2.0, 1.0, 1.0, 1.0)

            // Firestore transactions need every read before the first write
            val uplineRefs = referralPath.take(5).map { db.collection("users").document(it) }
            val uplineSnaps = uplineRefs.map { transaction.get(it) }

            transaction.update(userRef, "coins", currentCoins + coinsEarned)
            transaction.update(userRef, "miningCyclesCompleted", cyclesCompleted)
            // Clearing miningStart marks the cycle as credited: a repeat call sees null and
            // returns early, and the snapshot listener sees it and resets the UI.
            transaction.update(userRef, "miningStart", null)

            // Commission goes to each upline's pendingCommission, not to coins; they move it into
            // coins themselves through the collect dialog.
            for (i in uplineRefs.indices) {
                var pending = (uplineSnaps[i].getDouble("pendingCommission") ?: 0.0) +
                        commissionRates[i] * coinsEarned
                if (cyclesCompleted == 15L) {
                    pending += milestoneBonus[i]
                }
                transaction.update(uplineRefs[i], "pendingCommission", pending)
            }

            // document() with no ID creates a new random one, so each cycle adds a separate
            // history entry.
            val historyRef = db.collection("users")
                .document(uid!!)
                .collection("miningHistory")
                .document()

            // The server fills in serverTimestamp on commit, not the device clock.
            transaction.set(historyRef, mapOf(
                "cycleNumber" to cyclesCompleted,
                "coinsEarned" to coinsEarned,
                "timestamp" to FieldValue.serverTimestamp()
            ))

            null
        }.addOnSuccessListener {
            // resetMiningUI stops the runnable and zeroes miningStartTime, so no further tick
            // calls this again for the same start.
            resetMiningUI()
            Toast.makeText(this, "Cycle Completed!", Toast.LENGTH_LONG).show()
        }.addOnFailureListener { e ->
            Toast.makeText(this, "Error: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Guarded by miningStartTime, which is only set once the listener has seen a miningStart
     * value, so a second tap during a cycle does nothing. The screen does not change here; it
     * switches when the snapshot with the new timestamp arrives, since under Firestore's default
     * behaviour a server timestamp still pending locally reads as null.
     */
    private fun startMining() {
        if (miningStartTime > 0) return
        db.collection("users").document(uid!!)
            .update("miningStart", FieldValue.serverTimestamp())
        Toast.makeText(this, "Mining Started!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Every change to the user document, this activity's own writes included, reaches
     * checkMiningStatus; errors and missing documents are ignored and leave the screen as it was.
     */
    private fun listenToUserData() {
        userListener = db.collection("users").document(uid!!)
            .addSnapshotListener { doc, _ ->
                if (doc == null || !doc.exists()) return@addSnapshotListener
                val coins = doc.getDouble("coins") ?: 0.0
                val name = doc.getString("name") ?: "User"

                // Four decimals, so a balance of 12.25 shows as 12.2500 DM.
                txtBalance.text = String.format("%.4f DM", coins)
                txtName.text = "Welcome $name"

                checkMiningStatus(doc)
            }
    }

    /**
     * Compares the stored start with the device clock: no start means idle, under five hours means
     * active, anything later means the cycle is due for crediting.
     */
    private fun checkMiningStatus(doc: DocumentSnapshot) {
        val miningStartTimestamp = doc.getTimestamp("miningStart")?.toDate()?.time

        if (miningStartTimestamp == null) {
            resetMiningUI()
            return
        }

        miningStartTime = miningStartTimestamp
        val elapsed = System.currentTimeMillis() - miningStartTime

        // The cycle is 5 × 3600 × 1000 = 18,000,000 ms; the final L makes the product a Long
        // before it is compared with elapsed.
        if (elapsed < cycleHours * 3600 * 1000L) {
            // Status: ON
            updateStatusUI(true)

            // Checking for a running animation keeps repeated snapshots from restarting the rings
            // mid-turn; the outer ring spins the reverse way.
            if (rotateRingOuter.animation == null) rotateRingOuter.startAnimation(rotateAnimReverse)
            if (rotateRingInner.animation == null) rotateRingInner.startAnimation(rotateAnim)

            // Removing before posting keeps exactly one tick chain running, however many snapshots
            // arrive.
            handler.removeCallbacks(miningRunnable)
            handler.post(miningRunnable)
        } else {
            // An expired start is found when the screen opens after the five hours have passed, so
            // crediting happens here without waiting for the runnable.
            completeMiningCycle()
        }
    }

    /**
     * Returns the screen to idle and stops the ticker; zeroing miningStartTime also lets
     * startMining run again.
     */
    private fun resetMiningUI() {
        // Status: OFF
        updateStatusUI(false)

        rotateRingOuter.clearAnimation()
        rotateRingInner.clearAnimation()
        miningProgressBar.progress = 0
        txtProgress.text = "0% Complete"
        txtLiveMining.text = "Mining: 0.000000 DM"
        handler.removeCallbacks(miningRunnable)
        miningStartTime = 0L
    }

    // 🔹 TOGGLE TEXT & BLINKING LOGIC
    private fun updateStatusUI(isMining: Boolean) {
        // Called on every active snapshot, so each call starts a new blink in place of the running
        // one; the alpha pulses between 0.4 and 1.0, 800 ms each way.
        if (isMining) {
            txtMiningStatus.text = "MINING IN PROGRESS ⚡"
            txtMiningStatus.setTextColor(Color.parseColor("#00FFB2")) // Green

            // Blinking Effect
            val blink = AlphaAnimation(0.4f, 1.0f).apply {
                duration = 800
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
            txtMiningStatus.startAnimation(blink)

        } else {
            txtMiningStatus.clearAnimation() // Stop blinking
            txtMiningStatus.text = "CLICK LOGO TO START ⚡"
            txtMiningStatus.setTextColor(Color.parseColor("#FF3D00")) // Orange/Red Alert
        }
    }

    // 🔹 REAL-TIME TIMER
    private val miningRunnable = object : Runnable {
        // Recomputes from elapsed time on every tick instead of counting ticks, so late or skipped
        // posts do not drift the display.
        override fun run() {
            // A reset sets the start to 0, which ends the chain even if a post was already queued.
            if (miningStartTime <= 0) return

            val elapsed = System.currentTimeMillis() - miningStartTime
            val cycleMs = cycleHours * 3600 * 1000L
            // Truncated to a whole percent: 9,000,000 ms of 18,000,000 gives 50.
            val progress = ((elapsed.toDouble() / cycleMs) * 100).toInt()

            if (progress < 100) {
                miningProgressBar.progress = progress
                txtProgress.text = "$progress% Complete"
                // Live coins grow by 1/3600 per second, so after 1,800 seconds this shows 0.500000
                // DM.
                val liveCoins = (elapsed.toDouble() / 1000.0) * coinPerSecond
                txtLiveMining.text = String.format("Mining: %.6f DM", liveCoins)
                // Only an unfinished cycle reschedules; reaching 100 ends the chain and hands over
                // to crediting.
                handler.postDelayed(this, 1000)
            } else {
                // Cycle finished: credit the reward
                completeMiningCycle()
            }
        }
    }

    /**
     * The dialog shows at once, and its text fills in when the one-off document read succeeds; if
     * the read fails, the layout's own text stays.
     */
    private fun showProfileDialog() {
        val dialogView = layoutInflater.inflate(R.layout.layout_custom_dialog, null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        // A transparent window lets the custom layout's shape show in place of the default dialog
        // frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val title = dialogView.findViewById<TextView>(R.id.dialogTitle)
        val message = dialogView.findViewById<TextView>(R.id.dialogMessage)
        val btn = dialogView.findViewById<Button>(R.id.dialogBtn)

        db.collection("users").document(uid!!).get().addOnSuccessListener { doc ->
            val name = doc.getString("name") ?: "User"
            val email = doc.getString("email") ?: "Not Added"
            val mobile = doc.getString("mobile") ?: "Not Added"
            title.text = "User Profile"
            message.text = "Name: $name\n\nEmail: $email\n\nMobile: $mobile\n\nWebsite:\nwww.minerapp.example"
        }
        btn.text = "OPEN WEBSITE"
        btn.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.minerapp.example")))
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * A single read at launch; commission that arrives later is not offered until the activity is
     * created again.
     */
    private fun checkPendingCommission() {
        db.collection("users").document(uid!!).get().addOnSuccessListener { doc ->
            val pending = doc.getDouble("pendingCommission") ?: 0.0
            if (pending > 0) showCommissionCollectDialog(pending)
        }
    }

    /**
     * The amount shown comes from the launch read, but the transaction re-reads pendingCommission,
     * so the credited sum can be larger.
     */
    private fun showCommissionCollectDialog(amount: Double) {
        val view = layoutInflater.inflate(R.layout.layout_commission_dialog, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val txtAmount = view.findViewById<TextView>(R.id.txtCommissionAmount)
        txtAmount.text = String.format("+ %.4f DM", amount)

        view.findViewById<Button>(R.id.btnCollect).setOnClickListener {
            val userRef = db.collection("users").document(uid!!)
            db.runTransaction { transaction ->
                val snap = transaction.get(userRef)
                val current = snap.getDouble("coins") ?: 0.0
                // What is pending now: more may have come since the dialog opened
                val pending = snap.getDouble("pendingCommission") ?: 0.0
                // Both fields change in one transaction, so commission is neither counted twice
                // nor lost between the add and the reset; a zero pending adds nothing.
                transaction.update(userRef, "coins", current + pending)
                transaction.update(userRef, "pendingCommission", 0.0)
                null
            }.addOnSuccessListener {
                // On failure the dialog stays open, so the user can tap collect again.
                dialog.dismiss()
                Toast.makeText(this, "Reward Collected!", Toast.LENGTH_SHORT).show()
            }.addOnFailureListener { e ->
                Toast.makeText(this, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }

    private fun setupClickListeners() {
        btnMine.setOnClickListener { startMining() }
        btnWalletShortcut.setOnClickListener { startActivity(Intent(this, WalletActivity::class.java)) }
        btnReferShortcut.setOnClickListener { startActivity(Intent(this, ReferActivity::class.java)) }
        btnWatchEarnShortcut.setOnClickListener { startActivity(Intent(this, WatchEarnActivity::class.java)) }
        btnMenu.setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
    }

    private fun loadAnimations() {
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate)
        rotateAnimReverse = AnimationUtils.loadAnimation(this, R.anim.rotate_reverse)
    }

    /**
     * Removes the queued tick and the snapshot listener so neither updates this activity's views
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(miningRunnable)
        userListener?.remove()
    }
}
