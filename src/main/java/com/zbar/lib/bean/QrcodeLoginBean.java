/*
 * Serializable holder of public fields for a QR code login, with a nested param carrying a code.
 */
package com.zbar.lib.bean;

import java.io.Serializable;

public class QrcodeLoginBean implements Serializable {
	public int type;
	public Param param;
	public int cid;
	public String uri;
	public String sign;
	
	public static class Param implements Serializable {
		public String code;
	}
}
