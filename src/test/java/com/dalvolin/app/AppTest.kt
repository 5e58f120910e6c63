/*
 * Gives every screen test one shared toolkit: account and document helpers on the FirebaseAuth and
 * Firestore instances, and view helpers that start activities, type, click, and read texts, toasts
 * and started intents. Work posted to the main looper runs only when idle advances it, so each
 * helper that acts on the UI idles before it returns, and a test reads results only after that.
 * signUp records each new account's email, so signIn can switch the session back to it later with
 * the one password all accounts share.
 */
package com.dalvolin.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// The app's screens under Robolectric, with the stand-ins of stubs/ behind them. The stand-ins keep
// their data for the process, so every test makes users of its own.
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Maps each uid made by signUp to its email; emailOf throws for a uid made any other way.
     */
    private val emails = HashMap<String, String>()

    // A new account, signed in, with a users/{uid} document unless fields is null
    fun signUp(fields: Map<String, Any?>? = mapOf()): String {
        val email = "u${System.nanoTime()}@mail.test"
        val uid = auth.createUserWithEmailAndPassword(email, "secret1").result.user!!.uid
        emails[uid] = email
        // Passing null skips the write, for accounts that must reach the profile form; an empty
        // map still creates the document.
        if (fields != null) db.collection("users").document(uid).set(fields)
        return uid
    }

    fun emailOf(uid: String) = emails.getValue(uid)

    fun signIn(uid: String) = auth.signInWithEmailAndPassword(emailOf(uid), "secret1")

    fun user(uid: String) = db.collection("users").document(uid).get().result

    /**
     * The last ten digits of nanoTime make codes, device ids and numbers that no earlier test has
     * taken; the register tests also use them as a valid mobile.
     */
    fun unique() = System.nanoTime().toString().takeLast(10)

    /**
     * Runs everything due on the main looper and moves its clock on by the given seconds, so posts
     * delayed within that span also run; 0 runs only what is already due.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { idle() }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    // Quick taps, each before the app has answered the one before; a disabled button takes none
    fun tap(activity: Activity, id: Int, times: Int) {
        val view = activity.findViewById<View>(id)
        repeat(times) { if (view.isEnabled) view.performClick() }
        idle()
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun nextActivity(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    // Each row of a list as its adapter binds it: the texts of the given views, joined
    fun rows(activity: Activity, listId: Int, vararg ids: Int): List<String> {
        val list = activity.findViewById<RecyclerView>(listId)
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }.itemView
            ids.joinToString(" ") { row.findViewById<TextView>(it).text }
        }
    }

    // Every text on a screen, hints for empty fields
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // The transfer of the send screen, as a user types and taps it
    fun send(receiver: String, amount: String, taps: Int = 1): SendActivity {
        val send = start(SendActivity::class.java)
        type(send, R.id.etReceiverUID, receiver)
        type(send, R.id.etAmount, amount)
        tap(send, R.id.btnSendNow, taps)
        // Five seconds lets work that the screen posts with a delay run before the caller checks
        // results.
        idle(5)
        return send
    }
}
