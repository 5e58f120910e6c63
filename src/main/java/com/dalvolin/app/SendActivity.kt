/*
 * Lets the signed-in user send coins to another user by UID, typed in or filled from a scanned QR
 * code. The send button checks the fields, disables itself and calls startTransferProcess, which
 * starts the logo pulse and, after five seconds on the shared handler, calls executeTransaction.
 * That method runs one Firestore transaction that debits the sender, credits the receiver and
 * writes a transactions record. Its listeners stop the pulse and then either finish the activity
 * or re-enable the button, and onDestroy clears the handler so a pending delayed call cannot run
 * afterwards.
 */
package com.dalvolin.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

class SendActivity : AppCompatActivity() {
    lateinit var db: FirebaseFirestore
    private lateinit var auth: FirebaseAuth
    private lateinit var imgLogo: ImageView
    private lateinit var txtStatus: TextView
    /**
     * Bound to the main looper so the delayed transfer runs on the UI thread and can update views.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send)

        // Inicialización solo de Lógica (UI viene de XML)
        db = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()

        // Referencias a vistas del XML
        imgLogo = findViewById(R.id.imgLogoPulse)
        txtStatus = findViewById(R.id.txtStatus)

        val etReceiverUID = findViewById<EditText>(R.id.etReceiverUID)
        val etAmount = findViewById<EditText>(R.id.etAmount)
        val btnSend = findViewById<Button>(R.id.btnSendNow)
        val btnScan = findViewById<Button>(R.id.btnScanQR)

        // Botón de Escaneo QR
        btnScan.setOnClickListener {
            setupScanner()
        }

        btnSend.setOnClickListener {
            val receiver = etReceiverUID.text.toString().trim()
            val amountStr = etAmount.text.toString().trim()

            // Both inputs are trimmed first, so whitespace-only text counts as empty.
            if (receiver.isEmpty() || amountStr.isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val amount = amountStr.toDoubleOrNull()
            if (amount == null || amount <= 0) {
                Toast.makeText(this, "Enter a valid amount!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Exactly 5000 passes and 5000.01 is refused.
            if (amount > 5000) {
                Toast.makeText(this, "Limit is 5000 DM per transfer!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (receiver == auth.currentUser?.uid) {
                Toast.makeText(this, "You cannot send coins to yourself!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Disabled before the delay starts so repeated taps cannot queue several transfers;
            // only the failure listener enables it again, because success finishes the activity.
            btnSend.isEnabled = false
            startTransferProcess(receiver, amount)
        }
    }

    // LÓGICA DE ESCANEO QR
    private fun setupScanner() {
        val integrator = IntentIntegrator(this)
        integrator.setDesiredBarcodeFormats("QR_CODE")
        integrator.setPrompt("Scan Receiver QR Code")
        integrator.setCameraId(0)
        integrator.setBeepEnabled(true)
        integrator.setBarcodeImageEnabled(true)
        integrator.initiateScan()
    }

    // Receptor del resultado del escaneo
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result means the activity result did not come from the scanner and goes to super;
        // a result with null contents means the scan was cancelled.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                // Rellena el campo de texto con el UID leído del QR
                findViewById<EditText>(R.id.etReceiverUID).setText(result.contents)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun startTransferProcess(receiverUID: String, amount: Double) {
        // Muestra la animación del logo
        startPulseAnimation()
        txtStatus.text = "Verifying Transaction..."

        // Espera de 5 segundos
        handler.postDelayed({
            // Runs five seconds after the tap while the pulse plays, unless onDestroy removed it
            // first.
            executeTransaction(receiverUID, amount)
        }, 5000)
    }



    private fun executeTransaction(receiverUID: String, amount: Double) {
        val myUID = auth.currentUser!!.uid
        val myRef = db.collection("users").document(myUID)
        val receiverRef = db.collection("users").document(receiverUID)

        // Firestore may rerun this block if the documents it read change before commit, so it
        // reads and writes only through transaction; a thrown exception aborts everything and its
        // message reaches the failure listener.
        db.runTransaction { transaction ->
            val myDoc = transaction.get(myRef)
            // A missing coins field counts as 0.0, so that sender fails the check for any positive
            // amount; with 100.0, sending 100 leaves 0.0 and sending 100.5 throws.
            val myCoins = myDoc.getDouble("coins") ?: 0.0

            if (myCoins < amount) throw Exception("Insufficient Balance")

            // Both reads come before any write because a Firestore transaction needs all reads
            // first.
            val receiverDoc = transaction.get(receiverRef)
            if (!receiverDoc.exists()) throw Exception("Receiver UID not found")

            transaction.update(myRef, "coins", myCoins - amount)
            // The receiver is credited with an atomic increment, so its current balance is never
            // needed, while the sender gets an explicit new total.
            transaction.update(receiverRef, "coins", FieldValue.increment(amount))

            // document() with no argument makes a new auto id, and the record exists only if the
            // whole transaction commits; its timestamp is set by the server.
            val newTransRef = db.collection("transactions").document()
            val transData = hashMapOf(
                "from" to myUID,
                "to" to receiverUID,
                "amount" to amount,
                "timestamp" to FieldValue.serverTimestamp(),
                "status" to "SUCCESS"
            )
            transaction.set(newTransRef, transData)

            null
        }.addOnSuccessListener {
            stopPulseAnimation()
            txtStatus.text = "TRANSFER SUCCESSFUL!"
            Toast.makeText(this, "Transaction Done!", Toast.LENGTH_LONG).show()
            finish()
        }.addOnFailureListener { e ->
            stopPulseAnimation()
            txtStatus.text = "Transaction Failed"
            // Looked up again because btnSend is local to onCreate.
            findViewById<Button>(R.id.btnSendNow).isEnabled = true
            Toast.makeText(this, "Error: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    private fun startPulseAnimation() {
        // Scales from 100% to 120% around the view's centre, growing for 500 ms and shrinking for
        // 500 ms until clearAnimation.
        val pulse = ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        pulse.duration = 500
        pulse.repeatMode = Animation.REVERSE
        pulse.repeatCount = Animation.INFINITE
        imgLogo.startAnimation(pulse)
    }

    private fun stopPulseAnimation() {
        imgLogo.clearAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, including a transfer still waiting out its
        // delay.
        handler.removeCallbacksAndMessages(null)
    }
}
