package com.dw.bianmin.stub;

/** Part of the stand-in server: the endpoints of the account: register, passwords, third-party sign-in, profile, feedback, merchant sign-up. */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Backend b) {
    }
}
