/*
 * Paging bean of an offset and a limit; both start at zero and neither is range-checked.
 */
package com.telvodex.gssmart.upload;

public class ListData {

    private int offset;
    private int limit;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
