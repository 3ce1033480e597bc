/* Stand-in for the ReYun tracking SDK's constants: only the debug switch the code sets. */
package com.reyun.utils;

public class ReYunConst {

	public static boolean DebugMode = false;
}
