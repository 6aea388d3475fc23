/*
 * Declares a public class that has no fields or methods.
 */
package com.dw.bianmin.utils;

public class Config {
}
