/*
 * Drives the referral screen: it shows the user's code and network, copies and shares the code,
 * and collects pending commission. Its list is rebuilt once per change to the user's document and
 * never after the screen is destroyed.
 */
package com.dalvolin.app

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ReferTest : AppTest() {
    @Test
    fun codeNetworkAndCommission() {
        val code = "ME" + unique()
        val me = signUp(mapOf("myReferCode" to code, "coins" to 1.0, "pendingCommission" to 2.5))
        // Lev2 has this user second in its referralPath and Lev1 has it first; Other lists only x,
        // so it must not appear. Only Lev1 counts toward txtCount.
        signUp(mapOf("name" to "Lev2", "referralPath" to listOf("x", me), "miningCyclesCompleted" to 3L))
        signUp(mapOf("name" to "Lev1", "referralPath" to listOf(me), "miningCyclesCompleted" to 15L))
        signUp(mapOf("name" to "Other", "referralPath" to listOf("x")))
        signIn(me)
        val refer = start(ReferActivity::class.java)
        assertEquals(code, text(refer, R.id.txtCode))
        assertEquals("1", text(refer, R.id.txtCount))

        val rows = rows(refer, R.id.rvReferHistory,
            R.id.itemReferName, R.id.itemReferLevel, R.id.itemReferStatus, R.id.itemReferCycles, R.id.itemReferReward)
        // Rows are expected in level order: Lev1 at 15/15 shows Success and Lev2 at 3/15 shows
        // Pending.
        assertEquals(listOf("Lev1 Level 1 Success ✓ 15/15 Cycles +5 DM", "Lev2 Level 2 Pending 3/15 Cycles +2 DM"), rows)

        click(refer, R.id.btnCopy)
        val clipboard = refer.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        click(refer, R.id.btnShare)
        val share = shadowOf(refer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Use my Referral Code: $code"))

        click(refer, R.id.btnCollectCommission)
        // 1.0 coins + 2.5 pending = 3.5.
        assertEquals(3.5, user(me).getDouble("coins")!!, 0.0)
        assertEquals(0.0, user(me).getDouble("pendingCommission")!!, 0.0)
        assertEquals("Commission Collected!", toast())
    }

    @Test
    fun networkListIsBuiltOncePerChangeAndNotAfterLeaving() {
        val me = signUp(mapOf("coins" to 1.0))
        val refer = Robolectric.buildActivity(ReferActivity::class.java).setup()
        idle()
        var builds = 0
        // From here on, counts each notifyDataSetChanged on the list's adapter, one per rebuild.
        refer.get().findViewById<RecyclerView>(R.id.rvReferHistory).adapter!!.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() { builds++ }
            })
        db.collection("users").document(me).update("coins", 2.0)
        idle()
        assertEquals(1, builds)

        // After destroy, the update must not cause a rebuild, so the count stays at 1.
        refer.pause().stop().destroy()
        db.collection("users").document(me).update("coins", 3.0)
        idle()
        assertEquals(1, builds)
    }
}
