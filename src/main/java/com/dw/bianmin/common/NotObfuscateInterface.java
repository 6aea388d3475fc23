/*
 * Declares an empty marker interface; implementing it adds no methods or behavior.
 */
package com.dw.bianmin.common;

public interface NotObfuscateInterface
{

}
