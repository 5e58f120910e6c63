/*
 * Drives the register screen. It covers the referral path and documents a new account gets, the
 * choice of a free referral code, and refusal of bad fields, a used mobile number or a used device
 * id.
 */
package com.dalvolin.app

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class RegisterTest : AppTest() {
    /**
     * Signs out, sets the emulated device's ANDROID_ID, fills every field with a fresh email and
     * taps register; by default the confirmation matches the password and no code is given.
     */
    private fun register(device: String, mobile: String, confirm: String = "secret1", refer: String = ""): RegisterActivity {
        auth.signOut()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, device)
        val register = start(RegisterActivity::class.java)
        type(register, R.id.regName, "Kiran")
        type(register, R.id.regMobile, mobile)
        type(register, R.id.regEmail, "r${System.nanoTime()}@mail.test")
        type(register, R.id.regPass, "secret1")
        type(register, R.id.regConfirmPass, confirm)
        type(register, R.id.regRefer, refer)
        click(register, R.id.btnRegister)
        return register
    }

    @Test
    fun newAccountWithReferralCodeGetsPathAndDocuments() {
        val code = "REF" + unique()
        val referrer = signUp(mapOf("myReferCode" to code, "referralPath" to listOf("a", "b", "c", "d", "e")))
        val device = "dev" + unique()
        val mobile = unique()
        val register = register(device, mobile, refer = code)

        val uid = auth.currentUser!!.uid
        val doc = user(uid)
        // The referrer goes first and its own path follows, cut to five entries in all, so e drops
        // off.
        assertEquals(listOf(referrer, "a", "b", "c", "d"), doc.get("referralPath"))
        assertEquals(referrer, doc.getString("referredBy"))
        assertEquals(mobile, doc.getString("mobile"))
        assertEquals(0.0, doc.getDouble("coins")!!, 0.0)
        // The code starts with the name's first three letters in capitals: KIR for Kiran.
        assertEquals("KIR", doc.getString("myReferCode")!!.take(3))
        assertEquals(uid, db.collection("registered_devices").document(device).get().result.getString("ownerUid"))
        assertEquals(uid, db.collection("registered_numbers").document(mobile).get().result.getString("ownerUid"))
        assertEquals(MiningActivity::class.java.name, nextActivity(register))
    }

    @Test
    fun newReferralCodeIsOneNoUserHolds() {
        // Gives codes KIR1000 to KIR9999 to users, except 90 random ones, so the screen has to
        // find one of the few free codes.
        val free = (1000..9999).shuffled().take(90)
        for (n in 1000..9999) if (n !in free) db.collection("users").document("kir$n").set(mapOf("myReferCode" to "KIR$n"))
        register("dev" + unique(), unique())
        val code = user(auth.currentUser!!.uid).getString("myReferCode")
        // Exactly one document holds the chosen code: the new user's own.
        assertEquals(1, db.collection("users").whereEqualTo("myReferCode", code).get().result.documents.size)
    }

    @Test
    fun badFieldsAndUsedNumberOrDeviceAreRefused() {
        val device = "dev" + unique()
        val mobile = unique()
        // Nine digits is a bad mobile number.
        register(device, mobile.take(9))
        assertEquals("Please fill all details correctly!", toast())
        register(device, mobile, confirm = "secret2")
        assertEquals("Passwords do not match!", toast())

        assertEquals(MiningActivity::class.java.name, nextActivity(register(device, mobile)))
        val usedNumber = register("dev" + unique(), mobile)
        assertEquals("Mobile number already used! Try another.", toast())
        val usedDevice = register(device, unique())
        assertEquals("Only one account per device is allowed!", toast())
        // Neither refused attempt leaves a session or starts another screen.
        assertNull(auth.currentUser)
        assertNull(nextActivity(usedNumber) ?: nextActivity(usedDevice))
    }
}
