/*
 * Checked exception carrying only a message, never a cause.
 */
package com.zenderex.base.exception;

public class Mst_Exception extends Exception {

    public Mst_Exception(String message) {
        super(message);
    }
}
