/*
 * Flow wrapper that uses a kind number, fixed at construction, to choose how the downstream
 * collector is wrapped before the source flow is collected. Kinds 0 and 1 wrap it in a
 * KindedCollector with its own code and the cast argument. Every other kind wraps it in a
 * DistinctUntilChangedCollector together with a fresh V2RayContinuation and the argument as a
 * Function2. Items then pass from the source through the wrapper to the original collector.
 */
package app.store;

import kotlin.jvm.functions.Function2;

import app.flow.KindedCollector;

import app.lookup.Lookup;

import app.state.V2RayContinuation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class KindedFlow implements Flow {


    public final Flow source;

    public final int kind;
    public final Object argument;

    public KindedFlow(Flow flow, Object arg, int kind) {
        this.kind = kind;
        this.source = flow;
        this.argument = arg;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int kind = this.kind;
        Flow source = this.source;
        Object argument = this.argument;
        // Kind 0 needs a ProtocolStorage argument, kind 1 a Lookup, and any other kind an Function2.
        // A mismatched argument throws ClassCastException when collect is called.
        switch (kind) {
            case 0:
                // Kind 0 maps to collector code 1.
                Object protocolResult = source.collect(new KindedCollector(flowCollector, 1, (ProtocolStorage) argument), continuation);
                // If the source suspends, COROUTINE_SUSPENDED is passed up unchanged so the caller
                // suspends too. Otherwise collection has finished and Unit is returned.
                if (protocolResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return protocolResult;
                }
                return unit;
            case 1:
                // Kind 1 maps to collector code 2.
                Object lookupResult = source.collect(new KindedCollector(flowCollector, 2, (Lookup) argument), continuation);
                if (lookupResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return lookupResult;
                }
                return unit;
            default:
                // A new object is created for every collect call, so separate collections never
                // share one.
                V2RayContinuation v2RayContinuation = new V2RayContinuation();
                Object transformResult = source.collect(new coroutines.DistinctUntilChangedCollector(v2RayContinuation, flowCollector, (Function2) argument), continuation);
                if (transformResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return transformResult;
                }
                return unit;
        }
    }
}
