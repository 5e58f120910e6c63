// Stand-in for Cloud Firestore, a server that no registry here serves: one in-memory document store
// for the process, with the members that the app calls. Results are play-services Tasks and snapshot
// listeners are called on the main thread, at once and after each change, as Firestore's are.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.lang.reflect.Modifier

class FirebaseFirestore private constructor() {
    private val docs = HashMap<String, Map<String, Any?>>()
    private val listeners = ArrayList<Pair<String, () -> Unit>>()
    private val main = Handler(Looper.getMainLooper())

    fun collection(path: String) = CollectionReference(this, path)

    fun batch() = WriteBatch(this)

    /**
     * The function runs once, on the caller's thread, with no retry. Firestore runs it off the
     * main thread, retries it on contention, and requires every read to come before any write.
     */
    fun <T> runTransaction(function: Transaction.Function<T>): Task<T> = synchronized(this) {
        try {
            val transaction = Transaction(this)
            val result = function.apply(transaction)
            commit(transaction.writes)
            Tasks.forResult(result)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    @Synchronized
    internal fun snapshot(path: String) = QueryDocumentSnapshot(path.substringAfterLast('/'), docs[path])

    @Synchronized
    internal fun children(collectionPath: String) =
        docs.keys.filter { it.substringBeforeLast('/') == collectionPath }.sorted().map { snapshot(it) }

    // Applies all the writes or, when one fails, none of them.
    @Synchronized
    internal fun commit(writes: List<Write>) {
        val staged = HashMap<String, Map<String, Any?>>()
        for (write in writes) staged[write.path] = write.applyTo(staged[write.path] ?: docs[write.path])
        docs.putAll(staged)
        val changed = writes.flatMap { listOf(it.path, it.path.substringBeforeLast('/')) }.toSet()
        listeners.filter { it.first in changed }.forEach { main.post(it.second) }
    }

    internal fun write(vararg writes: Write): Task<Void> = try {
        commit(writes.toList())
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    // Once removed, a listener is called no more, not even for a change posted before
    @Synchronized
    internal fun listen(path: String, callback: () -> Unit): ListenerRegistration {
        var active = true
        val listener = path to { if (active) callback() }
        listeners += listener
        main.post(listener.second)
        return ListenerRegistration {
            active = false
            synchronized(this) { listeners.remove(listener) }
        }
    }

    companion object {
        private val store = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = store
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface ListenerRegistration {
    fun remove()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

class SetOptions private constructor() {
    companion object {
        @JvmStatic
        fun merge() = SetOptions()
    }
}

abstract class FieldValue {
    internal abstract fun resolve(old: Any?): Any?

    companion object {
        @JvmStatic
        fun increment(l: Long): FieldValue = Increment(l)

        @JvmStatic
        fun increment(l: Double): FieldValue = Increment(l)

        @JvmStatic
        fun serverTimestamp(): FieldValue = object : FieldValue() {
            override fun resolve(old: Any?) = Timestamp.now()
        }
    }

    private class Increment(val by: Number) : FieldValue() {
        override fun resolve(old: Any?): Any =
            if (by is Long && (old is Long || old is Int)) (old as Number).toLong() + by
            else ((old as? Number)?.toDouble() ?: 0.0) + by.toDouble()
    }
}

// One write to one document: a set, a merging set, or an update of a document that must exist.
internal class Write(val path: String, val data: Map<String, Any?>, val merge: Boolean, val mustExist: Boolean) {
    fun applyTo(old: Map<String, Any?>?): Map<String, Any?> {
        if (mustExist && old == null) {
            throw FirebaseFirestoreException("NOT_FOUND: No document to update: $path")
        }
        val fields = if (merge) LinkedHashMap<String, Any?>(old ?: emptyMap()) else LinkedHashMap<String, Any?>()
        // Field names are taken literally, so "a.b" does not reach a nested field. A merge
        // replaces a nested map whole, whereas Firestore merges nested maps deeply.
        for ((field, value) in data) fields[field] = if (value is FieldValue) value.resolve(fields[field]) else value
        return fields
    }
}

private fun fieldsOf(field: String, value: Any?, more: Array<out Any?>): Map<String, Any?> {
    val fields = linkedMapOf(field to value)
    for (i in more.indices step 2) fields[more[i] as String] = more[i + 1]
    return fields
}

open class DocumentSnapshot internal constructor(val id: String, protected val data: Map<String, Any?>?) {
    fun exists() = data != null

    fun get(field: String) = data?.get(field)

    fun getString(field: String) = get(field) as String?

    fun getDouble(field: String) = (get(field) as Number?)?.toDouble()

    fun getLong(field: String) = (get(field) as Number?)?.toLong()

    fun getBoolean(field: String) = get(field) as Boolean?

    fun getTimestamp(field: String) = get(field) as Timestamp?
}

class QueryDocumentSnapshot internal constructor(id: String, data: Map<String, Any?>?) : DocumentSnapshot(id, data) {
    // Fills a class with a no-argument constructor (a Kotlin data class whose fields all have
    // defaults) field by field, by name.
    fun <T> toObject(valueType: Class<T>): T {
        val result = valueType.getDeclaredConstructor().newInstance()
        for (field in valueType.declaredFields) {
            if (Modifier.isStatic(field.modifiers) || data?.containsKey(field.name) != true) continue
            val value = data[field.name]
            field.isAccessible = true
            // Only primitive double and long fields are converted. An Int field given a Long, or a
            // nested object given a map, fails here, where Firestore converts them.
            field.set(result, when (field.type) {
                Double::class.javaPrimitiveType -> (value as Number).toDouble()
                Long::class.javaPrimitiveType -> (value as Number).toLong()
                else -> value
            })
        }
        return result
    }
}

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val isEmpty get() = documents.isEmpty()

    override fun iterator() = documents.iterator()
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, internal val path: String) {
    val id get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(db, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(db.snapshot(path))

    fun set(data: Map<String, Any?>): Task<Void> = db.write(Write(path, data, false, false))

    fun set(data: Map<String, Any?>, options: SetOptions): Task<Void> = db.write(Write(path, data, true, false))

    fun update(data: Map<String, Any?>): Task<Void> = db.write(Write(path, data, true, true))

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        update(fieldsOf(field, value, moreFieldsAndValues))

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) =
        db.listen(path) { listener.onEvent(db.snapshot(path), null) }
}

open class Query internal constructor(
    protected val db: FirebaseFirestore,
    protected val path: String,
    private val filters: List<(DocumentSnapshot) -> Boolean> = emptyList(),
    private val order: Pair<String, Direction>? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    /**
     * Values are compared with equals, so 1L does not match 1.0. Firestore compares numbers by
     * value.
     */
    fun whereEqualTo(field: String, value: Any?) = Query(db, path, filters + { it.get(field) == value }, order)

    fun whereArrayContains(field: String, value: Any) =
        Query(db, path, filters + { (it.get(field) as? List<*>)?.contains(value) == true }, order)

    /**
     * A second orderBy replaces the first, where Firestore adds it as a further sort key.
     */
    fun orderBy(field: String, direction: Direction) = Query(db, path, filters, field to direction)

    @Suppress("UNCHECKED_CAST")
    private fun run(): QuerySnapshot {
        var found = db.children(path).filter { doc -> doc.exists() && filters.all { it(doc) } }
        if (order != null) {
            // As in Firestore, a document without the ordering field is left out.
            found = found.filter { it.get(order.first) != null }
                .sortedWith { a, b -> (a.get(order.first) as Comparable<Any>).compareTo(b.get(order.first)!!) }
            if (order.second == Direction.DESCENDING) found = found.reversed()
        }
        return QuerySnapshot(found)
    }

    fun get(): Task<QuerySnapshot> = Tasks.forResult(run())

    /**
     * The listener fires after any write in the collection, even one that leaves the results
     * unchanged. Firestore fires a query listener only when its results change.
     */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>) = db.listen(path) { listener.onEvent(run(), null) }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    fun document(): DocumentReference =
        document((1..20).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".random() }.joinToString(""))

    fun document(documentPath: String) = DocumentReference(db, "$path/$documentPath")
}

class WriteBatch internal constructor(private val db: FirebaseFirestore) {
    private val writes = ArrayList<Write>()

    fun set(documentRef: DocumentReference, data: Map<String, Any?>) = apply {
        writes += Write(documentRef.path, data, false, false)
    }

    fun commit(): Task<Void> = db.write(*writes.toTypedArray())
}

class Transaction internal constructor(private val db: FirebaseFirestore) {
    internal val writes = ArrayList<Write>()

    fun interface Function<T> {
        fun apply(transaction: Transaction): T
    }

    fun get(documentRef: DocumentReference): DocumentSnapshot = db.snapshot(documentRef.path)

    fun set(documentRef: DocumentReference, data: Map<String, Any?>) = apply {
        writes += Write(documentRef.path, data, false, false)
    }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?) = apply {
        writes += Write(documentRef.path, fieldsOf(field, value, moreFieldsAndValues), true, true)
    }
}
