/*
 * Callback receiving a chosen index together with its item.
 */
package com.weltavio.dialog;

public interface DialogClickListener<T> {

	
	public void onClick(int index,T item);
}
