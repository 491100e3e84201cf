/*
 * Holds a three-level result: an outer status and msg string plus a DataBean, which carries scalar
 * fields and two lists of row beans, DsccxmBean and DsccxcBean. Every field at every level is
 * private behind a plain getter and setter with no validation, conversion or copying, so the value
 * stored is exactly the value returned. All classes keep Java's implicit no-argument constructor,
 * so an instance starts empty and is filled one setter at a time. Nothing links status to the
 * presence of data: a caller must null-check data, each list and each field on its own.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class CcXqBean {

    /**
     * status is a String here, unlike HttpResult, where status is an int, so comparisons against
     * it must use string equality rather than numeric tests.
     */
    private String status;
    /**
     * Starts null and stays null until setData runs, so getData().getX() throws a
     * NullPointerException on a result that never received a DataBean.
     */
    private DataBean data;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so a DataBean can be built and filled without any outer CcXqBean
     * instance.
     */
    public static class DataBean {
        /**
         * Typed Object rather than String, so the getter returns whatever runtime type was stored;
         * callers must check with instanceof before casting. The same holds for zsr and ssxm
         * below.
         */
        private Object mdd;


        public Object getMdd() {
            return mdd;
        }

        public void setMdd(Object mdd) {
            this.mdd = mdd;
        }
        /**
         * Declared after the mdd accessors; field order has no effect here because no field in
         * DataBean has an initializer, so every field starts null regardless of position.
         */
        private String cszt;

        public String getCszt() {
            return cszt;
        }

        public void setCszt(String cszt) {
            this.cszt = cszt;
        }

        private String ccsy;
        private String ccid;
        private Object zsr;
        private String yhid;
        private String edate;
        private String zszt;
        private String yhmc;
        private Object ssxm;
        private String xmjd;
        private String sdate;
        private String shzt;
        private String csr;
        /**
         * Both lists start null rather than empty, so iterating getDsccxm() or getDsccxc() on a
         * bean that never had them set throws; check for null first.
         */
        private List<DsccxmBean> dsccxm;
        private List<DsccxcBean> dsccxc;

        public String getCcsy() {
            return ccsy;
        }

        public void setCcsy(String ccsy) {
            this.ccsy = ccsy;
        }

        public String getCcid() {
            return ccid;
        }

        public void setCcid(String ccid) {
            this.ccid = ccid;
        }

        public Object getZsr() {
            return zsr;
        }

        public void setZsr(Object zsr) {
            this.zsr = zsr;
        }

        public String getYhid() {
            return yhid;
        }

        public void setYhid(String yhid) {
            this.yhid = yhid;
        }

        public String getEdate() {
            return edate;
        }

        public void setEdate(String edate) {
            this.edate = edate;
        }

        public String getZszt() {
            return zszt;
        }

        public void setZszt(String zszt) {
            this.zszt = zszt;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public Object getSsxm() {
            return ssxm;
        }

        public void setSsxm(Object ssxm) {
            this.ssxm = ssxm;
        }

        public String getXmjd() {
            return xmjd;
        }

        public void setXmjd(String xmjd) {
            this.xmjd = xmjd;
        }

        public String getSdate() {
            return sdate;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }

        public String getShzt() {
            return shzt;
        }

        public void setShzt(String shzt) {
            this.shzt = shzt;
        }

        public String getCsr() {
            return csr;
        }

        public void setCsr(String csr) {
            this.csr = csr;
        }

        /**
         * Returns the stored list reference itself, so adding or removing elements through the
         * result changes this bean's list directly.
         */
        public List<DsccxmBean> getDsccxm() {
            return dsccxm;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up through getDsccxm.
         */
        public void setDsccxm(List<DsccxmBean> dsccxm) {
            this.dsccxm = dsccxm;
        }

        public List<DsccxcBean> getDsccxc() {
            return dsccxc;
        }

        public void setDsccxc(List<DsccxcBean> dsccxc) {
            this.dsccxc = dsccxc;
        }

        /**
         * Row type held in DataBean.dsccxm, with fourteen private fields; shrid1 and shtime1 are
         * Strings while their counterparts shrid2 and shtime2 are typed Object.
         */
        public static class DsccxmBean {

            private String ccxmmc;
            private String shrid1;
            private String shtime1;
            private Object shrid2;
            private String yhlx;
            /**
             * The only field in CcXqBean's nested classes given an initializer: getCtime returns
             * "" when setCtime was never called, whereas DsccxcBean.getCtime returns null in the
             * same case. An explicit setCtime(null) still overrides the default.
             */
            private String ctime="";
            private String shjg2;
            private String ccid;
            private String id;
            private String yhid;
            private String shjg1;
            private String ccxmid;
            private String yhmc;
            /**
             * Typed Object like shrid2, so unlike shtime1 it cannot be passed where a String is
             * expected without a checked cast.
             */
            private Object shtime2;

            public String getCcxmmc() {
                return ccxmmc;
            }

            public void setCcxmmc(String ccxmmc) {
                this.ccxmmc = ccxmmc;
            }

            public String getShrid1() {
                return shrid1;
            }

            public void setShrid1(String shrid1) {
                this.shrid1 = shrid1;
            }

            public String getShtime1() {
                return shtime1;
            }

            public void setShtime1(String shtime1) {
                this.shtime1 = shtime1;
            }

            public Object getShrid2() {
                return shrid2;
            }

            public void setShrid2(Object shrid2) {
                this.shrid2 = shrid2;
            }

            public String getYhlx() {
                return yhlx;
            }

            public void setYhlx(String yhlx) {
                this.yhlx = yhlx;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getShjg2() {
                return shjg2;
            }

            public void setShjg2(String shjg2) {
                this.shjg2 = shjg2;
            }

            public String getCcid() {
                return ccid;
            }

            public void setCcid(String ccid) {
                this.ccid = ccid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getYhid() {
                return yhid;
            }

            public void setYhid(String yhid) {
                this.yhid = yhid;
            }

            public String getShjg1() {
                return shjg1;
            }

            public void setShjg1(String shjg1) {
                this.shjg1 = shjg1;
            }

            public String getCcxmid() {
                return ccxmid;
            }

            public void setCcxmid(String ccxmid) {
                this.ccxmid = ccxmid;
            }

            public String getYhmc() {
                return yhmc;
            }

            public void setYhmc(String yhmc) {
                this.yhmc = yhmc;
            }

            public Object getShtime2() {
                return shtime2;
            }

            public void setShtime2(Object shtime2) {
                this.shtime2 = shtime2;
            }
        }

        /**
         * Row type held in DataBean.dsccxc, with twenty-six private fields; nine are typed Object
         * (bz, cxlx, pjje, pjzs, qtzc, shrid2, shtime2, xcid, zzsj) and the rest String. The
         * accessor methods follow an order different from the field declarations, which changes
         * nothing at runtime.
         */
        public static class DsccxcBean {

            private String bmid;
            private Object bz;
            private String ccid;
            /**
             * No default here, so an unset ctime reads back as null, unlike DsccxmBean where it
             * reads back as "".
             */
            private String ctime;
            private Object cxlx;
            private String id;
            /**
             * Object-typed like bz, cxlx, pjzs, qtzc, xcid and zzsj; any arithmetic or formatting
             * on these needs an instanceof check and cast first.
             */
            private Object pjje;
            private Object pjzs;
            /**
             * qsaxzqhdm/qsaxzqhmc and zzaxzqhdm/zzaxzqhmc form two parallel dm/mc pairs; each of
             * the four is set and read independently, so nothing keeps a pair's two values
             * consistent.
             */
            private String qsaxzqhdm;
            private String qsaxzqhmc;
            private String qssj;
            private Object qtzc;
            private String shjg1;
            private String shjg2;
            private String shrid1;
            private Object shrid2;
            private String shtime1;
            private Object shtime2;
            private Object xcid;
            private String ygid;
            private String yhid;
            private String yhlx;
            private String yhmc;
            private String zzaxzqhdm;
            private String zzaxzqhmc;
            private Object zzsj;

            /**
             * Plain pass-through accessor, the same pattern every remaining method in this class
             * follows.
             */
            public String getQsaxzqhdm() {
                return qsaxzqhdm;
            }

            public void setQsaxzqhdm(String qsaxzqhdm) {
                this.qsaxzqhdm = qsaxzqhdm;
            }

            public String getZzaxzqhdm() {
                return zzaxzqhdm;
            }

            public void setZzaxzqhdm(String zzaxzqhdm) {
                this.zzaxzqhdm = zzaxzqhdm;
            }


            public Object getBz() {
                return bz;
            }

            public void setBz(Object bz) {
                this.bz = bz;
            }



            public String getShrid1() {
                return shrid1;
            }

            public void setShrid1(String shrid1) {
                this.shrid1 = shrid1;
            }

            public String getShtime1() {
                return shtime1;
            }

            public void setShtime1(String shtime1) {
                this.shtime1 = shtime1;
            }

            public Object getShrid2() {
                return shrid2;
            }

            public void setShrid2(Object shrid2) {
                this.shrid2 = shrid2;
            }

            public String getYhlx() {
                return yhlx;
            }

            public void setYhlx(String yhlx) {
                this.yhlx = yhlx;
            }

            public Object getPjje() {
                return pjje;
            }

            public void setPjje(Object pjje) {
                this.pjje = pjje;
            }

            public String getQssj() {
                return qssj;
            }

            public void setQssj(String qssj) {
                this.qssj = qssj;
            }



            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShjg1() {
                return shjg1;
            }

            public void setShjg1(String shjg1) {
                this.shjg1 = shjg1;
            }

            public Object getShtime2() {
                return shtime2;
            }

            public void setShtime2(Object shtime2) {
                this.shtime2 = shtime2;
            }

            public String getQsaxzqhmc() {
                return qsaxzqhmc;
            }

            public void setQsaxzqhmc(String qsaxzqhmc) {
                this.qsaxzqhmc = qsaxzqhmc;
            }

            public String getBmid() {
                return bmid;
            }

            public void setBmid(String bmid) {
                this.bmid = bmid;
            }



            public Object getQtzc() {
                return qtzc;
            }

            public void setQtzc(Object qtzc) {
                this.qtzc = qtzc;
            }

            public Object getCxlx() {
                return cxlx;
            }

            public void setCxlx(Object cxlx) {
                this.cxlx = cxlx;
            }

            public Object getPjzs() {
                return pjzs;
            }

            public void setPjzs(Object pjzs) {
                this.pjzs = pjzs;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getZzaxzqhmc() {
                return zzaxzqhmc;
            }

            public void setZzaxzqhmc(String zzaxzqhmc) {
                this.zzaxzqhmc = zzaxzqhmc;
            }

            public String getShjg2() {
                return shjg2;
            }

            public void setShjg2(String shjg2) {
                this.shjg2 = shjg2;
            }

            public String getCcid() {
                return ccid;
            }

            public void setCcid(String ccid) {
                this.ccid = ccid;
            }

            public String getYhid() {
                return yhid;
            }

            public void setYhid(String yhid) {
                this.yhid = yhid;
            }

            public Object getXcid() {
                return xcid;
            }

            public void setXcid(Object xcid) {
                this.xcid = xcid;
            }

            public String getYhmc() {
                return yhmc;
            }

            public void setYhmc(String yhmc) {
                this.yhmc = yhmc;
            }

            public String getYgid() {
                return ygid;
            }

            public void setYgid(String ygid) {
                this.ygid = ygid;
            }

            public Object getZzsj() {
                return zzsj;
            }

            public void setZzsj(Object zzsj) {
                this.zzsj = zzsj;
            }
        }
    }
}
