/*
 * Empty class; the test uses it as the login activity's type argument.
 */
package com.fenneno.viewholder;

public class BaseLoginActivityViewHolder {
}
