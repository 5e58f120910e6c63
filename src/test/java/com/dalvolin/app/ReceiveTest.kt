/*
 * Checks the receive screen end to end. It covers the shown uid, a QR bitmap that ZXing's reader
 * decodes back to the same uid, the share chooser carrying the uid as text, and the redirect to
 * login when there is no session.
 */
package com.dalvolin.app

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReceiveTest : AppTest() {
    @Test
    fun qrCodeDecodesToSignedInUid() {
        val uid = signUp()
        val receive = start(ReceiveActivity::class.java)
        assertEquals(uid, text(receive, R.id.txtMyUID))

        val bitmap = (receive.findViewById<ImageView>(R.id.imgQRCode).drawable as BitmapDrawable).bitmap
        // getPixels fills one ARGB int per pixel, row by row, and RGBLuminanceSource reads them
        // with the same width and height.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(uid, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        click(receive, R.id.btnShareQR)
        val chooser = shadowOf(receive).nextStartedActivity
        assertEquals(uid, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        auth.signOut()
        assertEquals(LoginActivity::class.java.name, nextActivity(start(ReceiveActivity::class.java)))
    }
}
