/*
 * Collects the app's fixed strings in three nested static holders: URL pairs one base address with
 * relative endpoint paths that name a server action through the method query parameter,
 * INTENTSTYPE holds string codes passed between screens, and SPKEYS has no members. Each field is
 * a static final String set from a literal, so the compiler copies its value into every class that
 * uses it. A changed value therefore takes effect in those classes only after they are recompiled
 * as well.
 */
package com.iss.androidoa.app;

/**
 * 常量类：接口地址、跳转类型等
 * 
 */
public class Consts {
	
	/**
	 * Paths carry no leading slash while BASE_URL ends in one, so joining BASE_URL and a path by
	 * plain concatenation gives a single separator.
	 */
	public static class URL{
		/**
		 * The only field with a scheme and host; every other field here is a bare path that needs
		 * it in front.
		 */
		public static final String BASE_URL = "http://oa.example/oa/";
		/**  登录 */
		public static final String LOGIN_URL = "login.do?method=appLogin";
		// 公告详情页面
		public static final String MSG_DETAILS = "app.do?method=fwdPageGongGao";
		/** 部门列表 */
		public static final String DEPARTMENT_LIST = "app.do?method=queryKqBmList";
		/** 部门列表 */
		public static final String DEPART_LISR = "app.do?method=queryBm";
		///////////////公共类型
		/**  公共类型
		 */
		public static final String COMMON_TYPES = "app.do?method=codeList";

		/////////考勤管理
		/**
		 * 考勤视图查询
		 */
		public static final String SEARCH_ATTENDANCE_VIEW = "app.do?method=queryKqZtList";
		/** 我的考勤 */
		public static final String MY_ATTENDANCE = "app.do?method=kqList";

		///////出差登记
		/**  出差登记查询申请
		 */
		public static final String TRAVEL_APPLY_RECORD = "app.do?method=ccList";
		/**   出差登记查询审核
		 */
		public static final String TRAVEL_APPLY_AUDIT = "app.do?method=ccShList";
		/** 出差登记申请
		 */
		public static final String TRAVEL_APPLY = "app.do?method=ccSave";
		/** 审核历史接口
		 */
		public static final String TRAVEL_APPLY_AUDIT_HISTORY = "app.do?method=ccShHistory";


		////////请假
		/**
		 * 请假申请记录
		 */
		public static final String LEAVE_APPLY_RECORD = "app.do?method=qjList";
		/**
		 * 请假审核列表
		 */
		public static final String LEAVE_APPLY_AUDIT = "app.do?method=qjShList";
		/**
		 * 请假申请(保存、提交)
		 */
		public static final String LEAVE_APPLY = "app.do?method=qjSave";
		/**
		 *半天补偿申请(我的申请记录)
		 */
		public static final String HALF_OF_DAY_APPLY_RECORD = "app.do?method=qjBtList";
		/**
		 *半天补偿申请(我的审核记录)
		 */
		public static final String HALF_OF_DAY__APPLY_AUDIT = "app.do?method=btShList";
		/**
		 * 半天补偿申请(保存、提交)
		 */
		public static final String HALF_OF_DAY_APPLY = "app.do?method=qjBtSave";
		/**
		 * 请假审核历史接口
		 */
		public static final String LEAVE_APPLY_AUDIT_HISTORY = "app.do?method=qjShHistory";

		//============出公差=========================================
		/**
		 * 出公差查询列表
		 */
		public static final String OUT_GOING_APPLY_RECORD = "app.do?method=wcList";
		/**
		 * 外出公差申请
		 */
		public static final String OUT_APPLY = "app.do?method=wcSave";
		/**
		 * 出公差审核列表
		 */
		public static final String OUT_APPLY_AUDIT = "app.do?method=wcShList";
		/**
		 * 出公差登记审核操作
		 */
		public static final String OPERA_OUT = "app.do?method=WcShOperation";
		/**
		 * 审核历史接口
		 */
		public static final String OUT_APPLY_AUDIT_HISTORY = "app.do?method=wcShHistory";
		//===========分配申请=========================================
		/**
		 * 分配申请列表
		 */
		public static final String ASSIGN_APPLY_RECORD = "app.do?method=wpList";
		/**
		 * 分配申请
		 */
		public static final String ASSIGN_APPLU = "app.do?method=wpSave";
		/**
		 * 分配申请审核列表
		 */
		public static final String ASSIGN_APPLY_AUDIT = "app.do?method=wpShList";
		/**
		 * 分配申请操作
		 */
		public static final String OPERA_ASSIGN = "app.do?method=WpShOperation";
		/**
		 * 分配申请审核历史
		 */
		public static final String ASSIGN_APPLY_AUDIT_HISTORY = "app.do?method=wpShHistory";

		//===========执行效率=========================================
		/**
		 * 执行效率申报，列表
		 */
		public static final String EXECUTIVE_APPLU_RECORD = "app.do?method=queryGgxcList";
		/**
		 * 执行效率申请提交
		 */
		public static final String ExecutiveEntry = "app.do?method=saveGgxcAdd";

		//===========半天补偿=========================================
		/**
		 * 半天补偿审核操作
		 */
		public static final String OPERA_HALF_OF_DAY = "app.do?method=QbtjShOperation";
		/**
		 * Has no doc comment, but its value follows the ShHistory pattern of the documented
		 * audit-history endpoints in the other sections.
		 */
		public static final String HALF_OF_DAY_APPLY_AUDIT_HISTORY = "app.do?method=btShHistory";

		//============================================================
		/**
		 * 请假审核操作
		 */
		public static final String OPERA_LEAVE ="app.do?method=QjShOperation";
		/**
		 * Sits in the leave block, but its Cc prefix matches the travel endpoints above. Like the
		 * other operation endpoints, its method name begins with a capital letter, so copy it
		 * exactly.
		 */
		public static final String OPERA_TRAVEL = "app.do?method=CcShOperation";

		//==========GPS===============================
		/**
		 * GPS签到
		 */
		public static final String GPS_SIGN_IN = "app.do?method=saveGpsSignin";
		/**
		 * GPS签退
		 */
		public static final String GPS_SIGN_OUT = "app.do?method=saveGpsSignout";
		/**
		 * GPS签到历史
		 */
		public static final String GPS_HISTORY = "app.do?method=queryGpsSign";
	}

	/**
	 * The codes are Strings, so compare them with equals; == may fail for equal text built at
	 * runtime.
	 */
	public static class INTENTSTYPE{
		//跳转类型：申请，审核，审核历史
		public static final String MY_APPLY = "1";
		/**
		 * The three codes must stay distinct, or a receiving screen cannot tell the modes apart.
		 */
		public static final String AUDITING = "2";
		public static final String AUDIT_HISTRY = "3";
	}

	/**
	 * Declares nothing yet, so a reference such as Consts.SPKEYS.X will not compile until a field
	 * is added.
	 */
	public static class SPKEYS{

	}
	
}
