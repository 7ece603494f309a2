package app.countrypicker;

import jg.p_2;

import kg.j_2;

import rg.l_2;

/**
 * Two-argument function that orders country items by code through l_2.B. Arguments that are not
 * CountryItem fail the cast.
 */
public final class CodeComparator extends j_2 implements p_2 {

    public static final CodeComparator INSTANCE = new CodeComparator();

    public CodeComparator() {
        super(2);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        CountryList.CountryItem countryItem = (CountryList.CountryItem) obj;
        CountryList.CountryItem countryItem2 = (CountryList.CountryItem) obj2;
        return l_2.B(countryItem.getCode(), countryItem2.getCode());
    }
}
