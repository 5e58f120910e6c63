package com.dalvolin.app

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
        click(games, R.id.btnSpin)
        idle(7)
        val won = user(uid).getDouble("coins")!!.toInt()
        assertTrue(won in listOf(500, 10, 5, 2, 100, 50, 1, 20))
        assertEquals(SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()), user(uid).getString("lastSpinDate"))
        assertEquals("Congratulations! You Won $won DM! 🎉", text(games, R.id.txtGameStatus))

        click(games, R.id.btnSpin)
        idle(7)
        assertEquals("Limit Reached! Try again tomorrow! ⏳", text(games, R.id.txtGameStatus))
        assertEquals(won.toDouble(), user(uid).getDouble("coins")!!, 0.0)
    }
}
