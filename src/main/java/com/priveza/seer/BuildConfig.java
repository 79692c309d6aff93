package com.priveza.seer;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
