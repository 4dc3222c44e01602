/*
 * Distinct int codes 1 to 4 naming how a list loads.
 */
package com.telvodex.gssmart.tools;

public class ListType {
	/** 初始化 */
	public static final int INIT = 1;
	/** 刷新 */
	public static final int REFRESH = 2;
	/** 加载更多 */
	public static final int MORE = 3;
	/** 不需加载 */
	public static final int NO = 4;
}
