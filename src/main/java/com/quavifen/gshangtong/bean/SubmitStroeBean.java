/*
 * Collects image entries for a submission, one YeePayImgBean per field, in three groups marked by
 * the gr_, gt_ and qy_ prefixes, plus mt and an int addType. Every member is a plain accessor
 * pair, so the class only stores references; it validates nothing and keeps no relation between
 * groups. The groups differ in starting state: some fields begin null and others begin with a
 * placeholder object, which changes what a getter returns before any setter has run.
 */
package com.quavifen.gshangtong.bean;

public class SubmitStroeBean {

    /**
     * 个人销售商
     */
    private YeePayImgBean gr_yhk;
    /**
     * Every gr_ field starts null, so reading one before its setter has run yields null.
     */
    private YeePayImgBean gr_sc_yhk;
    private YeePayImgBean gr_id_zm;
    private YeePayImgBean gr_id_fm;
    private YeePayImgBean gr_id_sc;
    private YeePayImgBean gr_jycs;
    private YeePayImgBean gr_syt;
    /**
     * 个体销售商
     */
    private YeePayImgBean gt_id_zm;
    /**
     * This field and the five after it start null, like gt_id_zm above; only the last two gt_
     * fields get an initial object.
     */
    private YeePayImgBean gt_id_fm;
    private YeePayImgBean gt_scyyzz_sfz;
    private YeePayImgBean gt_syt;
    private YeePayImgBean gt_jycs;
    private YeePayImgBean gt_yyzz;
    private YeePayImgBean gt_yhk;
    /**
     * gt_shxyz and gt_3gy_jyfp start as a fresh YeePayImgBean built from two empty strings, so
     * their getters return an object rather than null until a setter replaces it.
     */
    private YeePayImgBean gt_shxyz = new YeePayImgBean("", "");
    private YeePayImgBean gt_3gy_jyfp = new YeePayImgBean("", "");
    /**
     * 企业销售商
     */
    private YeePayImgBean qy_id_zm = new YeePayImgBean("", "");
    /**
     * Every qy_ field starts with its own placeholder object; field initializers run for each new
     * instance, so two SubmitStroeBean objects do not start out sharing these placeholders.
     */
    private YeePayImgBean qy_id_fm = new YeePayImgBean("", "");
    private YeePayImgBean qy_scyyzz_sfz = new YeePayImgBean("", "");
    private YeePayImgBean qy_yhkhxkz = new YeePayImgBean("", "");
    private YeePayImgBean qy_syt = new YeePayImgBean("", "");
    private YeePayImgBean qy_jycs = new YeePayImgBean("", "");
    private YeePayImgBean qy_shxy = new YeePayImgBean("", "");
    private YeePayImgBean qy_tyshxydmz = new YeePayImgBean("", "");
    private YeePayImgBean qy_yyzz = new YeePayImgBean("", "");
    private YeePayImgBean qy_swdjz = new YeePayImgBean("", "");
    private YeePayImgBean qy_zzjgdmz = new YeePayImgBean("", "");
    private YeePayImgBean qy_3gy_jyfp = new YeePayImgBean("", "");
    /**
     * mt starts null, unlike the qy_ fields just above it.
     */
    private YeePayImgBean mt;

    /**
     * Getters hand back the stored reference itself, so the caller and this bean hold the same
     * YeePayImgBean object.
     */
    public YeePayImgBean getGt_3gy_jyfp() {
        return gt_3gy_jyfp;
    }

    /**
     * Setters accept null with no check, which also drops any placeholder the field started with.
     */
    public void setGt_3gy_jyfp(YeePayImgBean gt_3gy_jyfp) {
        this.gt_3gy_jyfp = gt_3gy_jyfp;
    }

    public YeePayImgBean getQy_3gy_jyfp() {
        return qy_3gy_jyfp;
    }

    public void setQy_3gy_jyfp(YeePayImgBean qy_3gy_jyfp) {
        this.qy_3gy_jyfp = qy_3gy_jyfp;
    }

    public YeePayImgBean getMt() {
        return mt;
    }

    public void setMt(YeePayImgBean mt) {
        this.mt = mt;
    }

    public YeePayImgBean getGr_yhk() {
        return gr_yhk;
    }

    public void setGr_yhk(YeePayImgBean gr_yhk) {
        this.gr_yhk = gr_yhk;
    }

    public YeePayImgBean getGr_sc_yhk() {
        return gr_sc_yhk;
    }

    public void setGr_sc_yhk(YeePayImgBean gr_sc_yhk) {
        this.gr_sc_yhk = gr_sc_yhk;
    }

    public YeePayImgBean getGr_id_zm() {
        return gr_id_zm;
    }

    public void setGr_id_zm(YeePayImgBean gr_id_zm) {
        this.gr_id_zm = gr_id_zm;
    }

    public YeePayImgBean getGr_id_fm() {
        return gr_id_fm;
    }

    public void setGr_id_fm(YeePayImgBean gr_id_fm) {
        this.gr_id_fm = gr_id_fm;
    }

    public YeePayImgBean getGr_id_sc() {
        return gr_id_sc;
    }

