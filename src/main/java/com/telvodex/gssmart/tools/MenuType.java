/*
 * Holds one public string constant, LIST_TYPE, whose value is a URL.
 */
package com.telvodex.gssmart.tools;

public class MenuType {
	/**列表类型 */
	public static final String LIST_TYPE ="http://www.baidu.com";
}
