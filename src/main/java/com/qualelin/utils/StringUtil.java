/*
 * Reads a byte stream to its end and decodes it to a String, up to 4096 chars per read.
 */
package com.qualelin.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class StringUtil {

	/**
	 * Reads the whole stream in the given charset. An IOException while reading propagates.
	 */
	public static String streamToString(InputStream aInput, String charsetName) throws IOException {
		// An unknown charsetName throws UnsupportedEncodingException here, before any read.
		// Neither the reader nor the stream is closed, so the caller still owns the stream.
		Reader reader = new InputStreamReader(aInput, charsetName);
		StringBuilder result = new StringBuilder();
		char[] buffer = new char[4096];
		int count;
		while ((count = reader.read(buffer)) != -1) {
			result.append(buffer, 0, count);
		}
		return result.toString();
	}
}
