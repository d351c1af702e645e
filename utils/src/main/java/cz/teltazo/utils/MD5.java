package cz.teltazo.utils;

import java.nio.charset.Charset;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 otisk retezce (napr. hesla) jako 32 malych hexadecimalnich znaku.
 */
public class MD5 {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * @param s retezec, kodovany jako UTF-8
	 * @return MD5 otisk v malych hexadecimalnich znacich
	 */
	public String digest(String s) {
		return DigestUtils.md5Hex(s.getBytes(UTF8));
	}
}
