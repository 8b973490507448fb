package com.evmevia.vietnam.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CountryNames {

    /** Display names by ISO country code; a code with no name maps to null. */
    public static Map<String, String> getNames() {
        Map<String, String> names = new HashMap<>();
        for (String code : Locale.getISOCountries()) {
            names.put(code, new Locale("", code).getDisplayCountry());
        }
        return names;
    }
}
