/*
 * Drives the send screen. It covers a transfer that moves coins and writes one transactions
 * record, refused inputs that leave balances and records untouched, and a scanned QR code filling
 * the receiver field.
 */
package com.dalvolin.app

import android.app.Activity
import android.content.Intent
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SendTest : AppTest() {
    /**
     * All transaction documents whose from is the given uid.
     */
    private fun sent(from: String) = db.collection("transactions").whereEqualTo("from", from).get().result.documents

    @Test
    fun transferMovesCoinsAndWritesRecord() {
        val receiver = signUp(mapOf("coins" to 1.0))
        val sender = signUp(mapOf("coins" to 100.0))
        // Two quick taps must move 30 only once: 100 − 30 = 70 and 1 + 30 = 31, with a single
        // record.
        val send = send(receiver, "30", taps = 2)
        assertEquals(70.0, user(sender).getDouble("coins")!!, 0.0)
        assertEquals(31.0, user(receiver).getDouble("coins")!!, 0.0)
        val record = sent(sender).single()
        assertEquals(receiver, record.getString("to"))
        assertEquals(30.0, record.getDouble("amount")!!, 0.0)
        assertEquals("SUCCESS", record.getString("status"))
        assertNotNull(record.getTimestamp("timestamp"))
        assertEquals("Transaction Done!", toast())
        assertTrue(send.isFinishing)
    }

    @Test
    fun refusedTransfersMoveNothing() {
        val receiver = signUp(mapOf("coins" to 0.0))
        val sender = signUp(mapOf("coins" to 100.0))
        // Each case starts a new screen and expects its own toast; 100.5 is more than the sender's
        // 100 coins, and nobody has no users document.
        for ((to, amount, message) in listOf(
            Triple("", "10", "Please fill all fields"),
            Triple(receiver, "5001", "Limit is 5000 DM per transfer!"),
            Triple(receiver, "-5", "Enter a valid amount!"),
            Triple(receiver, ".", "Enter a valid amount!"),
            Triple(sender, "10", "You cannot send coins to yourself!"),
            Triple(receiver, "100.5", "Error: Insufficient Balance"),
            Triple("nobody", "10", "Error: Receiver UID not found")
        )) {
            send(to, amount)
            assertEquals(message, toast())
        }
        assertEquals(100.0, user(sender).getDouble("coins")!!, 0.0)
        assertEquals(0.0, user(receiver).getDouble("coins")!!, 0.0)
        assertTrue(sent(sender).isEmpty())
    }

    @Test
    fun scannedQrCodeFillsReceiver() {
        signUp()
        val send = start(SendActivity::class.java)
        click(send, R.id.btnScanQR)
        val scan = shadowOf(send).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        // Returns the scanner's result through onActivityResult, with the text under
        // Intents.Scan.RESULT, as the scanner would.
        shadowOf(send).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "uid-from-qr"))
        assertEquals("uid-from-qr", text(send, R.id.etReceiverUID))
    }
}
