package com.iss.androidoa.bean;

import java.io.Serializable;

/**
 * 通告/条告读取的bean类
 * 
 */
public class MsgBean implements Serializable{

	/**
	 * All seven fields are Strings, and the seven-argument constructor takes them in declaration
	 * order. Swapped arguments would still compile, so keep call sites in this order.
	 */
	private String ggid;
	private String title;
	private String fbr;
	private String fbsj;
	private String nextggid;
	private String previousggid;
	private String content;

	/**
	 * The empty constructor leaves every field null.
	 */
	public MsgBean() {
		super();
	}

	/**
	 * @param ggid
	 * @param title
	 * @param fbr
	 * @param fbsj
	 * @param nextggid
	 * @param previousggid
	 * @param content
	 */
	public MsgBean(String ggid, String title, String fbr, String fbsj,
			String nextggid, String previousggid, String content) {
		this.ggid = ggid;
		this.title = title;
		this.fbr = fbr;
		this.fbsj = fbsj;
		this.nextggid = nextggid;
		this.previousggid = previousggid;
		this.content = content;
	}

	/**
	 * @return ggid
	 */
	public String getGgid() {
		return ggid;
	}

	/**
	 * @param ggid
	 *            要设置的 ggid
	 */
	public void setGgid(String ggid) {
		this.ggid = ggid;
	}

	/**
	 * @return title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            要设置的 title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return fbr
	 */
	public String getFbr() {
		return fbr;
	}

	/**
	 * @param fbr
	 *            要设置的 fbr
	 */
	public void setFbr(String fbr) {
		this.fbr = fbr;
	}

	/**
	 * @return fbsj
	 */
	public String getFbsj() {
		return fbsj;
	}

	/**
	 * @param fbsj
	 *            要设置的 fbsj
	 */
	public void setFbsj(String fbsj) {
		this.fbsj = fbsj;
	}

	/**
	 * @return nextggid
	 */
	public String getNextggid() {
		return nextggid;
	}

	/**
	 * @param nextggid
	 *            要设置的 nextggid
	 */
	public void setNextggid(String nextggid) {
		this.nextggid = nextggid;
	}

}
