package app.country;

import com.dogwifhat.app.R;

/** The flag of a country, by its ISO code, with the drawable that shows it. */
public enum CountryFlag {
    /**
     * Constant names are the ISO codes, so valueOf with a code not listed here throws.
     */
    AR(R.drawable.flag_ar),
    DE(R.drawable.flag_de),
    NL(R.drawable.flag_nl),
    US(R.drawable.flag_us),
    JP(R.drawable.flag_jp);

    public final int drawableRes;

    CountryFlag(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public final int getFlagRes() {
        return drawableRes;
    }
}
