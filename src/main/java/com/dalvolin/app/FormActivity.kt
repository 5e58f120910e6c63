/*
 * Collects a signed-in user's profile, saves it to their Firestore users document, and can credit
 * a referral before moving on to MiningActivity. On submit, the fields are checked and the profile
 * is merged in. Only after that write succeeds does the code either run applyReferral or go
 * straight to openHome. So the profile write always comes before any referral credit, and
 * applyReferral can update a document that already exists.
 */
package com.dalvolin.app

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

class FormActivity : AppCompatActivity() {

    private lateinit var auth: FirebaseAuth
    private lateinit var db: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()

        // With no signed-in user there is no uid to key the document by, so the screen hands off
        // to LoginActivity and stops before setting up any views.
        val user = auth.currentUser
        if (user == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        val uid = user.uid

        val edtName = findViewById<EditText>(R.id.edtName)
        val edtEmail = findViewById<EditText>(R.id.edtEmail)
        val edtAddress = findViewById<EditText>(R.id.edtAddress)
        val edtReferral = findViewById<EditText>(R.id.edtReferral)
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)

        btnSubmit.setOnClickListener {

            val name = edtName.text.toString().trim()
            val email = edtEmail.text.toString().trim()
            val address = edtAddress.text.toString().trim()
            // The code is trimmed and upper-cased before the exact-match query in applyReferral,
            // so "ab12 " is searched as "AB12" and only stored codes in upper case can match.
            val referralCode = edtReferral.text.toString().trim().uppercase()

            // Address and referral code may be blank; only name and email are required.
            if (name.isEmpty() || email.isEmpty()) {
                toast("Fill required fields")
                return@setOnClickListener
            }

            val userDoc = mapOf(
                "name" to name,
                "email" to email,
                "address" to address
            )

            // The merge option writes just these three fields and keeps any others already on the
            // document, such as coins or referredBy, so submitting the form again does not reset
            // them.
            db.collection("users").document(uid)
                .set(userDoc, SetOptions.merge())
                .addOnSuccessListener {

                    if (referralCode.isNotEmpty()) {
                        applyReferral(uid, referralCode)
                    } else {
                        openHome()
                    }
                }
                .addOnFailureListener {
                    toast("Profile save failed")
                }
        }
    }

    // ================= REFERRAL =================
    private fun applyReferral(uid: String, referralCode: String) {

        // Only the first document found with this code is used as the referrer; an unknown code is
        // not treated as an error and simply continues to the home screen.
        db.collection("users")
            .whereEqualTo("myReferCode", referralCode)
            .get()
            .addOnSuccessListener { result ->

                if (result.isEmpty) {
                    openHome()
                    return@addOnSuccessListener
                }

                val referrerId = result.documents[0].id

                // A user who enters their own code gets no credit but still proceeds.
                if (referrerId == uid) {
                    openHome()
                    return@addOnSuccessListener
                }

                val refDoc = db.collection("users").document(referrerId)
                val userDoc = db.collection("users").document(uid)

                // Both accounts' increments commit together or not at all; returning null early
                // commits no writes, yet the success listener still opens the home screen.
                db.runTransaction { tx ->
                    // A second submit finds the referral applied already
                    if (tx.get(userDoc).getString("referredBy") != null) return@runTransaction null
                    tx.update(refDoc, "coins", FieldValue.increment(100.0), "referralsCount", FieldValue.increment(1L))   // +100 DM
                    tx.update(userDoc, "coins", FieldValue.increment(50.0), "referredBy", referrerId)   // +50 BONUS
                }.addOnSuccessListener {
                    openHome()
                }.addOnFailureListener {
                    toast("Referral failed")
                }
            }
            .addOnFailureListener {
                toast("Referral failed")
            }
    }

    /**
     * finish removes the form from the back stack, so Back does not return to it.
     */
    private fun openHome() {
        startActivity(Intent(this, MiningActivity::class.java))
        finish()
    }

    private fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
