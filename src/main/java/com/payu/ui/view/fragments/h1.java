/*
 * Declares one callback method taking a message string and an integer value.
 */
package com.payu.ui.view.fragments;

public interface h1 {
    void a(String message, int value);
}
