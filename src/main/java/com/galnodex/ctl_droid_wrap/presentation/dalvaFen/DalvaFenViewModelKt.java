package com.galnodex.ctl_droid_wrap.presentation.dalvaFen;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;

import eg.m_2;

import og.d_2;
import og.g_2;

import rating.RatingUseCase;

import pg.e_2;

import repository.ModemWiFiRepository;

import viewmodel.BaseViewModel;

/**
 * View model for the Wi-Fi auto-connect screen; every field is assigned in the constructor, so
 * none starts out null.
 */
public final class DalvaFenViewModelKt extends BaseViewModel<Object> {
    private final ModemWiFiRepository modemWiFiRepository;
    private final RatingUseCase ratingUseCase;
    private final d_2<Object> mutableEvents;
    private final e_2<Object> events;
    private NetworkData networkData;
    private int autoConnectTimeout;

    public DalvaFenViewModelKt(ModemWiFiRepository modemWiFiRepository, RatingUseCase ratingUseCase) {
        m_2.f(modemWiFiRepository, "modemWiFiRepository");
        m_2.f(ratingUseCase, "ratingUseCase");

        this.modemWiFiRepository = modemWiFiRepository;
        this.ratingUseCase = ratingUseCase;

        // The mutable event source is kept private; observers get only the read-only view built
        // from it on the next line.
        this.mutableEvents = g_2.b(0, null, null, 7, null);
        this.events = pg.g_2.l(mutableEvents);
        this.networkData = new NetworkData();
        // Auto-connect timeout starts at 45; its unit is not fixed here.
        this.autoConnectTimeout = 45;
    }
}
