package app.countrypicker;

import jg.p_2;

import kg.j_2;

import rg.l_2;

/**
 * Two-argument function that orders country items by name through l_2.B. Arguments that are not
 * CountryItem fail the cast.
 */
public final class NameComparator extends j_2 implements p_2 {

    public static final NameComparator INSTANCE = new NameComparator();

    public NameComparator() {
        super(2);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        CountryList.CountryItem countryItem = (CountryList.CountryItem) obj;
        CountryList.CountryItem countryItem2 = (CountryList.CountryItem) obj2;
        return l_2.B(countryItem.getName(), countryItem2.getName());
    }
}
