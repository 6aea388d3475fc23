/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.dw.bianmin.utils.requestData;

import java.io.Serializable;

public class RequestScoreOrderList implements Serializable{
}
