package app.vpn.connection;

import continuations.Continuation;
import coroutines.CoroutineScope;

public final class SaveDnsServerContinuation extends CoroutineScope {
  public DnsSettingsStore stateOwner;

  public SettingsState tunnelRef;

  public int flags;

  public Object result;

  public final DnsSettingsStore owner;

  public SaveDnsServerContinuation(
      final DnsSettingsStore state,
      final Continuation completion) {
    super(completion);
    this.owner = state;
  }

  @Override
  public final Object resume(Object data) {
    this.result = data;
    // Sets the top bit of flags to mark a resumption; saveDnsServer is re-entered with a null
    // first argument and this object.
    this.flags |= Integer.MIN_VALUE;
    return this.owner.saveDnsServer(null, this);
  }
}
