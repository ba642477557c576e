package com.welsatec.util;

import java.util.concurrent.ConcurrentHashMap;

// The int values shared with the native game: the UI thread writes them, the game's thread reads them.
public class g {

	private static final ConcurrentHashMap<Integer, Integer> mValues = new ConcurrentHashMap<Integer, Integer>();

	public static void f(int key, int value) {
		mValues.put(key, value);
	}

	public static int i(int key) {
		Integer value = mValues.get(key);
		return value == null ? 0 : value;
	}

	public static boolean b(int key) {
		return i(key) != 0;
	}
}
