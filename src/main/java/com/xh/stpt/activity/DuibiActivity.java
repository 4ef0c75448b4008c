/*
 * Declares an empty class with no fields or methods.
 */
package com.xh.stpt.activity;

public class DuibiActivity {}
