package util.iterator

import app.errors.StateErrors
import app.util3.ExceptionThrower
import kotlin.jvm.internal.q_2

class CollectionIterator(val collection: TrackedCollection) :
    BaseIterator(collection.root, collection.tracker) {

    // Phần tử vừa được trả về bởi next().
    var lastReturnedElement: Any? = null
    var canRemove: Boolean = false
    /**
     * This is a snapshot of the tracker's count. Any change not made through this iterator's
     * remove makes next throw.
     */
    var expectedModCount = collection.tracker.modCount

    override fun next(): Any? {
        if (collection.tracker.modCount == expectedModCount) {
            // Gọi hàm next() của lớp cha và lưu kết quả.
            lastReturnedElement = super.next()
            canRemove = true
            return lastReturnedElement
        }
        ExceptionThrower.throwConcurrentModification()
        return null
    }

    override fun remove() {
        // remove is allowed once per next call.
        if (canRemove) {
            // Sử dụng lastReturnedElement để xóa phần tử tương ứng trong bộ sưu tập gốc.
            q_2.throws_(collection).remove(lastReturnedElement)

            // Reset lại các biến tạm thời.
            lastReturnedElement = null
            canRemove = false

            // Resyncing after this iterator's own removal keeps the next call to next from
            // throwing.
            expectedModCount = collection.tracker.modCount
            cursor-- // Quay lại vị trí cũ để tiếp tục duyệt.
            return
        }
        StateErrors.throwIllegalState()
    }
}
