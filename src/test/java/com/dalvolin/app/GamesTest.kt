/*
 * Checks the daily spin on the games screen: one reward per calendar day, even when two screens
 * for the same user both spin before the first spin is saved.
 */
package com.dalvolin.app

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GamesTest : AppTest() {
    @Test
    fun dailySpinCreditsRewardOncePerDay() {
        val uid = signUp(mapOf("coins" to 0.0, "lastSpinDate" to ""))
        val games = start(GamesActivity::class.java)
        val other = start(GamesActivity::class.java) // a second screen, tapped before the first spin is recorded
        games.findViewById<View>(R.id.btnSpin).performClick()
        click(other, R.id.btnSpin)
        // Moves the looper clock seven seconds on, so work the screens post with delays up to that
        // long runs before the reads.
        idle(7)
        val won = user(uid).getDouble("coins")!!.toInt()
        // The amount won must be one of these eight values, in any order.
        assertTrue(won in listOf(500, 10, 5, 2, 100, 50, 1, 20))
        assertEquals(SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()), user(uid).getString("lastSpinDate"))
        assertEquals("Congratulations! You Won $won DM! 🎉", text(games, R.id.txtGameStatus))
        assertEquals("Daily limit over!", toast())

        click(games, R.id.btnSpin)
        idle(7)
        assertEquals("Limit Reached! Try again tomorrow! ⏳", text(games, R.id.txtGameStatus))
        assertEquals(won.toDouble(), user(uid).getDouble("coins")!!, 0.0)
    }
}
