package font.scale;

/** Stand-in: Compose's FontScaleConverter, whose two conversions are named dpToSp and spToDp here. */
public interface FontScaleConverter extends androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    float dpToSp(float dp);

    float spToDp(float sp);

    @Override
    default float convertDpToSp(float dp) {
        return dpToSp(dp);
    }

    @Override
    default float convertSpToDp(float sp) {
        return spToDp(sp);
    }
}
