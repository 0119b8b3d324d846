/*
 * Checks that ScopeMap keeps several values per owner, that remove reports whether the pair was
 * present, and that removeValueFromAll drops a value from every owner.
 */
package app.collection

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScopeMapTest {
    @Test
    fun ownersKeepManyValuesAndGoWithTheLast() {
        val map = ScopeMap<String, String>()
        val first = "first"
        val second = "second"
        map.add("owner", first)
        map.add("owner", second)
        map.add("other", first)
        assertTrue(map.remove("owner", first))
        assertFalse(map.remove("owner", first))
        assertTrue(map.remove("owner", second))
        // The owner left with its last value, so nothing is found for it now.
        assertFalse(map.remove("owner", second))
        map.add("owner", second)
        // This removes first from other, while owner keeps second.
        map.removeValueFromAll(first)
        assertFalse(map.remove("other", first))
        assertTrue(map.remove("owner", second))
    }
}
