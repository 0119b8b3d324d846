package app.vpn.connection;

import continuations.Continuation;
import coroutines.CoroutineScope;
import app.store.ConnectParams;

public final class ConnectContinuation extends CoroutineScope {
  public VpnConnectionManager stateOwner;

  public ConnectParams params;

  public int flags;

  public Object result;

  public final VpnConnectionManager owner;

  public ConnectContinuation(
      final VpnConnectionManager state,
      final Continuation completion) {
    super(completion);
    this.owner = state;
  }

  @Override
  public final Object resume(Object data) {
    this.result = data;
    // Sets the top bit of flags to mark a resumption; the static connect is re-entered with null
    // parameters and this object.
    this.flags |= Integer.MIN_VALUE;
    return VpnConnectionManager.connect(this.owner, null, this);
  }
}
