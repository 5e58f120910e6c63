/*
 * Registers a new user by validating the form, checking Firestore for an existing claim on the
 * mobile number and on the device, then creating a Firebase Auth account and its profile. Control
 * moves through chained async callbacks: validateAndRegister, then createAccount, then
 * freeReferCode, then an optional referrer lookup, then saveToFirestore, and finally
 * MiningActivity. Every failure ends in showError, which shows the register button again. Failures
 * that happen after the Auth account exists go through undoAccount, which deletes that account
 * first.
 */
package com.dalvolin.app

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class RegisterActivity : AppCompatActivity() {
    private lateinit var auth: FirebaseAuth
    lateinit var db: FirebaseFirestore
    private lateinit var etName: EditText
    private lateinit var etMobile: EditText
    private lateinit var etEmail: EditText
    private lateinit var etPass: EditText
    private lateinit var etCPass: EditText
    private lateinit var etRefer: EditText
    private lateinit var btnRegister: Button
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()

        etName = findViewById(R.id.regName)
        etMobile = findViewById(R.id.regMobile)
        etEmail = findViewById(R.id.regEmail)
        etPass = findViewById(R.id.regPass)
        etCPass = findViewById(R.id.regConfirmPass)
        etRefer = findViewById(R.id.regRefer)
        btnRegister = findViewById(R.id.btnRegister)
        progressBar = findViewById(R.id.progressBar)

        btnRegister.setOnClickListener { validateAndRegister() }
    }

    private fun validateAndRegister() {
        val name = etName.text.toString().trim()
        val mobile = etMobile.text.toString().trim()
        val email = etEmail.text.toString().trim()
        val pass = etPass.text.toString().trim()
        val cPass = etCPass.text.toString().trim()
        val refer = etRefer.text.toString().trim()
        // ANDROID_ID is the document key in registered_devices, so it is what limits a device to
        // one account.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // Fields are checked after trimming, so "12345 " fails as a five-character password. The
        // mobile check looks only at the length: ten characters of any kind pass.
        if (name.isEmpty() || mobile.length != 10 || email.isEmpty() || pass.length < 6) {
            Toast.makeText(this, "Please fill all details correctly!", Toast.LENGTH_SHORT).show()
            return
        }

        if (pass != cPass) {
            Toast.makeText(this, "Passwords do not match!", Toast.LENGTH_SHORT).show()
            return
        }

        // The button stays hidden while the async chain runs, so the form can't be submitted
        // twice. showError or the final navigation is the only thing that ends this state.
        btnRegister.visibility = View.GONE
        progressBar.visibility = View.VISIBLE

        // Strict Rule: Step 1 - Check if Mobile number is already registered
        db.collection("registered_numbers").document(mobile).get()
            .addOnSuccessListener { mobileDoc ->
                if (mobileDoc.exists()) {
                    showError("Mobile number already used! Try another.")
                } else {
                    // Step 2 - Check if Device is already registered
                    db.collection("registered_devices").document(deviceId).get()
                        .addOnSuccessListener { deviceDoc ->
                            if (deviceDoc.exists()) {
                                showError("Only one account per device is allowed!")
                            } else {
                                createAccount(email, pass, name, mobile, refer, deviceId)
                            }
                        }
                        .addOnFailureListener { e -> showError(e.message ?: "Device verification error") }
                }
            }
            .addOnFailureListener { e -> showError(e.message ?: "Mobile verification error") }
    }

    fun createAccount(email: String, pass: String, name: String, mobile: String, refer: String, deviceId: String) {
        auth.createUserWithEmailAndPassword(email, pass)
            .addOnSuccessListener { authResult ->
                val uid = authResult.user!!.uid
                // The profile is only built once a referral code no other user holds has been
                // found.
                freeReferCode(name) { myReferCode ->
                    // Logic for referral path (Level 1 to 5)
                    if (refer.isNotEmpty()) {
                        db.collection("users").whereEqualTo("myReferCode", refer).get()
                            .addOnSuccessListener { snapshot ->
                                if (!snapshot.isEmpty) {
                                    // freeReferCode keeps codes unique, so the first match is
                                    // taken as the referrer.
                                    val referDoc = snapshot.documents[0]
                                    val referId = referDoc.id
                                    // A missing or non-list referralPath counts as empty, which
                                    // makes the referrer the start of a new chain.
                                    val parentPath = referDoc.get("referralPath") as? List<String> ?: listOf()
                                    val newPath = mutableListOf(referId)
                                    // The new path puts the nearest ancestor first and holds at
                                    // most five entries. For a referrer R whose path is
                                    // [A,B,C,D,E], the new path is [R,A,B,C,D].
                                    newPath.addAll(parentPath.take(4))
                                    saveToFirestore(uid, name, mobile, email, myReferCode, referId, newPath, deviceId)
                                } else {
                                    // A referral code that matches no user does not stop
                                    // registration. The user is saved with no referrer and an
                                    // empty path.
                                    saveToFirestore(uid, name, mobile, email, myReferCode, null, listOf(), deviceId)
                                }
                            }
                            .addOnFailureListener { e -> undoAccount("Registration Failed: ${e.localizedMessage}") }
                    } else {
                        saveToFirestore(uid, name, mobile, email, myReferCode, null, listOf(), deviceId)
                    }
                }
            }
            .addOnFailureListener { e -> showError("Registration Failed: ${e.localizedMessage}") }
    }

    /**
     * Writes the profile with zeroed counters, a null miningStart and an empty lastSpinDate, and
     * claims the device and mobile number for this uid.
     */
    fun saveToFirestore(uid: String, name: String, mobile: String, email: String, myCode: String, referredBy: String?, path: List<String>, deviceId: String) {
        val userDoc = hashMapOf(
            "uid" to uid,
            "name" to name,
            "mobile" to mobile,
            "email" to email,
            "deviceId" to deviceId,
            "coins" to 0.0,
            "myReferCode" to myCode,
            "referredBy" to referredBy,
            "referralPath" to path,
            "miningStart" to null,
            "miningCyclesCompleted" to 0,
            "pendingCommission" to 0.0,
            "lastSpinDate" to ""
        )

        // A batch commits all three writes together or none of them, so a device or number claim
        // exists only alongside its profile.
        val batch = db.batch()
        batch.set(db.collection("users").document(uid), userDoc)
        // Register Device and Number to prevent duplicates
        batch.set(db.collection("registered_devices").document(deviceId), hashMapOf("ownerUid" to uid))
        batch.set(db.collection("registered_numbers").document(mobile), hashMapOf("ownerUid" to uid))

        batch.commit().addOnSuccessListener {
            Toast.makeText(this, "Account Created Successfully! 🎉", Toast.LENGTH_SHORT).show()
            val intent = Intent(this, MiningActivity::class.java)
            // Clearing the task removes registration from the back stack, so Back cannot return to
            // this form after sign-up.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }.addOnFailureListener { e -> undoAccount("Database Error: ${e.message}") }
    }

    // A referral code names one user: draws again while the code is taken
    private fun freeReferCode(name: String, onFree: (String) -> Unit) {
        // The code is up to three letters of the name in upper case plus four random digits. For
        // example, "Al" gives something like "AL4821". A name shorter than three characters gives
        // a shorter prefix.
        val myReferCode = name.take(3).uppercase() + (1000..9999).random()
        db.collection("users").whereEqualTo("myReferCode", myReferCode).get()
            .addOnSuccessListener { taken -> if (taken.isEmpty) onFree(myReferCode) else freeReferCode(name, onFree) }
            .addOnFailureListener { e -> undoAccount("Registration Failed: ${e.localizedMessage}") }
    }

    // The sign-in account goes with a profile that could not be made, so the user can register again
    private fun undoAccount(msg: String) {
        // createUserWithEmailAndPassword signs in the new user, so currentUser is the account just
        // made. The delete is started but its result is not awaited.
        auth.currentUser?.delete()
        showError(msg)
    }

    /**
     * Every failure path ends here. The message is shown as a long toast and the form becomes
     * usable again.
     */
    fun showError(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        btnRegister.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}
