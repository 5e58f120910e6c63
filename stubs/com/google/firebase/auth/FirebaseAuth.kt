// Stand-in for Firebase Auth, a sign-in service that no registry here serves: email and password
// accounts kept in memory for the process, with the members that the app calls.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser(val uid: String) {
    fun delete(): Task<Void> = FirebaseAuth.getInstance().delete(this)
}

class AuthResult(val user: FirebaseUser?)

class FirebaseAuth private constructor() {
    private val accounts = HashMap<String, Pair<String, FirebaseUser>>()

    var currentUser: FirebaseUser? = null
        private set

    /**
     * Any email and password are accepted in this stub, unlike Firebase, which rejects a badly
     * formatted email or a password under six characters.
     */
    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (email in accounts) {
            // This is a plain Exception, where Firebase gives FirebaseAuthUserCollisionException.
            return Tasks.forException(Exception("The email address is already in use by another account."))
        }
        val user = FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28))
        accounts[email] = password to user
        return signedIn(user)
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email]
            ?: return Tasks.forException(Exception("There is no user record corresponding to this identifier."))
        if (account.first != password) {
            return Tasks.forException(Exception("The password is invalid or the user does not have a password."))
        }
        return signedIn(account.second)
    }

    @Synchronized
    internal fun delete(user: FirebaseUser): Task<Void> {
        accounts.values.removeAll { it.second == user }
        if (currentUser == user) currentUser = null
        return Tasks.forResult(null)
    }

    fun signOut() {
        currentUser = null
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
