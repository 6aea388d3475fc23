package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestMyTripList: no fields, the login token names the user.
 */
public class MyTripList {
}
