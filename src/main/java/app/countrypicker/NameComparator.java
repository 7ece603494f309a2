package app.countrypicker;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Lambda;
/**
 * Two-argument function that orders country items by name through StringsKt.compareTo, ignoring
 * case. Arguments that are not CountryItem fail the cast.
 */
public final class NameComparator extends Lambda implements Function2 {

    public static final NameComparator INSTANCE = new NameComparator();

    public NameComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CountryList.CountryItem countryItem = (CountryList.CountryItem) obj;
        CountryList.CountryItem countryItem2 = (CountryList.CountryItem) obj2;
        return StringsKt.compareTo(countryItem.getName(), countryItem2.getName(), true);
    }
}
