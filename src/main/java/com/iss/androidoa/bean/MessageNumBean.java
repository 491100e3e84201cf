/*
 * Holds a set of int counts, each beside a same-stem String field named is…null, plus the yhlx and
 * yhid strings, with plain getters and setters and no logic. All eleven counts have such a String,
 * but nothing here ties a count to its String, so each is read and written on its own. A count
 * that was never set reads as 0, and a String that was never set reads as null.
 */
package com.iss.androidoa.bean;

public class MessageNumBean {

	private String isnxjnull;
	/** 年休假数量 */
	private int kqnxj;
	private String isrwnull;
	/** 任务数量 */
	private int kqrw;
	/** 出车数量 */
	private int kqcc;
	private String iswpnull;
	/** 请假数量 */
	private int kqqj;
	private String isqjnull;
	private int kqhx;
	private String iskqallnull;
	/**
	 * Stored like any other count; no method here derives it from kqnxj, kqrw or the rest, so it
	 * holds only what its setter was given.
	 */
	private int kqall;
	/** 出车次数提醒 */
	private int kqcccs;
	private String iscccsnull;
	private int kqccxc;
	private int kqccxm;
	private String isccxcnull;
	private String isccxmnull;
	private String isccnull;
	/**
	 * kqbtj and kqwp, declared further down, also have matching isbtjnull and iswpnull fields.
	 */
	private int kqbtj;
	private String yhlx;
	private String yhid;
	private String isbtjnull;
	private int kqwp;
	private String ishxnull;

	/**
	 * The accessors are grouped in a different order from the fields; each reads or writes its
	 * field directly, so null strings and negative counts pass through unchecked.
	 */
	public String getIsnxjnull() {
		return isnxjnull;
	}

	public void setIsnxjnull(String isnxjnull) {
		this.isnxjnull = isnxjnull;
	}

	public int getKqnxj() {
		return kqnxj;
	}

	public void setKqnxj(int kqnxj) {
		this.kqnxj = kqnxj;
	}

	public String getIsrwnull() {
		return isrwnull;
	}

	public void setIsrwnull(String isrwnull) {
		this.isrwnull = isrwnull;
	}

	public int getKqrw() {
		return kqrw;
	}

	public void setKqrw(int kqrw) {
		this.kqrw = kqrw;
	}

	public int getKqcc() {
		return kqcc;
	}

	public void setKqcc(int kqcc) {
		this.kqcc = kqcc;
	}

	public int getKqqj() {
		return kqqj;
	}

	public void setKqqj(int kqqj) {
		this.kqqj = kqqj;
	}

	/**
	 * By stem this String goes with kqcc, not with kqcccs, kqccxc or kqccxm, which each have their
	 * own is…null field.
	 */
	public String getIsccnull() {
		return isccnull;
	}

	public void setIsccnull(String isccnull) {
		this.isccnull = isccnull;
	}

	public String getIshxnull() {
		return ishxnull;
	}

	public void setIshxnull(String ishxnull) {
		this.ishxnull = ishxnull;
	}

	public int getKqbtj() {
		return kqbtj;
	}

	public void setKqbtj(int kqbtj) {
		this.kqbtj = kqbtj;
	}

	public String getYhlx() {
		return yhlx;
	}

	public void setYhlx(String yhlx) {
		this.yhlx = yhlx;
	}

	public String getIswpnull() {
		return iswpnull;
	}

	public void setIswpnull(String iswpnull) {
		this.iswpnull = iswpnull;
	}

	public String getYhid() {
		return yhid;
	}

	public void setYhid(String yhid) {
		this.yhid = yhid;
	}

	public String getIsbtjnull() {
		return isbtjnull;
	}

	public void setIsbtjnull(String isbtjnull) {
		this.isbtjnull = isbtjnull;
	}

	public int getKqwp() {
		return kqwp;
	}

	public void setKqwp(int kqwp) {
		this.kqwp = kqwp;
	}

	public String getIsqjnull() {
		return isqjnull;
	}

	public void setIsqjnull(String isqjnull) {
		this.isqjnull = isqjnull;
	}

	public int getKqhx() {
		return kqhx;
	}

	public void setKqhx(int kqhx) {
		this.kqhx = kqhx;
	}

	public String getIskqallnull() {
		return iskqallnull;
	}

	public void setIskqallnull(String iskqallnull) {
		this.iskqallnull = iskqallnull;
	}

	public int getKqall() {
		return kqall;
	}

	public void setKqall(int kqall) {
		this.kqall = kqall;
	}

	public int getKqcccs() {
		return kqcccs;
	}

	public void setKqcccs(int kqcccs) {
		this.kqcccs = kqcccs;
	}

	public String getIscccsnull() {
		return iscccsnull;
	}

	public void setIscccsnull(String iscccsnull) {
		this.iscccsnull = iscccsnull;
	}

	public int getKqccxc() {
		return kqccxc;
	}

	public void setKqccxc(int kqccxc) {
		this.kqccxc = kqccxc;
	}

	public int getKqccxm() {
		return kqccxm;
	}

	public void setKqccxm(int kqccxm) {
		this.kqccxm = kqccxm;
	}

	public String getIsccxcnull() {
		return isccxcnull;
	}

	public void setIsccxcnull(String isccxcnull) {
		this.isccxcnull = isccxcnull;
	}

	public String getIsccxmnull() {
		return isccxmnull;
	}

	public void setIsccxmnull(String isccxmnull) {
		this.isccxmnull = isccxmnull;
	}

}
