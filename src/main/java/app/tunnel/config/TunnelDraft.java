package app.tunnel.config;

import entries.Entry;

import refs.Reference;

import values.Value;
import values.ValueHolder;

/**
 * Mutable record; every field may be null.
 */
public final class TunnelDraft implements Entry, ValueHolder {
    public String name;
    public Value value;
    public Reference reference;
    public Long id;
}
