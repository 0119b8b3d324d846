package app.vpn.connection;

import continuations.Continuation;
import coroutines.CoroutineScope;

public final class IsConnectedContinuation extends CoroutineScope {
  public VpnConnectionManager stateOwner;

  public int flags;

  public Object result;

  public final VpnConnectionManager owner;

  public IsConnectedContinuation(
      final VpnConnectionManager state,
      final Continuation completion) {
    super(completion);
    this.owner = state;
  }

  @Override
  public final Object resume(Object data) {
    this.result = data;
    // Sets the top bit of flags to mark a resumption before isConnected is re-entered with this
    // object.
    this.flags |= Integer.MIN_VALUE;
    return this.owner.isConnected(this);
  }
}
