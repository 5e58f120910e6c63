/*
 * Drives the mining home screen against user documents set up for each case. It covers starting a
 * cycle by tapping the logo, crediting an older-than-five-hours cycle when the screen opens and
 * paying it once across two screens. It also covers collecting pending commission and the drawer
 * and shortcut buttons. Amounts are read back from Firestore after the screen acts, so the tests
 * check stored state as well as text.
 */
package com.dalvolin.app

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.Date

class MiningTest : AppTest() {
    @Test
    fun tapOnCircleStartsCycle() {
        val uid = signUp(mapOf("name" to "Asha", "coins" to 2.0, "miningStart" to null))
        val mining = start(MiningActivity::class.java)
        assertEquals("Welcome Asha", text(mining, R.id.txtName))
        assertEquals("2.0000 DM", text(mining, R.id.txtBalance))
        assertEquals("CLICK LOGO TO START ⚡", text(mining, R.id.txtMiningStatus))

        click(mining, R.id.mineCircle)
        assertNotNull(user(uid).getTimestamp("miningStart"))
        assertEquals("MINING IN PROGRESS ⚡", text(mining, R.id.txtMiningStatus))
        assertEquals("0% Complete", text(mining, R.id.txtProgress))
    }

    @Test
    fun finishedCycleCreditsCoinsHistoryAndUplineCommission() {
        val rates = listOf(0.05, 0.02, 0.01, 0.005, 0.0005)
        // Runs twice. With 0 completed cycles the uplines get only their percentage; with 14, this
        // cycle is the 15th and each of the first five uplines also gets a flat 5, 2, 1, 1 and 1.
        for ((cycles, bonus) in listOf(0L to List(5) { 0.0 }, 14L to listOf(5.0, 2.0, 1.0, 1.0, 1.0))) {
            // Six uplines, each starting with 1.0 pending, show that only the first five in
            // referralPath are paid.
            val uplines = (1..6).map { signUp(mapOf("pendingCommission" to 1.0)) }
            // Five hours and one second ago, so the cycle counts as finished as soon as the screen
            // opens.
            val started = Timestamp(Date(System.currentTimeMillis() - 5 * 3600 * 1000L - 1000))
            val uid = signUp(mapOf("coins" to 1.0, "miningCyclesCompleted" to cycles, "referralPath" to uplines,
                "miningStart" to started))
            val mining = start(MiningActivity::class.java)

            val doc = user(uid)
            // The 1.0 start plus 5.0 for the cycle.
            assertEquals(6.0, doc.getDouble("coins")!!, 1e-9)
            assertEquals(cycles + 1, doc.getLong("miningCyclesCompleted"))
            assertNull(doc.get("miningStart"))
            val history = db.collection("users").document(uid).collection("miningHistory").get().result.documents
            assertEquals(cycles + 1, history.single().getLong("cycleNumber"))
            assertEquals(5.0, history.single().getDouble("coinsEarned")!!, 0.0)
            // For upline 0 on the second pass: 1.0 + 0.05 × 5 + 5.0 = 6.25.
            for (i in 0..4) assertEquals(1.0 + rates[i] * 5 + bonus[i], user(uplines[i]).getDouble("pendingCommission")!!, 1e-9)
            assertEquals(1.0, user(uplines[5]).getDouble("pendingCommission")!!, 0.0)
            assertEquals("CLICK LOGO TO START ⚡", text(mining, R.id.txtMiningStatus))
        }
    }

    @Test
    fun cycleEndingOnTwoScreensIsPaidOnceAndLeftScreenStopsListening() {
        // Started two seconds short of five hours, so the cycle ends while both screens are open
        // rather than at start.
        val uid = signUp(mapOf("coins" to 0.0, "miningStart" to Timestamp(Date(System.currentTimeMillis() - 5 * 3600 * 1000L + 2000))))
        val left = Robolectric.buildActivity(MiningActivity::class.java).setup()
        start(MiningActivity::class.java)
        Thread.sleep(2000) // the app times cycles by the clock on the wall
        idle(1)
        assertEquals(5.0, user(uid).getDouble("coins")!!, 0.0)
        assertEquals(1L, user(uid).getLong("miningCyclesCompleted"))

        // After destroy, a change to the document must not reach the left screen, whose balance
        // stays at 5.0000.
        left.pause().stop().destroy()
        db.collection("users").document(uid).update("coins", 6.0)
        idle()
        assertEquals("5.0000 DM", text(left.get(), R.id.txtBalance))
    }

    @Test
    fun pendingCommissionIsCollectedFromDialog() {
        val uid = signUp(mapOf("coins" to 10.0, "pendingCommission" to 3.5))
        start(MiningActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("+ 3.5000 DM", dialog.findViewById<TextView>(R.id.txtCommissionAmount).text.toString())
        // The increment lands between the dialog showing 3.5 and the tap. The expected 14.0 = 10 +
        // 3.5 + 0.5 shows that collecting pays what is stored at that moment, not the amount
        // shown.
        db.collection("users").document(uid).update("pendingCommission", FieldValue.increment(0.5)) // a downline's cycle
        dialog.findViewById<View>(R.id.btnCollect).performClick()
        idle()
        assertEquals(14.0, user(uid).getDouble("coins")!!, 0.0)
        assertEquals(0.0, user(uid).getDouble("pendingCommission")!!, 0.0)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun drawerAndShortcuts() {
        signUp(mapOf("name" to "Asha", "email" to "asha@mail.test", "mobile" to "9876543210"))
        val mining = start(MiningActivity::class.java)
        click(mining, R.id.btnMenu)
        idle(1)
        val drawer = mining.findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.computeScroll() // the frame that Robolectric does not draw
        idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        val menu = mining.findViewById<NavigationView>(R.id.navView).menu
        // performIdentifierAction runs the menu item's handler as a tap on it would.
        menu.performIdentifierAction(R.id.nav_profile, 0)
        idle()
        val profile = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogMessage).text.toString()
        // startsWith allows more lines after the mobile in the profile text.
        assertTrue(profile, profile.startsWith("Name: Asha\n\nEmail: asha@mail.test\n\nMobile: 9876543210"))
        menu.performIdentifierAction(R.id.nav_games, 0)
        assertEquals(GamesActivity::class.java.name, nextActivity(mining))
        menu.performIdentifierAction(R.id.nav_kyc, 0)
        idle()
        assertTrue("🚀 KYC Feature Coming Soon!" in texts(mining.window.decorView))

        click(mining, R.id.btnWalletShortcut)
        assertEquals(WalletActivity::class.java.name, nextActivity(mining))
        click(mining, R.id.btnReferShortcut)
        assertEquals(ReferActivity::class.java.name, nextActivity(mining))
        click(mining, R.id.btnWatchEarnShortcut)
        assertEquals(WatchEarnActivity::class.java.name, nextActivity(mining))

        // Logout must clear the session, start the login screen and finish the mining screen.
        menu.performIdentifierAction(R.id.nav_logout, 0)
        assertNull(auth.currentUser)
        assertEquals(LoginActivity::class.java.name, nextActivity(mining))
        assertTrue(mining.isFinishing)
    }
}
