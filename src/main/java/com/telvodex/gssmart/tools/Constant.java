/*
 * Holds the app-wide tag string for writing log messages.
 */
package com.telvodex.gssmart.tools;

public class Constant {
	/** 日志标签 */
	public static final String LOG_TAG = "gssmart";
}
