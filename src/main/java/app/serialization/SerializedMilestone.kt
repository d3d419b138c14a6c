/*
 * Answers each session and version query by forwarding it to the `delegate` that
 * SerializedMilestoneBase supplies, and keeps its own state out of Java serialization. On writing,
 * writeReplace swaps the instance for the SerializationHolder singleton. On reading, the holder's
 * readResolve hands back `instance`, and readObject rejects any stream that carries this class
 * directly.
 */
package app.serialization

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

@Suppress("RedundantSuperInterface")
class SerializedMilestone : SerializedMilestoneBase(0), Serializable {

    override fun unsupportedOperation(): Long {
        return throw NullPointerException()
    }

    override fun sessionCount(): Int {
        return delegate.sessionCount()
    }

    override fun firstSessionTime(index: Int): Int {
        return delegate.firstSessionTime(index)
    }

    override fun lastSessionTime(dynamicTimeout: Int,delay : Int): Int {
        return delegate.lastSessionTime(dynamicTimeout,delay )
    }

    override fun currentSessionDuration(): Long {
        return delegate.currentSessionDuration()
    }

    override fun lastSessionDuration(start : Long,end: Long): Long {
        return delegate.lastSessionDuration(start,end)
    }

    override fun version(index: Int): Int {
        return delegate.version(index)
    }

    /**
     * Java serialization calls this before writing, so the stream holds the stateless holder
     * object instead of this instance's fields.
     */
    private fun writeReplace(): Any {
        return SerializationHolder
    }

    @Throws(InvalidObjectException::class)
    @Suppress("UNUSED_PARAMETER")
    private fun readObject(inputStream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    object SerializationHolder : Serializable {
        private const val serialVersionUID: Long = 0L

        @Suppress("UnusedPrivateMember")
        private fun readResolve(): Any {
            return instance
        }
    }

}
