package app.vpn.connection;

import continuations.Continuation;
import coroutines.CoroutineScope;

public final class DisconnectContinuation extends CoroutineScope {
  public VpnConnectionManager stateOwner;

  public int flags;

  public Object result;

  public final VpnConnectionManager owner;

  public DisconnectContinuation(
      final VpnConnectionManager state, final Continuation completion) {
    super(completion);
    this.owner = state;
  }

  @Override
  public final Object resume(Object data) {
    this.result = data;
    // Sets the top bit of flags to mark a resumption before the static disconnect is re-entered
    // with the owner and this object.
    this.flags |= Integer.MIN_VALUE;
    return VpnConnectionManager.disconnect(this.owner, this);
  }
}
