/*
 * Shows the signed-in user's name, balance and transfer history, and opens the send, receive and
 * refer screens. With no user it starts LoginActivity and finishes before any view is bound. One
 * snapshot listener on the user's document updates the header, and another rebuilds
 * transactionList, which HistoryAdapter shares, on every change. Both registrations are kept in
 * listeners and removed in onDestroy.
 */
package com.dalvolin.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query

class WalletActivity : AppCompatActivity() {
    private lateinit var auth: FirebaseAuth
    private lateinit var db: FirebaseFirestore
    private lateinit var txtName: TextView
    private lateinit var txtBalance: TextView
    private lateinit var rvHistory: RecyclerView
    private lateinit var btnSend: Button
    private lateinit var btnReceive: Button
    private lateinit var btnRefer: Button
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val transactionList = mutableListOf<TransactionModel>()
    private lateinit var adapter: HistoryAdapter
    private val listeners = mutableListOf<ListenerRegistration>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()

        // The return inside run leaves onCreate with the views unset; onDestroy still runs cleanly
        // because listeners is then empty.
        val uid = auth.currentUser?.uid ?: run {
            startActivity(Intent(this, LoginActivity::class.java))
            finish(); return
        }

        // Sincronización de vistas con XML
        txtName = findViewById(R.id.txtName)
        txtBalance = findViewById(R.id.txtBalance)
        btnSend = findViewById(R.id.btnSend)
        btnReceive = findViewById(R.id.btnReceive)
        btnRefer = findViewById(R.id.btnRefer)
        rvHistory = findViewById(R.id.rvTransactionHistory)

        rvHistory.layoutManager = LinearLayoutManager(this)
        adapter = HistoryAdapter(transactionList, uid)
        rvHistory.adapter = adapter

        // Escuchar cambios en el perfil del usuario
        listeners += db.collection("users").document(uid).addSnapshotListener { snapshot, _ ->
            snapshot?.let { doc ->
                if (doc.exists()) {
                    // Missing fields fall back to User and 0.0, and a listener error or missing
                    // document leaves the header unchanged; 12.5 coins shows as "Balance: 12.50
                    // DM".
                    val name = doc.getString("name") ?: "User"
                    val balance = doc.getDouble("coins") ?: 0.0
                    txtName.text = "Hello, $name"
                    txtBalance.text = String.format("Balance: %.2f DM", balance)
                }
            }
        }

        loadFullHistory(uid)

        // Listeners de navegación
        btnSend.setOnClickListener { startActivity(Intent(this, SendActivity::class.java)) }
        btnReceive.setOnClickListener { startActivity(Intent(this, ReceiveActivity::class.java)) }
        btnRefer.setOnClickListener { startActivity(Intent(this, ReferActivity::class.java)) }
    }

    /**
     * Listens to the whole transactions collection, newest first, and keeps only records whose
     * sender or receiver is uid, so the filtered list keeps that order.
     */
    private fun loadFullHistory(uid: String) {
        listeners += db.collection("transactions")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    Log.e("FIRESTORE", "Error: ${error.message}")
                    return@addSnapshotListener
                }
                snapshot?.let {
                    // Each snapshot carries the full result set, so the list is rebuilt from
                    // scratch.
                    transactionList.clear()
                    for (doc in it) {
                        val trans = doc.toObject(TransactionModel::class.java)
                        if (trans.from == uid || trans.to == uid) {
                            transactionList.add(trans)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops callbacks that would otherwise update views of the destroyed activity.
        listeners.forEach { it.remove() }
    }
}
