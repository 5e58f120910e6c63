/*
 * Signs a user in with email and password and routes them on by whether their Firestore profile
 * exists. If a session already exists, onCreate goes straight to openHome; otherwise a successful
 * login button sign-in hands its uid to the same openHome. openHome reads users/{uid} and starts
 * the mining screen when the document exists, or the profile form when it does not. It then
 * finishes, so Back does not return here. The register link only starts RegisterActivity and
 * leaves this screen in place.
 */
package com.dalvolin.app

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dalvolin.app.databinding.ActivityLoginBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var auth: FirebaseAuth
    private lateinit var db: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()

        // Already signed in: go straight on
        auth.currentUser?.let { openHome(it.uid) }

        binding.btnLogin.setOnClickListener {
            val email = binding.edtEmail.text.toString().trim()
            val pass = binding.edtPassword.text.toString().trim()

            // Both fields are trimmed first, so a password of only spaces counts as empty and no
            // sign-in request is sent.
            if (email.isEmpty() || pass.isEmpty()) {
                Toast.makeText(this, "Please enter email and password", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            auth.signInWithEmailAndPassword(email, pass)
                .addOnSuccessListener { result -> openHome(result.user!!.uid) }
                .addOnFailureListener { e ->
                    Toast.makeText(this, "Login Failed: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
                }
        }

        binding.txtGoToRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    // A user without a users/{uid} document completes the profile form first
    private fun openHome(uid: String) {
        db.collection("users").document(uid).get()
            .addOnSuccessListener { doc ->
                val next = if (doc.exists()) MiningActivity::class.java else FormActivity::class.java
                startActivity(Intent(this, next))
                finish()
            }
    }
}
