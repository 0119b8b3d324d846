package helpers

import composition.SlotTable

/** Stand-in: the runtime's slot-table arithmetic used by the Kotlin change operations. */
object SlotMath {
    @JvmStatic
    fun sameParameter(index: Int, expected: Int) = index == expected

    @JvmStatic
    fun isNode(groups: IntArray, address: Int) = groups[address * 5 + 1] and SlotTable.NODE_BIT != 0

    @JvmStatic
    fun nodeCount(groups: IntArray, address: Int) = groups[address * 5 + 1] and SlotTable.COUNT_MASK
}
