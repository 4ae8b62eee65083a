package com.galnodex.ctl_droid_wrap.viewmodel;

/** One tap on the prepaid bill screens (call us, chat, manage or suspended payment). */
public class BillPayEvent {
}
