/*
 * Converts font sizes between sp and dp with two lookup tables paired by index. spToDp looks the
 * value up among the sp entries and reads the matching dp side; dpToSp does the reverse.
 * ConstraintsUtils.lookupInterpolated carries out the lookup and the interpolation.
 */
package font.scale;

import kotlin.jvm.internal.Intrinsics;
import app.support.ConstraintsUtils;

import java.util.Arrays;

/**
 * Converts font sizes between sp and dp using two paired lookup tables.
 */
public final class FontScaleConverterTable implements FontScaleConverter {
  /**
   * Font sizes in sp, paired index by index with {@link #toDpValues}.
   */
  public final float[] fromSpValues;

  /**
   * Font sizes in dp, paired index by index with {@link #fromSpValues}.
   */
  public final float[] toDpValues;

  public FontScaleConverterTable(float[] fromSpValues, float[] toDpValues) {
    // Tables of unequal length or with no entries throw IllegalArgumentException, so every lookup
    // has at least one pair.
    if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
      throw new IllegalArgumentException("Array lengths must match and be nonzero".toString());
    }
    // The arrays are kept by reference, so later writes to them change the conversion.
    this.fromSpValues = fromSpValues;
    this.toDpValues = toDpValues;
  }

  @Override
  public final float dpToSp(float dpUnit) {
    return ConstraintsUtils.lookupInterpolated(dpUnit, toDpValues, fromSpValues);
  }

  @Override
  public final float spToDp(float spUnit) {
    return ConstraintsUtils.lookupInterpolated(spUnit, fromSpValues, toDpValues);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof FontScaleConverterTable)) return false;

    FontScaleConverterTable that = (FontScaleConverterTable) o;

    // Arrays are compared by content, so two tables built from separate but equal arrays are
    // equal.
    if (!Arrays.equals(this.fromSpValues, that.fromSpValues)) return false;
    if (!Arrays.equals(toDpValues, that.toDpValues)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    int result = Arrays.hashCode(fromSpValues);
    // The hash is 31 * hash(sp) + hash(dp), which keeps it consistent with equals.
    result = 31 * result + Arrays.hashCode(toDpValues);
    return result;
  }

  @Override
  public final String toString() {
    String arrayToString = Arrays.toString(fromSpValues);
    Intrinsics.checkNotNullExpressionValue(arrayToString, "toString(this)");
    String arrayToString1 = Arrays.toString(toDpValues);
    Intrinsics.checkNotNullExpressionValue(arrayToString1, "toString(this)");
    return "FontScaleConverter{" + "fromSpValues=" + arrayToString + ", toDpValues=" + arrayToString1 + "}";
  }
}
