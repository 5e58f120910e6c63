/*
 * Checks that the wallet screen lists only transfers involving the signed-in user, with direction,
 * sign and amount, and shows the name and balance.
 */
package com.dalvolin.app

import org.junit.Assert.assertEquals
import org.junit.Test

class WalletTest : AppTest() {
    @Test
    fun historyListsTransfersSentAndReceived() {
        val bo = signUp(mapOf("coins" to 50.0))
        val cy = signUp(mapOf("coins" to 50.0))
        val ana = signUp(mapOf("name" to "Ana", "coins" to 50.0))
        // signUp left Ana signed in, so she sends 10 to bo; she ends with 50 − 10 + 20 = 60, and
        // bo's transfer to cy is not in her list.
        send(bo, "10")
        signIn(cy)
        send(ana, "20")
        signIn(bo)
        send(cy, "5")

        signIn(ana)
        val wallet = start(WalletActivity::class.java)
        assertEquals("Hello, Ana", text(wallet, R.id.txtName))
        assertEquals("Balance: 60.00 DM", text(wallet, R.id.txtBalance))
        val rows = rows(wallet, R.id.rvTransactionHistory, R.id.itemTo, R.id.itemAmount)
        assertEquals(setOf("To: $bo - 10.00 DM", "From: $cy + 20.00 DM"), rows.toSet())
        assertEquals(2, rows.size)
    }
}
