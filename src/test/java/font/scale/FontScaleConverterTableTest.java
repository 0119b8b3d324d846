/*
 * Checks conversion through the points 8→8, 10→12, 20→30 and 100→150. Between points it
 * interpolates, so 15 sp gives 12 + 0.5 × 18 = 21 dp. Negative values mirror, 4 stays 4, and 200
 * keeps the last 1.5 ratio for 300. dp to sp reverses the conversion, and arrays of unequal length
 * throw.
 */
package font.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class FontScaleConverterTableTest {
    @Test
    public void convertsBetweenSpAndDpThroughTheTable() {
        FontScaleConverterTable table = new FontScaleConverterTable(new float[]{8f, 10f, 20f, 100f}, new float[]{8f, 12f, 30f, 150f});
        assertEquals(12f, table.spToDp(10f), 0.001f);
        assertEquals(21f, table.spToDp(15f), 0.001f);
        assertEquals(-21f, table.spToDp(-15f), 0.001f);
        assertEquals(4f, table.spToDp(4f), 0.001f);
        assertEquals(300f, table.spToDp(200f), 0.001f);
        assertEquals(15f, table.dpToSp(21f), 0.001f);
        assertEquals(15f, table.convertDpToSp(21f), 0.001f);
        assertThrows(IllegalArgumentException.class, () -> new FontScaleConverterTable(new float[]{1f}, new float[0]));
    }
}
