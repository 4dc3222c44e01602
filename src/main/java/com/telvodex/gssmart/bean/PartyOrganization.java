/*
 * Wraps a list of rows, each holding eight string fields that go through their accessors
 * unchanged. There is no count alongside the list, and no value is checked or parsed. Rows are
 * Serializable while the wrapper is not.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class PartyOrganization {

    /**
     * Null until setRows is called; getRows returns the same list it was given.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * No serialVersionUID is declared, so the derived id depends on the exact field set and
     * changes if it changes.
     */
    public static class RowsBean implements Serializable {

        private String zbname;
        /**
         * zbshuji, zblianxiren and lxrphone are set independently; nothing ties a contact string
         * to its phone string.
         */
        private String zbshuji;
        private String zblianxiren;
        /**
         * A String, so leading zeros are kept, e.g. "0123" rather than the 123 an int would give.
         */
        private String lxrphone;
        /**
         * zztype and sjzuzhiname accept any text, including null, since there is no enum or lookup
         * behind them.
         */
        private String zztype;
        private String sjzuzhiname;
        /**
         * lat and lon are strings; the reader must parse them and handle null or malformed values.
         */
        private String lat;
        private String lon;

        public String getZbname() {
            return zbname;
        }

        public void setZbname(String zbname) {
            this.zbname = zbname;
        }

        public String getZbshuji() {
            return zbshuji;
        }

        public void setZbshuji(String zbshuji) {
            this.zbshuji = zbshuji;
        }

        public String getZblianxiren() {
            return zblianxiren;
        }

        public void setZblianxiren(String zblianxiren) {
            this.zblianxiren = zblianxiren;
        }

        public String getLxrphone() {
            return lxrphone;
        }

        public void setLxrphone(String lxrphone) {
            this.lxrphone = lxrphone;
        }

        public String getZztype() {
            return zztype;
        }

        public void setZztype(String zztype) {
            this.zztype = zztype;
        }

        public String getSjzuzhiname() {
            return sjzuzhiname;
        }

        public void setSjzuzhiname(String sjzuzhiname) {
            this.sjzuzhiname = sjzuzhiname;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
