package com.galnodex.ctl_droid_wrap.model;

/**
 * Data of a failed response, handed on with the response exceptions; nothing reads it yet.
 */
public class ResponseData {
}
