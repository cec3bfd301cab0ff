/*
 * Stand-in for Tencent's LBS search (com.tencent.lbssearch): a reverse-geocoding answer.
 */
package com.tencent.lbssearch.object.result;

public class Geo2AddressResultObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
    }
}
