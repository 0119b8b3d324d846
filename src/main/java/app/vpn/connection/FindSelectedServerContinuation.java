package app.vpn.connection;

import continuations.Continuation;
import coroutines.CoroutineScope;

public final class FindSelectedServerContinuation extends CoroutineScope {
  public int flags;

  public Object result;

  public final DnsSettingsStore owner;

  public FindSelectedServerContinuation(final DnsSettingsStore worker,
      final Continuation completion) {
    super(completion);
    this.owner = worker;
  }

  @Override
  public final Object resume(Object el) {
    this.result = el;
    // Sets the top bit of flags to mark a resumption before findSelectedServer is re-entered with
    // this object.
    this.flags |= Integer.MIN_VALUE;
    return this.owner.findSelectedServer(this);
  }
}
