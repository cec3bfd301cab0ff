/*
 * Stand-in for Tencent's LBS search (com.tencent.lbssearch): a place search by keyword.
 */
package com.tencent.lbssearch.object.param;

public class SearchParam {
    /** The request is never sent (see TencentSearch), so nothing of it is kept. */
    public SearchParam(String keyword, Region region) {
    }

    public static class Region {

        public Region autoExtend(boolean autoExtend) {
            return this;
        }
    }
}
