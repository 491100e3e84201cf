/*
 * Holds one user's profile as twenty String fields, each with a plain getter and setter that do no
 * checks, plus a toString that prints them all. UserInfoBean wraps one instance under userinfo.
 * Values are stored exactly as given, so null, empty or badly formatted text passes through
 * unchanged.
 */
package com.iss.androidoa.bean;

public class PersonalMessage {
	/**用户类型*/
	private String yhlx;
	/**离职日期*/
	private String zxrq;
	/**证件类型*/
	private String zjlx;
	/**离职原因*/
	private String zxyy;
	/**银行账号*/
	private String bankaccount;
	/**手机号码*/
	private String sjhm;
	/**所属部门编码*/
	private String ssjgbm;
	/**证件号码*/
	private String zjhm;
	/**用户编号*/
	private String yhbh;
	/**所属部门名称*/
	private String ssjgmc;
	/**用户状态*/
	private String yhzt;
	/**固定电话*/
	private String gddh;
	/**用户ID*/
	private String yhid;
	/**银行开户行*/
	private String bank;
	/**执行基本工资日期*/
	private String zxjbsj;
	/**电子邮箱*/
	private String dzyx;
	private String bankname;
	/**人事部门*/
	private String jbjgmc;
	/**用户名称*/
	private String yhmc;
	private String nwdh;

	public String getYhlx() {
		return yhlx;
	}

	public void setYhlx(String yhlx) {
		this.yhlx = yhlx;
	}

	/**
	 * Like zxjbsj, this date stays a raw string; nothing here parses it or checks its format, so
	 * any date comparison is left to the caller.
	 */
	public String getZxrq() {
		return zxrq;
	}

	public void setZxrq(String zxrq) {
		this.zxrq = zxrq;
	}

	public String getZjlx() {
		return zjlx;
	}

	public void setZjlx(String zjlx) {
		this.zjlx = zjlx;
	}

	public String getZxyy() {
		return zxyy;
	}

	public void setZxyy(String zxyy) {
		this.zxyy = zxyy;
	}

	public String getBankaccount() {
		return bankaccount;
	}

	public void setBankaccount(String bankaccount) {
		this.bankaccount = bankaccount;
	}

	/**
	 * Kept as a String rather than a number, so leading zeros or a plus sign survive; the same
	 * holds for gddh.
	 */
	public String getSjhm() {
		return sjhm;
	}

	public void setSjhm(String sjhm) {
		this.sjhm = sjhm;
	}

	public String getSsjgbm() {
		return ssjgbm;
	}

	public void setSsjgbm(String ssjgbm) {
		this.ssjgbm = ssjgbm;
	}

	/**
	 * A String, so an ID number that ends in a letter or starts with zero is kept whole.
	 */
	public String getZjhm() {
		return zjhm;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public String getYhbh() {
		return yhbh;
	}

	public void setYhbh(String yhbh) {
		this.yhbh = yhbh;
	}

	public String getSsjgmc() {
		return ssjgmc;
	}

	public void setSsjgmc(String ssjgmc) {
		this.ssjgmc = ssjgmc;
	}

	public String getYhzt() {
		return yhzt;
	}

	public void setYhzt(String yhzt) {
		this.yhzt = yhzt;
	}

	public String getGddh() {
		return gddh;
	}

	public void setGddh(String gddh) {
		this.gddh = gddh;
	}

	public String getYhid() {
		return yhid;
	}

	public void setYhid(String yhid) {
		this.yhid = yhid;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getZxjbsj() {
		return zxjbsj;
	}

	public void setZxjbsj(String zxjbsj) {
		this.zxjbsj = zxjbsj;
	}

	public String getDzyx() {
		return dzyx;
	}

	public void setDzyx(String dzyx) {
		this.dzyx = dzyx;
	}

	/**
	 * bankname has no annotation, and nothing in the class relates it to bank; each is stored
	 * separately.
	 */
	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getJbjgmc() {
		return jbjgmc;
	}

	public void setJbjgmc(String jbjgmc) {
		this.jbjgmc = jbjgmc;
	}

	public String getYhmc() {
		return yhmc;
	}

	public void setYhmc(String yhmc) {
		this.yhmc = yhmc;
	}

	public String getNwdh() {
		return nwdh;
	}

	public void setNwdh(String nwdh) {
		this.nwdh = nwdh;
	}

	/**
	 * Lists the fields in declaration order as name='value', and a null field prints as 'null'
	 * inside the quotes; for example, with only yhmc set to "A", the text begins
	 * PersonalMessage{yhlx='null', and contains yhmc='A'.
	 */
	@Override
	public String toString() {
		return "PersonalMessage{" +
				"yhlx='" + yhlx + '\'' +
				", zxrq='" + zxrq + '\'' +
				", zjlx='" + zjlx + '\'' +
				", zxyy='" + zxyy + '\'' +
				", bankaccount='" + bankaccount + '\'' +
				", sjhm='" + sjhm + '\'' +
				", ssjgbm='" + ssjgbm + '\'' +
				", zjhm='" + zjhm + '\'' +
				", yhbh='" + yhbh + '\'' +
				", ssjgmc='" + ssjgmc + '\'' +
				", yhzt='" + yhzt + '\'' +
				", gddh='" + gddh + '\'' +
				", yhid='" + yhid + '\'' +
				", bank='" + bank + '\'' +
				", zxjbsj='" + zxjbsj + '\'' +
				", dzyx='" + dzyx + '\'' +
				", bankname='" + bankname + '\'' +
				", jbjgmc='" + jbjgmc + '\'' +
				", yhmc='" + yhmc + '\'' +
				", nwdh='" + nwdh + '\'' +
				'}';
	}

}
