package com.midezo.adddevice.activity.import_address;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The countries a phone account can be registered in, each with its telephone area code.
 */
public class CountryBean extends BaseResponse {

    /**
     * The adapter shows this list unchanged, in server order.
     */
    private List<Country> data;

    public List<Country> getData() {
        return data;
    }

    public static class Country {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        @Override
        public String toString() {
            // Row text in the country list; for example, name "France" with code "33" shows as
            // "France  +33", with two spaces.
            return name + "  +" + code;
        }
    }
}
