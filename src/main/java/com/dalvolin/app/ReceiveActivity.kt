/*
 * Shows the signed-in user's uid as text and as a QR code, and offers it for sharing as plain
 * text. With no current user it opens the login screen and finishes before any of the views is
 * filled.
 */
package com.dalvolin.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvolin.app.databinding.ActivityReceiveBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

class ReceiveActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReceiveBinding
    private lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()

        // The return leaves onCreate, so nothing below runs without a uid.
        val uid = auth.currentUser?.uid ?: run {
            startActivity(Intent(this, LoginActivity::class.java))
            finish(); return
        }

        // The send screen's scanner reads this code into its receiver field
        binding.txtMyUID.text = uid
        // Encodes the uid into a 512 by 512 pixel QR bitmap; the share button sends the same uid
        // string.
        binding.imgQRCode.setImageBitmap(BarcodeEncoder().encodeBitmap(uid, BarcodeFormat.QR_CODE, 512, 512))

        binding.btnShareQR.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, uid)
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }
}
