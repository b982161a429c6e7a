/*
 * Holds pending feature actions in a slot array keyed by the id of each item's data, so a later
 * action on the same id can cancel or merge with the queued one. indexById maps ids to slots,
 * order records slots as they fill, and a cursor finds free slots, growing the array when none
 * remain.
 */
package queue

import features.FeaturesData

class ItemQueue {
    /**
     * Two backing arrays take turns: grow copies into the other at double size, and activeItems
     * points at the current one.
     */
    private var items = arrayOfNulls<QueueItem>(32)
    private var spareItems = arrayOfNulls<QueueItem>(1)

    private val indexById = HashMap<Long, Int>()
    private val order = ArrayList<Int>()
    private val lock = Any()

    private var activeItems = items
    /**
     * The cursor persists between calls, so a slot freed behind it is reused only after the search
     * wraps.
     */
    private var index = 0

    fun enqueue(item: QueueItem) {
        seekFreeSlot()
        indexById[item.data!!.id.toLong()] = index
        activeItems[index] = item
        order.add(index)
    }

    fun toggle(item: QueueItem) {
        val id = item.data!!.id.toLong()
        // A queued id is removed, so toggling the same id twice cancels out.
        if (indexById.containsKey(id)) {
            val idx = indexById[id]!!
            indexById.remove(id)
            activeItems[idx] = null
            order.remove(idx)
        } else {
            seekFreeSlot()
            activeItems[index] = item
            order.add(index)
            indexById[id] = index
        }
    }

    fun replace(item: QueueItem) {
        val currentId = item.data!!.id.toLong()
        val replaceId = item.replaceData!!.id.toLong()
        if (indexById.containsKey(currentId)) {
            val idx = indexById[currentId]!!
            indexById.remove(currentId)
            val qi = activeItems[idx]!!

            // A REPLACE whose original id matches the new target undoes itself, e.g. A→B followed
            // by B→A leaves nothing queued.
            val newIt = if (qi.type == ActionType.REPLACE) {
                if (qi.data!!.id == item.replaceData!!.id) {
                    activeItems[idx] = null
                    order.remove(idx)
                    return
                }

                // Chains A→B followed by B→C into a single A→C.
                QueueItem(ActionType.REPLACE, qi.data, item.replaceData)

            } else {
                // Any other queued action becomes an ADD of the new target.
                QueueItem(ActionType.ADD, item.replaceData)
            }

            activeItems[idx] = null
            order.remove(idx)

            seekFreeSlot()

            activeItems[index] = newIt
        } else {
            seekFreeSlot()

            activeItems[index] = item
        }

        order.add(index)
        // Keyed by the new id, so a later replace that starts from that id finds this slot.
        indexById[replaceId] = index
    }

    // Doubles the capacity by copying into the other backing array.
    private fun grow() {
        if (activeItems == items) {
            spareItems = arrayOfNulls(items.size * 2)
            System.arraycopy(items, 0, spareItems, 0, items.size)

            items = arrayOfNulls(0)
            activeItems = spareItems
        } else {
            items = arrayOfNulls(spareItems.size * 2)
            System.arraycopy(spareItems, 0, items, 0, spareItems.size)

            spareItems = arrayOfNulls(0)
            activeItems = items
        }
    }

    // Advances the index to the next empty slot, wrapping around at the end.
    private fun seekFreeSlot() {
        val start = index
        while (true) {
            if (activeItems[index] == null) {
                break
            } else {
                index = if (index == activeItems.size - 1) 0 else index + 1
                // A full pass without an empty slot grows the array and takes its first new slot.
                if (index == start) {
                    // e.g. a full 32-slot array grows to 64, and the cursor lands on slot 32.
                    index = activeItems.size
                    grow()
                }
            }
        }
    }

    /**
     * Every queue method requires data; replace also requires replaceData, and unit is not read
     * here.
     */
    data class QueueItem(
        val type: ActionType,
        val data: FeaturesData? = null,
        val replaceData: FeaturesData? = null,
        val unit: (() -> Unit)? = null,
    )

    enum class ActionType {
        ADD, REMOVE, REPLACE, UNIT
    }
}
