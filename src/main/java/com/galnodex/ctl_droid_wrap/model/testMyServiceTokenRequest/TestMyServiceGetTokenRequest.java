package com.galnodex.ctl_droid_wrap.model.testMyServiceTokenRequest;

/**
 * Body of the service test token request; nothing builds it yet.
 */
public class TestMyServiceGetTokenRequest {
}
