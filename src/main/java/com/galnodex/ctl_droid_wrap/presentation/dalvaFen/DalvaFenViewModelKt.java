/*
 * A view model that keeps the Wi-Fi repository and rating use case it is given, and sends events
 * through a channel that it exposes only as a flow.
 */
package com.galnodex.ctl_droid_wrap.presentation.dalvaFen;

import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import rating.RatingUseCase;

import kotlinx.coroutines.flow.Flow;

import repository.ModemWiFiRepository;

import app.base.BaseViewModel;

public final class DalvaFenViewModelKt extends BaseViewModel<Object> {
    private final ModemWiFiRepository modemWiFiRepository;
    private final RatingUseCase ratingUseCase;
    private final Channel<Object> mutableEvents;
    private final Flow<Object> events;
    private NetworkData networkData;
    private int autoConnectTimeout;

    public DalvaFenViewModelKt(ModemWiFiRepository modemWiFiRepository, RatingUseCase ratingUseCase) {
        // Both null checks run before any field is assigned, so a null argument fails at
        // construction.
        Intrinsics.checkNotNullParameter(modemWiFiRepository, "modemWiFiRepository");
        Intrinsics.checkNotNullParameter(ratingUseCase, "ratingUseCase");

        this.modemWiFiRepository = modemWiFiRepository;
        this.ratingUseCase = ratingUseCase;

        // Capacity 0 makes a rendezvous channel: each send suspends until a collector takes the
        // event, so nothing is buffered.
        this.mutableEvents = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // With receiveAsFlow, each event reaches only one collector, even when several collect.
        this.events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(mutableEvents);
        this.networkData = new NetworkData();
        this.autoConnectTimeout = 45;
    }
}
