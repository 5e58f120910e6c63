/*
 * Shows the signed-in user's referral code and a live list of their downline up to five levels
 * deep, and lets them copy or share the code or collect pending commission. onCreate checks for a
 * user, then loadMyData subscribes to the user document. Its first existing snapshot starts
 * loadFullNetworkHistory, whose listener rebuilds referList and notifies ReferAdapter, which reads
 * that same list. Both Firestore listeners stay live until onDestroy removes them, and collecting
 * commission runs as a separate transaction on the user document.
 */
package com.dalvolin.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class ReferActivity : AppCompatActivity() {

    // UI Components
    private lateinit var txtCode: TextView
    private lateinit var txtCount: TextView
    private lateinit var btnCopy: Button
    private lateinit var btnShare: Button
    private lateinit var btnBack: ImageButton
    /**
     * Nullable, unlike the other views, so a layout without btnCollectCommission leaves it null
     * and initViews skips its click listener through the safe call.
     */
    private var btnCollectCommission: Button? = null

    // Recycler View
    private lateinit var rvReferHistory: RecyclerView
    private lateinit var adapter: ReferAdapter
    /**
     * Shared by reference with ReferAdapter, so it must be changed in place (clear, add, sort) and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private val referList = mutableListOf<ReferModel>()

    // Firebase
    private lateinit var auth: FirebaseAuth
    private lateinit var db: FirebaseFirestore
    /**
     * Kept so onDestroy can remove both; networkListener also works as the flag that the history
     * subscription has already started.
     */
    private var userListener: ListenerRegistration? = null
    private var networkListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer)

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()

        initViews()

        // With no signed-in user nothing is subscribed and the screen closes right after the
        // toast.
        auth.currentUser?.uid?.let { uid ->
            loadMyData(uid)
        } ?: run {
            Toast.makeText(this, "Please login first!", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initViews() {
        txtCode = findViewById(R.id.txtCode)
        txtCount = findViewById(R.id.txtCount)
        btnCopy = findViewById(R.id.btnCopy)
        btnShare = findViewById(R.id.btnShare)
        btnBack = findViewById(R.id.btnBack)
        btnCollectCommission = findViewById(R.id.btnCollectCommission)

        rvReferHistory = findViewById(R.id.rvReferHistory)

        btnBack.setOnClickListener { finish() }

        // Setup RecyclerView
        rvReferHistory.layoutManager = LinearLayoutManager(this)
        adapter = ReferAdapter(referList)
        rvReferHistory.adapter = adapter

        btnCollectCommission?.setOnClickListener {
            collectCommission()
        }
    }

    private fun loadMyData(uid: String) {
        userListener = db.collection("users").document(uid)
            .addSnapshotListener { snapshot, _ ->
                if (snapshot != null && snapshot.exists()) {
                    // A missing field shows "N/A", and that same string is what copy and share
                    // would then use.
                    val myCode = snapshot.getString("myReferCode") ?: "N/A"
                    txtCode.text = myCode

                    // Set again on every snapshot, so copy and share always use the latest code;
                    // until the first existing snapshot arrives these buttons do nothing.
                    btnCopy.setOnClickListener { copyToClipboard(myCode) }
                    btnShare.setOnClickListener { shareReferralLink(myCode) }

                    // Load Multi-Level Network History, once: its listener keeps it up to date
                    if (networkListener == null) loadFullNetworkHistory(uid)
                }
            }
    }

    private fun copyToClipboard(code: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Refer Code" is only the clip's label; the pasted text is the code itself.
        val clip = ClipData.newPlainText("Refer Code", code)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Code Copied!", Toast.LENGTH_SHORT).show()
    }

    private fun shareReferralLink(code: String) {
        val appPlayStoreLink = "https://www.download.example"
        // trimIndent strips the shared leading indent, so the sent text starts flush left.
        val message = """
            Join DalvoLin Mining Network!
            
            Use my Referral Code: $code
            
            Download:
            $appPlayStoreLink
        """.trimIndent()

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        // The chooser makes the system show an app picker every time instead of using a default
        // app.
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    private fun collectCommission() {
        // Without a signed-in user the tap is silently ignored.
        val uid = auth.currentUser?.uid ?: return
        val userRef = db.collection("users").document(uid)

        // Read and writes share one transaction so pending moves into coins exactly once: pending
        // 2.5 with coins 10 leaves coins 12.5 and pending 0. Firestore may rerun the block if the
        // document changes in between.
        db.runTransaction { transaction ->
            val snapshot = transaction.get(userRef)
            val pending = snapshot.getDouble("pendingCommission") ?: 0.0
            val currentCoins = snapshot.getDouble("coins") ?: 0.0

            // When pending is 0 or missing nothing is written, but the transaction still succeeds
            // and the success toast still shows.
            if (pending > 0) {
                transaction.update(userRef, "coins", currentCoins + pending)
                transaction.update(userRef, "pendingCommission", 0)
            }
        }.addOnSuccessListener {
            Toast.makeText(this, "Commission Collected!", Toast.LENGTH_SHORT).show()
        }.addOnFailureListener {
            Toast.makeText(this, "Error collecting commission", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Multi-Level History: Finds Level 1 to 5 members in the entire network
     */
    private fun loadFullNetworkHistory(myUid: String) {
        // Matches every user whose referralPath array holds this uid at any position, so members
        // at any depth come back and are filtered below.
        networkListener = db.collection("users")
            .whereArrayContains("referralPath", myUid)
            .addSnapshotListener { snapshots, _ ->
                if (snapshots != null) {
                    // Each snapshot carries the full result set, so the list and the count are
                    // rebuilt from scratch rather than patched.
                    referList.clear()
                    var activeCount = 0

                    for (doc in snapshots) {
                        // A missing or non-list field becomes an empty list, so indexOf returns -1
                        // and that document is skipped.
                        val path = doc.get("referralPath") as? List<String> ?: emptyList()

                        // Search for my position in their path
                        val myPositionIndex = path.indexOf(myUid)

                        // Index 0 is Level 1, Index 1 is Level 2...
                        if (myPositionIndex != -1) {
                            // Position in the path sets the level: for path [A, me, B], index 1
                            // gives "Level 2".
                            val level = myPositionIndex + 1
                            // Index 5 or more gives level 6 or deeper, which is left out of both
                            // the list and the count.
                            if (level in 1..5) {
                                val name = doc.getString("name") ?: "User"
                                val cycles = doc.getLong("miningCyclesCompleted") ?: 0L
                                // A member is active at 15 or more completed cycles; 9 cycles
                                // shows "Pending (9/15)".
                                val statusStr = if (cycles >= 15) "Active" else "Pending ($cycles/15)"
                                if (cycles >= 15) activeCount++

                                referList.add(ReferModel(name, statusStr, "Level $level", cycles.toInt()))
                            }
                        }
                    }

                    // Only listed members add to activeCount, so active users deeper than level 5
                    // are not counted.
                    txtCount.text = activeCount.toString()
                    // Sort by level so L1 comes first
                    if (referList.size > 1) {
                        // Compares the "Level N" strings; with single-digit levels 1 to 5 this
                        // matches numeric order, and the stable sort keeps query order within a
                        // level.
                        referList.sortBy { it.level }
                    }

                    // A full refresh fits here, since the whole list was rebuilt.
                    adapter.notifyDataSetChanged()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listeners stops snapshot callbacks from touching the views of a destroyed
        // activity.
        userListener?.remove()
        networkListener?.remove()
    }
}
