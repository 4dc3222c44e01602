/*
 * Wraps a count and a list of row records; each row is a serializable record of thirty-three
 * independent string values with one getter and setter per value. No method computes, checks or
 * links any value to another, so every field carries exactly what its setter last received, or
 * null. The count is a separate int that nothing keeps in line with the list. Rows do not override
 * equals, hashCode or toString, so identity and printing fall back to Object's behaviour.
 */
package com.telvodex.gssmart.bean;

import java.io.Serializable;
import java.util.List;

public class HousingSafetyBean {

    /**
     * Defaults to 0 until setCount runs; it is not refreshed when rows is replaced or modified.
     */
    private int count;
    /**
     * getRows exposes this list directly, so any edit through the returned reference changes the
     * bean's contents.
     */
    private List<RowsBean> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Implements Serializable without a serialVersionUID, so the JVM computes one from the fields
     * and methods. With this many fields, any rename, addition or removal changes that id and
     * makes earlier serialized rows unreadable. equals and hashCode are inherited from Object, so
     * two rows with identical values are unequal, and putting rows in a HashSet does not remove
     * duplicates.
     */
    public static class RowsBean implements Serializable {

        private String pianqu;
        private String huzhu;
        private String huhao;
        /**
         * jltime and riqi are separate fields; setting one leaves the other untouched, so a row
         * can hold different values in each.
         */
        private String jltime;
        /**
         * lon and lat are plain strings with no range or format check; converting them to numbers
         * is left to the caller, who must handle null and non-numeric text.
         */
        private String lon;
        private String lat;
        private String zubie;
        /**
         * Every value from here on is a String, even where a caller might want a number. Sorting
         * or comparing these fields as strings is lexical, so "10" sorts before "9".
         */
        private String zfangjianshu;
        private String czffangjianshu;
        private String czzrenshu;
        private String czzfangjianshu;
        private String ffangjianshu;
        private String czfrenshu;
        private String sanheyi;
        private String nineonecsjlu;
        private String fdcgeshu;
        /**
         * These setters store their argument as given, so an empty string and null stay distinct;
         * code testing whether a value was supplied has to check both.
         */
        private String neichufang;
        private String geduan;
        private String fpshougouzhan;
        private String dianpingche;
        private String laohuzao;
        private String yushi;
        private String dianxian;
        private String luanduifang;
        private String qita;
        private String wzjianzhunei;
        private String wzjianzhuwai;
        private String jxweichaijiu;
        private String xiaofangsheshi;
        /**
         * paicharen and sheheren are stored independently of each other and of every other field;
         * nothing here requires either to be set.
         */
        private String paicharen;
        private String sheheren;
        private String riqi;
        /**
         * Last of the row's fields. Because toString is not overridden, logging a row prints only
         * the class name and a hash code, not these values.
         */
        private String beizhu;

        public String getPianqu() {
            return pianqu;
        }

        public void setPianqu(String pianqu) {
            this.pianqu = pianqu;
        }

        public String getHuzhu() {
            return huzhu;
        }

        public void setHuzhu(String huzhu) {
            this.huzhu = huzhu;
        }

        public String getHuhao() {
            return huhao;
        }

        public void setHuhao(String huhao) {
            this.huhao = huhao;
        }

        public String getJltime() {
            return jltime;
        }

        public void setJltime(String jltime) {
            this.jltime = jltime;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getZubie() {
            return zubie;
        }

        public void setZubie(String zubie) {
            this.zubie = zubie;
        }

        public String getZfangjianshu() {
            return zfangjianshu;
        }

        public void setZfangjianshu(String zfangjianshu) {
            this.zfangjianshu = zfangjianshu;
        }

        public String getCzffangjianshu() {
            return czffangjianshu;
        }

        public void setCzffangjianshu(String czffangjianshu) {
            this.czffangjianshu = czffangjianshu;
        }

        public String getCzzrenshu() {
            return czzrenshu;
        }

        public void setCzzrenshu(String czzrenshu) {
            this.czzrenshu = czzrenshu;
        }

        public String getCzzfangjianshu() {
            return czzfangjianshu;
        }

        public void setCzzfangjianshu(String czzfangjianshu) {
            this.czzfangjianshu = czzfangjianshu;
        }

        public String getFfangjianshu() {
            return ffangjianshu;
        }

        public void setFfangjianshu(String ffangjianshu) {
            this.ffangjianshu = ffangjianshu;
        }

        public String getCzfrenshu() {
            return czfrenshu;
        }

        public void setCzfrenshu(String czfrenshu) {
            this.czfrenshu = czfrenshu;
        }

        public String getSanheyi() {
            return sanheyi;
        }

        public void setSanheyi(String sanheyi) {
            this.sanheyi = sanheyi;
        }

        public String getNineonecsjlu() {
            return nineonecsjlu;
        }

        public void setNineonecsjlu(String nineonecsjlu) {
            this.nineonecsjlu = nineonecsjlu;
        }

        public String getFdcgeshu() {
            return fdcgeshu;
        }

        public void setFdcgeshu(String fdcgeshu) {
            this.fdcgeshu = fdcgeshu;
        }

        public String getNeichufang() {
            return neichufang;
        }

        public void setNeichufang(String neichufang) {
            this.neichufang = neichufang;
        }

        public String getGeduan() {
            return geduan;
        }

        public void setGeduan(String geduan) {
            this.geduan = geduan;
        }

        public String getFpshougouzhan() {
            return fpshougouzhan;
        }

        public void setFpshougouzhan(String fpshougouzhan) {
            this.fpshougouzhan = fpshougouzhan;
        }

        public String getDianpingche() {
            return dianpingche;
        }

        public void setDianpingche(String dianpingche) {
            this.dianpingche = dianpingche;
        }

        public String getLaohuzao() {
            return laohuzao;
        }

        public void setLaohuzao(String laohuzao) {
            this.laohuzao = laohuzao;
        }

        public String getYushi() {
            return yushi;
        }

        public void setYushi(String yushi) {
            this.yushi = yushi;
        }

        public String getDianxian() {
            return dianxian;
        }

        public void setDianxian(String dianxian) {
            this.dianxian = dianxian;
        }

        public String getLuanduifang() {
            return luanduifang;
        }

        public void setLuanduifang(String luanduifang) {
            this.luanduifang = luanduifang;
        }

        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }

        public String getWzjianzhunei() {
            return wzjianzhunei;
        }

        public void setWzjianzhunei(String wzjianzhunei) {
            this.wzjianzhunei = wzjianzhunei;
        }

        public String getWzjianzhuwai() {
            return wzjianzhuwai;
        }

        public void setWzjianzhuwai(String wzjianzhuwai) {
            this.wzjianzhuwai = wzjianzhuwai;
        }

        public String getJxweichaijiu() {
            return jxweichaijiu;
        }

        public void setJxweichaijiu(String jxweichaijiu) {
            this.jxweichaijiu = jxweichaijiu;
        }

        public String getXiaofangsheshi() {
            return xiaofangsheshi;
        }

        public void setXiaofangsheshi(String xiaofangsheshi) {
            this.xiaofangsheshi = xiaofangsheshi;
        }

        public String getPaicharen() {
            return paicharen;
        }

        public void setPaicharen(String paicharen) {
            this.paicharen = paicharen;
        }

        public String getSheheren() {
            return sheheren;
        }

        public void setSheheren(String sheheren) {
            this.sheheren = sheheren;
        }

        public String getRiqi() {
            return riqi;
        }

        public void setRiqi(String riqi) {
            this.riqi = riqi;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }
    }
}
