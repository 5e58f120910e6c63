/*
 * Firestore transfer record; defaults supply the no-argument constructor toObject needs.
 */
package com.dalvolin.app

import com.google.firebase.Timestamp

data class TransactionModel(
    val from: String = "",
    val to: String = "",
    val amount: Double = 0.0,
    val type: String = "transfer",
    val timestamp: Timestamp? = null
)
