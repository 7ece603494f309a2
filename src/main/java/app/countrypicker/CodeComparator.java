package app.countrypicker;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Lambda;
/**
 * Two-argument function that orders country items by code through StringsKt.compareTo, ignoring
 * case. Arguments that are not CountryItem fail the cast.
 */
public final class CodeComparator extends Lambda implements Function2 {

    public static final CodeComparator INSTANCE = new CodeComparator();

    public CodeComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CountryList.CountryItem countryItem = (CountryList.CountryItem) obj;
        CountryList.CountryItem countryItem2 = (CountryList.CountryItem) obj2;
        return StringsKt.compareTo(countryItem.getCode(), countryItem2.getCode(), true);
    }
}
