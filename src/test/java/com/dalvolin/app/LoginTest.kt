/*
 * Drives the sign-in screen: the manifest's launcher entry, sign-in of a user with and without a
 * users document, the referral payout on the profile form, and refusal of empty or wrong input.
 * Tests that need the screen to start with no session sign out first, because auth state carries
 * across tests.
 */
package com.dalvolin.app

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class LoginTest : AppTest() {
    // The README's start command: the launcher screen of the manifest, as the user sees it
    @Test
    fun launcherOpensSignIn() {
        auth.signOut()
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage finds the activity with the MAIN and LAUNCHER filters; its
        // class is loaded by name, so whatever the manifest names is what gets started.
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(type, launch).setup().get()
        // Prints the screen's texts and hints to the test log so a reader can see the screen;
        // nothing asserts on this.
        println("${type.simpleName}: " + texts(screen.window.decorView).joinToString(" | "))
        assertEquals(LoginActivity::class.java, type)

        click(screen, R.id.txtGoToRegister)
        assertEquals(RegisterActivity::class.java.name, nextActivity(screen))
    }

    @Test
    fun registeredUserSignsInToMining() {
        val uid = signUp(mapOf("name" to "Asha"))
        auth.signOut()
        val login = start(LoginActivity::class.java)
        type(login, R.id.edtEmail, emailOf(uid))
        type(login, R.id.edtPassword, "secret1")
        click(login, R.id.btnLogin)
        assertEquals(uid, auth.currentUser?.uid)
        assertEquals(MiningActivity::class.java.name, nextActivity(login))

        // Signed in already: straight on
        assertEquals(MiningActivity::class.java.name, nextActivity(start(LoginActivity::class.java)))
    }

    @Test
    fun userWithoutProfileFillsFormAndReferralCodePays() {
        val code = "RAV" + unique()
        val referrer = signUp(mapOf("name" to "Ravi", "myReferCode" to code, "coins" to 10.0))
        // null leaves out the users document, so sign-in must send this account to the form.
        val uid = signUp(null)
        auth.signOut()
        val login = start(LoginActivity::class.java)
        type(login, R.id.edtEmail, emailOf(uid))
        type(login, R.id.edtPassword, "secret1")
        click(login, R.id.btnLogin)
        assertEquals(FormActivity::class.java.name, nextActivity(login))

        val form = start(FormActivity::class.java)
        type(form, R.id.edtName, "Meena")
        type(form, R.id.edtEmail, emailOf(uid))
        // Lower case checks that the code matches regardless of case, and two taps check that the
        // referrer is paid once: 10 + 100 = 110 coins, with one referral counted.
        type(form, R.id.edtReferral, code.lowercase())
        tap(form, R.id.btnSubmit, 2)
        assertEquals(110.0, user(referrer).getDouble("coins")!!, 0.0)
        assertEquals(1L, user(referrer).getLong("referralsCount"))
        // The new user starts with 50 coins for using the code.
        assertEquals(50.0, user(uid).getDouble("coins")!!, 0.0)
        assertEquals(referrer, user(uid).getString("referredBy"))
        assertEquals("Meena", user(uid).getString("name"))
        assertEquals(MiningActivity::class.java.name, nextActivity(form))
    }

    @Test
    fun emptyFieldAndWrongPasswordAreRefused() {
        val uid = signUp()
        auth.signOut()
        val login = start(LoginActivity::class.java)
        type(login, R.id.edtEmail, emailOf(uid))
        click(login, R.id.btnLogin)
        assertEquals("Please enter email and password", toast())

        type(login, R.id.edtPassword, "wrong12")
        click(login, R.id.btnLogin)
        assertTrue(toast()!!.startsWith("Login Failed: The password is invalid"))
        assertNull(auth.currentUser)
        assertNull(nextActivity(login))
    }
}
