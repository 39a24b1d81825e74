/*
 * Callback reporting a current value with its minimum and maximum.
 */
package com.weltavio.listener;

public interface ProcesserListener {
	public void changeValue(int curValue, int minValue, int maxValue);
}