    public void setGr_id_sc(YeePayImgBean gr_id_sc) {
        this.gr_id_sc = gr_id_sc;
    }

    public YeePayImgBean getGr_jycs() {
        return gr_jycs;
    }

    public void setGr_jycs(YeePayImgBean gr_jycs) {
        this.gr_jycs = gr_jycs;
    }

    public YeePayImgBean getGr_syt() {
        return gr_syt;
    }

    public void setGr_syt(YeePayImgBean gr_syt) {
        this.gr_syt = gr_syt;
    }

    public YeePayImgBean getGt_id_zm() {
        return gt_id_zm;
    }

    public void setGt_id_zm(YeePayImgBean gt_id_zm) {
        this.gt_id_zm = gt_id_zm;
    }

    public YeePayImgBean getGt_id_fm() {
        return gt_id_fm;
    }

    public void setGt_id_fm(YeePayImgBean gt_id_fm) {
        this.gt_id_fm = gt_id_fm;
    }


    public YeePayImgBean getGt_yyzz() {
        return gt_yyzz;
    }

    public void setGt_yyzz(YeePayImgBean gt_yyzz) {
        this.gt_yyzz = gt_yyzz;
    }

    public YeePayImgBean getGt_yhk() {
        return gt_yhk;
    }

    public void setGt_yhk(YeePayImgBean gt_yhk) {
        this.gt_yhk = gt_yhk;
    }


    public YeePayImgBean getGt_scyyzz_sfz() {
        return gt_scyyzz_sfz;
    }

    public void setGt_scyyzz_sfz(YeePayImgBean gt_scyyzz_sfz) {
        this.gt_scyyzz_sfz = gt_scyyzz_sfz;
    }

    public YeePayImgBean getGt_syt() {
        return gt_syt;
    }

    public void setGt_syt(YeePayImgBean gt_syt) {
        this.gt_syt = gt_syt;
    }

    public YeePayImgBean getGt_jycs() {
        return gt_jycs;
    }

    public void setGt_jycs(YeePayImgBean gt_jycs) {
        this.gt_jycs = gt_jycs;
    }

    public YeePayImgBean getGt_shxyz() {
        return gt_shxyz;
    }

    public void setGt_shxyz(YeePayImgBean gt_shxyz) {
        this.gt_shxyz = gt_shxyz;
    }

    /**
     * Because qy_ getters return the placeholder from the start, a null check alone cannot show
     * whether a qy_ image was ever supplied.
     */
    public YeePayImgBean getQy_id_zm() {
        return qy_id_zm;
    }

    public void setQy_id_zm(YeePayImgBean qy_id_zm) {
        this.qy_id_zm = qy_id_zm;
    }

    public YeePayImgBean getQy_id_fm() {
        return qy_id_fm;
    }

    public void setQy_id_fm(YeePayImgBean qy_id_fm) {
        this.qy_id_fm = qy_id_fm;
    }

    public YeePayImgBean getQy_scyyzz_sfz() {
        return qy_scyyzz_sfz;
    }

    public void setQy_scyyzz_sfz(YeePayImgBean qy_scyyzz_sfz) {
        this.qy_scyyzz_sfz = qy_scyyzz_sfz;
    }

    public YeePayImgBean getQy_syt() {
        return qy_syt;
    }

    public void setQy_syt(YeePayImgBean qy_syt) {
        this.qy_syt = qy_syt;
    }

    public YeePayImgBean getQy_jycs() {
        return qy_jycs;
    }

    public void setQy_jycs(YeePayImgBean qy_jycs) {
        this.qy_jycs = qy_jycs;
    }

    public YeePayImgBean getQy_shxy() {
        return qy_shxy;
    }

    public void setQy_shxy(YeePayImgBean qy_shxy) {
        this.qy_shxy = qy_shxy;
    }

    public YeePayImgBean getQy_yhkhxkz() {
        return qy_yhkhxkz;
    }

    public void setQy_yhkhxkz(YeePayImgBean qy_yhkhxkz) {
        this.qy_yhkhxkz = qy_yhkhxkz;
    }

    public YeePayImgBean getQy_tyshxydmz() {
        return qy_tyshxydmz;
    }

    public void setQy_tyshxydmz(YeePayImgBean qy_tyshxydmz) {
        this.qy_tyshxydmz = qy_tyshxydmz;
    }

    public YeePayImgBean getQy_yyzz() {
        return qy_yyzz;
    }

    public void setQy_yyzz(YeePayImgBean qy_yyzz) {
        this.qy_yyzz = qy_yyzz;
    }

    public YeePayImgBean getQy_swdjz() {
        return qy_swdjz;
    }

    public void setQy_swdjz(YeePayImgBean qy_swdjz) {
        this.qy_swdjz = qy_swdjz;
    }

    public YeePayImgBean getQy_zzjgdmz() {
        return qy_zzjgdmz;
    }

    public void setQy_zzjgdmz(YeePayImgBean qy_zzjgdmz) {
        this.qy_zzjgdmz = qy_zzjgdmz;
    }

    /**
     * addType is declared apart from the image fields and defaults to 0 when never set; nothing in
     * this class reads it or links it to the field groups.
     */
    private int addType;

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }
}
