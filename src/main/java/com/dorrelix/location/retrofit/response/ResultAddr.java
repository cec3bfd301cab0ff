package com.dorrelix.location.retrofit.response;

import java.util.List;

/**
 * One result of Google's reverse geocoding: the address and what kind of place it is.
 */
public class ResultAddr {

    /**
     * The field names are Google's JSON keys, so they must not be renamed.
     */
    private String formatted_address;
    private List<String> types;

    public String getFormatted_address() {
        return formatted_address;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public String toString() {
        return formatted_address + " " + types;
    }
}
