package com.zz.sdk.ui;

/**
 * UI的元素
 * 
 */
public enum UiElement implements Identifiable {
	/** 通用界面：网络错误界面 */
	ACT_ERR,
	/** 通用界面：网络正常界面 */
	ACT_NORMAL,
	/** 主菜单：登录页面 */
	ACT_LOGIN,
	/** 主菜单：注册页面 */
	ACT_RIGHSTER,
	/** 主菜单：忘记密码 */
	ACT_FORGETPWD,
	/** 注册：注册协议 */
	ACT_AGREEMENT,
	/** 用户中心：修改密码 */
	ACT_MODIFY_PASSWORD,

	/** 主菜单：忘记密码按钮 */
	BT_FORGET_PASSWORD,
	/** 登入页面：注册按钮 */
	BT_REGISTER,
	BT_CALLPHONE,
	/** 登入页面：找回密码按钮 */
	BT_EMAIL,
	/** 登入页面：登录按钮 */
	BT_LOGIN,
	/** 登入页面：快速登入按钮 */
	BT_QUICK_LOGIN,
	/** 用户中心：修改密码按钮 */
	BT_UPDATE_PASSWORD,
	/** 防沉迷系统按钮 */
	BT_ANTI_ADDICTION,
	RG_ACCOUNT_TYPE,
	RB_ACCOUNT_TYPE_DOUQU,
	/** 普通账号 */
	RB_ACCOUNT_TYPE_NORMAL,
	/** 返回按钮 */
	BT_BACK,
	/** 确定修改按钮 */
	BT_MODIFY_CONFIRM,
	/** 旧密码编辑框 */
	ED_OLD_PASSOWRD,
	/** 新密码编辑框 */
	ED_NEW_PASSOWRD,
	/** 重复输入密码编辑框 */
	ED_NEW_REPEAT_PASSOWRD,

	/** 
	 * 登陆用户名
	 */
	ED_LOGIN_NAME,
	/**
	 * 登陆密码
	 */
	ED_LOGIN_PASSWORD,
	/**
	 * 自动登陆界面取消自动登陆按钮
	 */
	BT_AUTO_LOGIN_CANCEL,
	
	/**
	 * 注册界面用户名输入框
	 */
	ED_REGISTER_NAME,
	/**
	 * 注册界面密码输入框
	 */
	ED_REGISTER_PASSWORD,
	/**
	 * 注册界面密码重复输入框
	 */
	ED_REGISTER_REPEAT_PASSWORD,
	/**
	 * 注册界面注册按钮
	 */
	BT_REGISTER_CONFIRM,
	/**
	 * 注册界面中的同意协议勾选框
	 */
	CK_REGISTER_AGREEMENT,
	/**
	 * 注册界面中显示协议内容按钮
	 */
	BT_REGISTER_AGREEMENT,
	/**
	 * 登陆界面中重新切换到普通登陆按钮
	 */
	BT_LOGIN_NORMAL,
	
	BT_LOGIN_DOQU,
	
	/**
	 * _MAX_ must stay last because fromId uses it as the upper bound. Adding a constant before an
	 * existing one shifts the ids of every later constant.
	 */
	_MAX_,
	;

	/**
	 * Ids start where CommonElement's range ends, so the two enums do not share ids.
	 */
	protected static final int BASE_ID = CommonElement._MAX_.getId();

	@Override
	public final int getId() {
		// For example, if BASE_ID were 100, ACT_LOGIN (ordinal 2) would get id 102.
		return BASE_ID + this.ordinal();
	}

	/**
	 * 根据ID获取枚举值
	 * 
	 * @param id
	 * @return 枚举值
	 */
	public final static UiElement fromId(int id) {
		int i = id - BASE_ID;
		// Any id outside the range, including _MAX_'s own id, maps to _MAX_ as the not-found
		// value.
		if(i >= 0 && i < UiElement._MAX_.ordinal())
			return UiElement.values()[i];

		return UiElement._MAX_;
	}
}
