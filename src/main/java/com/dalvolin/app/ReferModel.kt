/*
 * Holds one downline member's display data for the referral history list.
 */
package com.dalvolin.app

data class ReferModel(
    val name: String,
    val status: String,
    val level: String,   // "Level 1", "Level 2", etc.
    val cycles: Int      // Sync with miningCyclesCompleted
)
