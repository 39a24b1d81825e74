/*
 * Callback handed the list of links a provider has gathered.
 */
package com.weltavio.listener;

import java.util.ArrayList;

public interface OnLinksCreatedListener {
	public void onLinksCreated(ArrayList<String> links);
}
